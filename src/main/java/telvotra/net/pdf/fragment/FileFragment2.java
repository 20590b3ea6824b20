/*
 * Shows the user's converted files as a paged list, filtered by keyword, an optional date range
 * and a conversion direction (mType 0 or 1), and lets the user open, export, share, rename, select
 * and delete them. SmartRefreshLayout's refresh and load-more callbacks call getData, which asks
 * FileImp for one page and either replaces or extends converFileList, the list the adapter was
 * built with. Row taps and EventBus events (selectAll, rename, manage, delete) share one selection
 * state: each row's choosed flag plus the file ids in selectedIdList and clickList.
 * initRefreshLayout must run before any refresh, because it creates the adapter that getData
 * notifies.
 */
package telvotra.net.pdf.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telvotra.net.pdf.Base.LazyLoadFragment;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.FileImp;
import telvotra.net.pdf.R;
import telvotra.net.pdf.adapter.FileManagerAdapter;
import telvotra.net.pdf.customView.RenameDialog;
import telvotra.net.pdf.customView.pickview.DatePickerDialog;
import telvotra.net.pdf.customView.pickview.DateUtil;
import telvotra.net.pdf.diglog.ExportDialog;
import telvotra.net.pdf.model.FileConvertListModel;
import telvotra.net.pdf.newproject.EventClass;
import telvotra.net.pdf.utils.CommonUtils;
import telvotra.net.pdf.utils.ContantPath;
import telvotra.net.pdf.utils.StatusBarUtil;
import telvotra.net.pdf.utils.StringUtil;
import telvotra.net.pdf.utils.ToastUtils;
import telvotra.net.pdf.utils.newutil.FileDownLoadUtil;
import telvotra.net.pdf.utils.newutil.FileExportUtil;
import telvotra.net.pdf.utils.newutil.QrUtils;

/**
 * 文件管理Fragment
 */

public class FileFragment2 extends LazyLoadFragment {
    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreateView and released by
     * unbinder.unbind in onDestroyView, so they are usable only between those two calls.
     */
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.et_file_key_word)
    EditText etFileKeyWord;
    @BindView(R.id.tv_file_term)
    TextView tvFileTerm;
    @BindView(R.id.file_PDFToOthers)
    TextView filePDFToOthers;
    @BindView(R.id.file_othersToPDF)
    TextView fileOthersToPDF;
    @BindView(R.id.fileManager_recyclerView)
    RecyclerView fileManagerRlv;

    List<Fragment> fragments = new ArrayList<>();
    //是否管理文件
    private boolean isManage = false;
    /**
     * Set in onAttach only when the host context implements OnManagerListener; otherwise it stays
     * null, which is why the manage toggle checks it before calling.
     */
    private OnManagerListener onManagerListener;
    private Unbinder unbinder;
    @BindView(R.id.tv_save_path)
    TextView tvSavePath;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_gra_title)
    TextView header;
    @BindView(R.id.iv_gra_back)
    ImageView ivGraBack;
    /**
     * pageNum is the page last asked for. totalPages comes from the latest successful response and
     * starts at 1, so a load-more before any data has arrived ends with no more data.
     */
    int pageNum = 1;
    int totalPages = 1;
    /**
     * Set by the search click, but refresh and load-more pass the edit text's current contents to
     * getData, not this field.
     */
    private String keyWord = "";
    /**
     * Both timestamps stay -1 until a range is picked in the date dialog; onCancel puts them back
     * to -1.
     */
    private long startTimeStamp = -1;
    private long endTimeStamp = -1;
    /**
     * 0 for the PDF-to-others tab and 1 for the others-to-PDF tab, set by the tab clicks before
     * they refresh; starts at 0.
     */
    private int mType;
    @BindView(R.id.file_refreshLayout)
    SmartRefreshLayout fileRefreshLayout;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.fragment_fileManager)
    RelativeLayout fragmentFileManager;

    /**
     * Flipped by each selectAll event, so two events in a row select and then clear every loaded
     * row.
     */
    private boolean isSelectAll = false;
    /**
     * Handed to the adapter at construction; every change below is followed by a notify call so
     * the list on screen follows it.
     */
    List<FileConvertListModel.ResultBean> converFileList = new ArrayList<>();
    private FileManagerAdapter fileManagerAdapter;
    /**
     * Both lists hold file ids, not row positions. clickList is what delete sends and what rename
     * reads, while selectedIdList decides which rows are removed locally after a delete succeeds.
     */
    List<Integer> selectedIdList = new ArrayList<>();
    List<Integer> clickList = new ArrayList();
    /**
     * Created on the first rename event and reused after that; onDestroy dismisses it.
     */
    private RenameDialog renameDialog;
    private int currentPosition=0;
    /**
     * Configured by initProgress as a horizontal bar from 0 to 100 for downloads.
     */
    private ProgressDialog dialog;

    @Override
    protected int setContentView() {
        return R.layout.fragment_file;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again, autoRefresh triggers onRefresh, which resets pageNum
        // to 1 and reloads with the current filters.
        if (!hidden) {
            fileRefreshLayout.autoRefresh();//刷新
        }
    }

    @Override
    public void initView() {
        super.initView();
        ivGraBack.setVisibility(View.GONE);
        header.setText("文件管理");
        header.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("管理");
        StatusBarUtil.setStatusBar(getActivity(), false, true);
        tvSavePath.setText("文件保存路径:" + ContantPath.FILE_PATH);
        if (rlTopTitle != null) {
            RelaTop(rlTopTitle);
        }
        // Creates the adapter and the refresh listeners, so it has to come before anything that
        // can start a refresh.
        initRefreshLayout();
        initProgress();
    }

    private void initProgress() {
        dialog = new ProgressDialog(getContext());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在下载...");
        dialog.setTitle("下载文件");
        dialog.setMax(100);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so a recreated view registers again.
        EventBus.getDefault().register(this);
        ZXingLibrary.initDisplayOpinion(getContext());
        return rootView;
    }

    private void initRefreshLayout() {
        fileRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Example: with pageNum 2 and totalPages 3, page 3 is requested; at 3 of 3 the
                // layout is marked as having no more data and the spinner stops without a request.
                if (pageNum < totalPages) {
                    pageNum++;
                    getData(etFileKeyWord.getText().toString(), startTimeStamp, endTimeStamp, mType, refreshLayout);
                } else {
                    refreshLayout.setNoMoreData(true);//没有更多数据
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so getData's Success replaces the list
                // rather than appending to it.
                pageNum = 1;
                getData(etFileKeyWord.getText().toString(), startTimeStamp, endTimeStamp, mType, refreshLayout);
            }
        });
        fileManagerRlv.setNestedScrollingEnabled(false);
        fileManagerRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        fileManagerAdapter = new FileManagerAdapter(getContext(), converFileList);
        fileManagerRlv.setAdapter(fileManagerAdapter);
        fileManagerAdapter.setOnItemListener(new FileManagerAdapter.OnItemClick() {
            @Override
            public void onExport(int position) {

                // The position indexes converFileList, which the adapter shows and which holds
                // all loaded pages.
                String fileName = converFileList.get(position).getFileName() + "." + converFileList.get(position).getConvertedFormat();
                FileDownLoadUtil ossFileDownLoadUtil = new FileDownLoadUtil(getActivity());
                // The "open" mode string is what separates this call from the export option's
                // "export" call. Both report through handler with EXPORT_SUCCESS.
                ossFileDownLoadUtil.ExportOrOpenFile(fileName, converFileList.get(position).getUrl(), handler, EXPORT_SUCCESS, "open");
            }
        });
        fileManagerAdapter.setOnItemExportListener(new FileManagerAdapter.OnItemExportListener() {

            @Override
            public void onExport(int position) {
                // Fills the shared map before the dialog reads it, so every export starts from
                // this row's URL, name and image.
                setMapValue(position);
                String url = converFileList.get(position).getUrl();
                String fileName = converFileList.get(position).getFileName() + "." + converFileList.get(position).getConvertedFormat();

                // The dialog is given the fragment_fileManager view, looked up through the
                // activity.
                ExportDialog exportDialog = new ExportDialog(getActivity(), getActivity().findViewById(R.id.fragment_fileManager));
                exportDialog.setMap(map);
                exportDialog.setOnExportListener(new ExportDialog.OnExportListener() {
                    @Override
                    public void onExport(int position, ArrayList<SHARE_MEDIA> shareList, Map<String, Object> map, View view) {
                        FileExportUtil fileExportUtil = new FileExportUtil(getActivity());
                        // Options 0 to 3 share through FileExportUtil with the dialog's platform
                        // list, 4 downloads the file, 5 posts a showImg event with the URL, 6
                        // copies the URL, and any other value does nothing.
                        if (position < 4) {
                            fileExportUtil.shareProject(getActivity(), position, map, shareList);
                        } else if (position == 4) {
                            FileDownLoadUtil ossFileDownLoadUtil = new FileDownLoadUtil(getActivity());
                            ossFileDownLoadUtil.ExportOrOpenFile(fileName, url, handler, EXPORT_SUCCESS, "export");
                        } else if (position == 5) {

                                EventBus.getDefault().post(new EventClass.showImg(true,url));

                        } else if (position == 6) {
                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("URI", url);
                            cm.setPrimaryClip(clipData);
                            ToastUtils.showShortToast("链接已复制到剪切板");
                        }

                    }
                });
            }
        });
        fileManagerAdapter.setOnItemClickListener(new FileManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.i("2323", "click position==" + position);
                // currentPosition is the last tapped row, whether it was selected or deselected;
                // the rename handler redraws it.
                currentPosition=position;
                if (converFileList.get(position).isChoosed()) {
                    converFileList.get(position).setChoosed(false);
                    // selectedIdList drops the id at the index indexOf finds, while clickList
                    // drops it by boxed value; each removes the first matching id.
                    selectedIdList.remove(selectedIdList.indexOf(converFileList.get(position).getId()));
                    clickList.remove(Integer.valueOf(converFileList.get(position).getId()));
                } else {
                    converFileList.get(position).setChoosed(true);
                    selectedIdList.add(converFileList.get(position).getId());
                    clickList.add(converFileList.get(position).getId());
                }
                // The payload 0 asks the adapter for a partial rebind of just this row instead of
                // a full redraw.
                fileManagerAdapter.notifyItemChanged(position, 0);
            }
        });
    }

    /**
     * Fills the keys the export dialog and FileExportUtil read. The row index chooses the image:
     * row 4 gets a 40 by 40 QR bitmap of its URL, and any other row gets the launcher icon.
     */
    private void setMapValue(int position) {
        map.put("shareUrl", converFileList.get(position).getUrl());
        map.put("shareContent", converFileList.get(position).getFileName() + "." + converFileList.get(position).getConvertedFormat());
        if (position==4){
            map.put("shareImage", QrUtils.generateBitmap(converFileList.get(position).getUrl(), 40, 40));
        }else{
            map.put("shareImage", R.mipmap.ic_launcher);
        }
        map.put("shareTitle", "文件分享");
    }

    /**
     * One map is shared by all exports; each setMapValue call overwrites the same four keys.
     */
    Map<String, Object> map = new HashMap<>();

    /**
     * The page number is read from the field pageNum, not passed in, so callers set pageNum before
     * calling. refreshLayout is the layout that raised the callback and is finished here.
     */
    private void getData(String keyWord, long startTimeStamp, long endTimeStamp, int mType, RefreshLayout refreshLayout) {
        FileImp.getConvertFileList(pageNum, keyWord, startTimeStamp, endTimeStamp, mType, new BaseImp.DataModel<FileConvertListModel>() {
            @Override
            public void Error(String message) {
                ToastUtils.showShortToast(message);
                // A failed page stops the spinners and is asked for again by the next load-more.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void Success(FileConvertListModel fileConvertListModel) {
                // Updating totalPages on each success lets the next load-more compare against the
                // server's current page count.
                totalPages = fileConvertListModel.getPage().getPages();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (fileConvertListModel != null) {
                    // Page 1 replaces the whole list. For example, a refresh that returns 10 items
                    // after 30 were loaded leaves exactly those 10.
                    if (pageNum == 1) {
                        if (converFileList.size() > 0) {
                            converFileList.clear();
                        }
                        converFileList.addAll(fileConvertListModel.getResult());
                    } else {
                        // A later page that arrives while the list is empty is not appended; the
                        // layout is marked as having no more data instead.
                        if (converFileList.size() == 0) {
                            fileRefreshLayout.setNoMoreData(true);//没有更多数据
                        } else {
                            converFileList.addAll(fileConvertListModel.getResult());
                        }
                        refreshLayout.finishLoadMore();
                    }
                    // A full notify is used because the list may have been cleared and refilled or
                    // extended.
                    fileManagerAdapter.notifyDataSetChanged();
                    Log.i("hhhhhh", "size2==" + converFileList.size());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first and then unregistering ends both the view bindings and event delivery
        // that onCreateView set up.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    private final int EXPORT_SUCCESS = 0;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case EXPORT_SUCCESS:
                    ToastUtils.showShortToast("导出完成,请前往" + ContantPath.FILE_PATH + "文件夹查看");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Index 0 highlights the left tab and dims the right one, and 1 does the reverse; any other
     * value changes nothing.
     */
    public void changeTextView(int index) {
        switch (index) {
            case 0:
                filePDFToOthers.setBackgroundResource(R.drawable.shape_file_left_choose);
                fileOthersToPDF.setBackgroundResource(R.drawable.shape_file_right_unchoose);

                filePDFToOthers.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                filePDFToOthers.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                fileOthersToPDF.setTextColor(ContextCompat.getColor(getContext(), R.color.color_444444));
                fileOthersToPDF.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                fileOthersToPDF.setBackgroundResource(R.drawable.shape_file_right_choose);
                filePDFToOthers.setBackgroundResource(R.drawable.shape_file_left_unchoose);
                fileOthersToPDF.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                fileOthersToPDF.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                filePDFToOthers.setTextColor(ContextCompat.getColor(getContext(), R.color.color_444444));
                filePDFToOthers.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.imgSearch, R.id.tv_file_term, R.id.file_PDFToOthers, R.id.file_othersToPDF, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgSearch:
                if (!StringUtil.isNotNull(etFileKeyWord.getText().toString()) && !StringUtil.isEqual(tvFileTerm.getText().toString(), "请选择时间段")) {
                    return;
                }
                keyWord = etFileKeyWord.getText().toString();
                // pageNum is reset before autoRefresh, whose onRefresh reads the edit text again
                // and starts at page 1.
                pageNum = 1;
                fileRefreshLayout.autoRefresh();
                break;
            case R.id.tv_file_term:
                showCalender();

                break;
            case R.id.file_PDFToOthers:
                // mType is set before autoRefresh so that onRefresh sends the new type.
                mType = 0;
                changeTextView(0);
                fileRefreshLayout.autoRefresh();
                break;
            case R.id.file_othersToPDF:
                mType = 1;
                changeTextView(1);
                fileRefreshLayout.autoRefresh();
                break;
            case R.id.tv_right:
                // Each click flips the mode and its label. The host listener is told, and the
                // manage event is posted, which this fragment also receives to show or hide the
                // row checkboxes.
                isManage = !isManage;
                if (isManage) {
                    tvRight.setText("完成");
                } else {
                    tvRight.setText("管理");
                }
                if (onManagerListener != null) {
                    onManagerListener.onManager(isManage);
                }
                EventBus.getDefault().post(new EventClass.manage(isManage));
                break;
            default:
                break;
        }
    }

    /**
     * Takes the day of the month from the last two characters of DateUtil.getToday(): when the
     * first of them is "0" only the last character is parsed, so a string ending in "07" gives 7
     * and one ending in "23" gives 23.
     */
    private void showCalender() {
        int day1 = 0;
        if (StringUtil.isEqual(DateUtil.getToday().substring(DateUtil.getToday().length() - 2).substring(0, 1), "0")) {
            day1 = Integer.parseInt(DateUtil.getToday().substring(DateUtil.getToday().length() - 1));//只取日期
        } else {
            day1 = Integer.parseInt(DateUtil.getToday().substring(DateUtil.getToday().length() - 2));//只取日期
        }
        Log.i("8888", "day1==" + day1);
        // Builds a "year-month" string whose parsed form gives the year and month for the dialog's
        // first selection.
        String dateString = String.format("%d-%s", DateUtil.getCurrentYear(), DateUtil.getMonth());
        selectQuoteTime(DateUtil.getUserDateString(dateString), day1);
    }

    /**
     * The year, month and day are each passed to the builder minus 1; for example, day 7 becomes
     * setSelectDay(6). Years from 1980 to 2050 can be shown.
     */
    private void selectQuoteTime(List<Integer> date, int day) {
        Log.i("8888", "date==year==" + (date.get(0) - 1) + "month==" + (date.get(1) - 1) + "day==" + day);
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getContext(), true);
        builder.setMinYear(1980);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onCancel() {
                // Cancelling clears the date filter and also empties both selection lists before
                // reloading, while the rows' choosed flags are left as they are.
                tvFileTerm.setText("请选择时间段");
                startTimeStamp = -1;
                endTimeStamp = -1;
                pageNum = 1;
                clickList.clear();
                selectedIdList.clear();
                fileRefreshLayout.autoRefresh();
            }

            @Override
            public void onDateSelected(String time1, String time2) {
                pageNum = 1;
                tvFileTerm.setText(time1 + " - " + time2);
                // Both picked dates are turned into timestamps with the "yyyy/MM/dd" pattern, and
                // the list restarts at page 1 with the new range.
                startTimeStamp = CommonUtils.getTimeStamp(time1, "yyyy/MM/dd");
                endTimeStamp = CommonUtils.getTimeStamp(time2, "yyyy/MM/dd");
                fileRefreshLayout.autoRefresh();

            }

            // The int array variant is empty; only the two-string callback sets a range.
            @Override
            public void onDateSelected(int[] dates) {
            }
        });
        builder.setSelectYear(date.get(0) - 1)
                .setSelectMonth(date.get(1) - 1)
                .setSelectDay(day - 1);
        // 设置允许显示的最大年
        builder.setMaxYear(2050);

        DatePickerDialog dateDialog = builder.create();
        // The dialog can't be closed by touching outside it or by going back, so it closes only
        // through its own cancel or date callbacks.
        dateDialog.setCanceledOnTouchOutside(false);
        dateDialog.setCancelable(false);
        dateDialog.show();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken from the host context when it implements the interface.
        if (context instanceof OnManagerListener) {
            onManagerListener = (OnManagerListener) context;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(EventClass.selectAll selectAll) {
        // Each event flips between select-all and clear-all. Like single taps, selecting all adds
        // file ids to clickList.
        isSelectAll = !isSelectAll;
        if (isSelectAll) {
            // Only rows already loaded into converFileList are affected; pages not yet fetched are
            // not selected.
            for (int i = 0; i < converFileList.size(); i++) {
                converFileList.get(i).setChoosed(true);
                clickList.add(converFileList.get(i).getId());
                selectedIdList.add(converFileList.get(i).getId());
                fileManagerAdapter.notifyItemChanged(i, 0);
            }
        } else {
            for (int i = 0; i < converFileList.size(); i++) {
                converFileList.get(i).setChoosed(false);
                // Both removals go by value, and drop the row's id where one is listed.
                clickList.remove(Integer.valueOf(converFileList.get(i).getId()));
                selectedIdList.remove(Integer.valueOf(converFileList.get(i).getId()));
                fileManagerAdapter.notifyItemChanged(i, 0);
            }
        }
        Log.i("sdfsfsdf", "size==" + clickList.size());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(EventClass.rename rename){
        // Rename needs exactly one selected entry; the target is the file id stored in clickList.
        if (clickList.size() > 1) {
            ToastUtils.showShortToast("只支持单个文件的重命名");
        } else if (clickList.size() == 1) {
                // The dialog is created once and only shown when it isn't already visible. The
                // confirm listener is replaced on every rename event, so only the newest one runs.
                if (renameDialog == null) {
                    renameDialog = new RenameDialog(getContext());
                }
                if (!renameDialog.isShowing()) {
                    renameDialog.show();
                }
            renameDialog.setOnConfirmListener(new RenameDialog.onConfirmListener() {
                @Override
                public void confirm(String name) {
                    // The rename request targets the first id in clickList, which is the only id
                    // present in this branch.
                    FileImp.renameFile(clickList.get(0), name, new BaseImp.DataString() {
                        @Override
                        public void Error(String message) {
                            ToastUtils.showShortToast(message);
                        }

                        @Override
                        public void Success(String data) {
                            // On success the list reloads from page 1, the last tapped row is
                            // redrawn with payload 1, and both selection lists are emptied.
                            fileRefreshLayout.autoRefresh();
                            fileManagerAdapter.notifyItemChanged(currentPosition,1);
                            clickList.clear();
                            selectedIdList.clear();
                        }
                    });
                }
            });

            } else {
                ToastUtils.showShortToast("请先选择文件!");
            }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(EventClass.manage manage) {
        // The flag comes from the event posted by the manage toggle. A full notify is needed
        // because every row's checkbox visibility changes.
        if (manage.getIsManage()) {
            fileManagerAdapter.setShowRb(true);
        } else {
            fileManagerAdapter.setShowRb(false);
        }
        fileManagerAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(EventClass.delete delete) {
        Log.i("hhhhhh", "clickList size==" + clickList.size());
        // With nothing in clickList no request is made and only a toast is shown.
        if (clickList.size() == 0) {
            ToastUtils.showShortToast("请选择要删除的文件!");
        } else {
            // showDialog and dismissDialog bracket the request; both Error and Success dismiss it.
            showDialog();
            FileImp.deleteFile(clickList, new BaseImp.DataString() {
                @Override
                public void Error(String message) {
                    dismissDialog();
                }

                @Override
                public void Success(String data) {
                    dismissDialog();
                    Log.i("hhhhhh", "size2==" + converFileList.size());
                    // Removes the deleted rows locally, then empties both selection lists.
                    for (int i = 0; i < selectedIdList.size(); i++) {
                        for (int j = 0; j < converFileList.size(); j++) {
                            if (converFileList.get(j).getId() == selectedIdList.get(i)) {
                                converFileList.remove(j);
                                fileManagerAdapter.notifyItemRemoved(j);
                            }
                        }
                    }
                    selectedIdList.clear();
                    clickList.clear();
                }
            });
        }
    }

    /**
     * Implemented by the host activity to learn when manage mode is switched; the boolean it gets
     * is the new value of isManage.
     */
    public interface OnManagerListener {
        //管理文件
        void onManager(boolean isNeedAdd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any refresh still running and closes the rename dialog if it was ever created.
        if (fileRefreshLayout != null) {
            fileRefreshLayout.finishRefresh();
        }
        if (renameDialog != null) {
            renameDialog.dismiss();
        }
    }
}
