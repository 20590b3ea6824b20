/*
 * Shows a paged list of converted files, fetched with FileImp.getConvertFileList and filtered by a
 * type tab, a keyword and a date range. The refresh layout drives paging: a refresh loads page 1
 * and replaces the list, and load-more appends later pages until totalPages is reached. Row
 * selection is kept in three places that must stay in step: the choosed flag on each ResultBean,
 * selectedIdList of server ids (used by delete) and clickList of row positions (used by rename).
 * Select-all, rename, manage and delete arrive as EventBus events, and the fragment is registered
 * from onCreateView until onDestroy. Export and open actions go through ExportDialog and
 * FileDownLoadUtil, whose results come back to the Handler as message codes.
 */
package telvotra.net.pdf.fragment;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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

import gdut.bsx.share2.Share2;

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
import telvotra.net.pdf.activity.PictureActivity;
import telvotra.net.pdf.adapter.FileManagerAdapter;
import telvotra.net.pdf.customView.RenameDialog;
import telvotra.net.pdf.customView.pickview.DatePickerDialog;
import telvotra.net.pdf.customView.pickview.DateUtil;
import telvotra.net.pdf.diglog.ExportDialog;
import telvotra.net.pdf.model.FileConvertListModel;
import telvotra.net.pdf.newproject.EventClass;
import telvotra.net.pdf.utils.CommonUtils;
import telvotra.net.pdf.utils.ContantPath;
import telvotra.net.pdf.utils.ShareFileUtil;
import telvotra.net.pdf.utils.StatusBarUtil;
import telvotra.net.pdf.utils.StringUtil;
import telvotra.net.pdf.utils.ToastUtils;
import telvotra.net.pdf.utils.newutil.FileDisplayUtils;
import telvotra.net.pdf.utils.newutil.FileDownLoadUtil;
import telvotra.net.pdf.utils.newutil.FileExportUtil;
import telvotra.net.pdf.utils.newutil.QrUtils;

//文件管理
public class FileFragment extends LazyLoadFragment {
    /**
     * The views below are filled by ButterKnife.bind in onCreateView and released through unbinder
     * in onDestroyView, so they are null outside that span.
     */
    @BindView(R.id.fileManager_recyclerView)
    RecyclerView fileManagerRlv;
    @BindView(R.id.fragment_fileManager)
    RelativeLayout fragmentFileManager;
    private Unbinder unbinder;
    @BindView(R.id.file_PDFToOthers)
    TextView filePDFToOthers;
    @BindView(R.id.file_othersToPDF)
    TextView fileOthersToPDF;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.file_refreshLayout)
    SmartRefreshLayout fileRefreshLayout;
    @BindView(R.id.tv_save_path)
    TextView tvSavePath;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_gra_back)
    ImageView ivGraBack;
    @BindView(R.id.tv_gra_title)
    TextView header;
    @BindView(R.id.tv_file_term)
    TextView tvFileTerm;
    @BindView(R.id.et_file_key_word)
    EditText etFileKeyWord;
    private FileManagerAdapter fileManagerAdapter;
    /**
     * Manage mode, flipped by the right-hand title button and announced both to the host listener
     * and as an EventClass.manage event.
     */
    private boolean isManage = false;
    /**
     * Page to request next, counted from 1: refresh and filter changes reset it to 1, load-more
     * raises it, and a failed request lowers it again.
     */
    int pageNum = 1;
    /**
     * Page count from the last successful response; starting at 1 means load-more reports no more
     * data until a response says otherwise.
     */
    int totalPages = 1;
    /**
     * Written only by the search button; every getData call reads the keyword straight from the
     * edit text instead.
     */
    private String keyWord = "";
    /**
     * A value of -1 means there is no date bound; the date picker sets both bounds and its cancel
     * resets them to -1.
     */
    private long startTimeStamp = -1;
    private long endTimeStamp = -1;
    /**
     * Flipped by each select-all event, so the same event alternately selects and clears every
     * row.
     */
    private boolean isSelectAll = false;
    /**
     * The same list instance is handed to the adapter, so it is changed in place with clear,
     * addAll and remove, never replaced.
     */
    List<FileConvertListModel.ResultBean> converFileList = new ArrayList<>();
    /**
     * Server ids of the chosen rows; delete sends this list as it is.
     */
    List<Integer> selectedIdList = new ArrayList<>();
    /**
     * Row indexes of the chosen rows; rename needs exactly one entry here.
     */
    List<Integer> clickList = new ArrayList<>();
    private int currentPosition = 0;
    /**
     * Type filter sent to the server: the file_PDFToOthers tab sets 0 and the file_othersToPDF tab
     * sets 1, and it is 0 before either tab is clicked.
     */
    private int mType;
    private RenameDialog renameDialog;
    private OnManagerListener onManagerListener;
    /**
     * Message.what codes handled by the Handler; they match the fourth argument given to
     * ExportOrOpenFile (dialog item 4 passes 0, item 0 passes 1, item 2 passes 2, and opening an
     * html row passes 3).
     */
    private final int EXPORT_SUCCESS = 0;
    private final int OPEN_SUCCESS = 3;
    private final int EXPORT_SEND_QQ_FRIEND = 1;
    private final int getEXPORT_SEND_WECHAT_FRIEND = 2;
    /**
     * Share parameters reused by every export; setMapValue overwrites all four keys before each
     * ExportDialog is shown.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Replaced in handleMessage by FILE_PATH plus the message object before any share reads it.
     */
    String ttPath = "/storage/emulated/0/tencent/QQfile_recv/布局渲染流程.pdf";
    /**
     * Horizontal progress dialog with a fixed maximum of 100, built once in initProgress.
     */
    private ProgressDialog dialog;

    /**
     * Nothing is loaded here; the list is fetched when the fragment is shown again, on refresh and
     * on filter changes.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_file;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment becomes visible it reloads page 1 with the current filters; null
        // is passed because no spinner needs finishing.
        if (!hidden) {
            pageNum = 1;
            getData(etFileKeyWord.getText().toString(), startTimeStamp, endTimeStamp, mType, null);
        }


    }

    @Override
    public void initView() {
        // Sets up the title bar and save-path label, then the refresh listeners and adapter, then
        // the progress dialog.
        super.initView();
        ivGraBack.setVisibility(View.GONE);
        header.setText("文件管理");
        header.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("管理");
        StatusBarUtil.setStatusBar(getActivity(), false, true);
        tvSavePath.setText("文件保存路径:" + ContantPath.FILE_PATH);
        // RelaTop is applied only when the title bar view was bound.
        if (rlTopTitle != null) {
            RelaTop(rlTopTitle);
        }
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
        // Views are bound before the view is returned, and the bus registration made here is
        // undone in onDestroy.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        //初始化二维码扫描
        ZXingLibrary.initDisplayOpinion(getContext());
        return rootView;
    }


    private void initRefreshLayout() {
        fileRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPages 3, load-more at pageNum 2 fetches page 3, and at
                // pageNum 3 it marks no more data and stops the spinner without a request.
                if (pageNum < totalPages) {
                    pageNum++;
                    getData(etFileKeyWord.getText().toString(), startTimeStamp, endTimeStamp, mType, refreshLayout);
                } else {
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes Success clear the list and replace its contents rather
                // than append.
                pageNum = 1;
                getData(etFileKeyWord.getText().toString(), startTimeStamp, endTimeStamp, mType, refreshLayout);

            }
        });

        fileManagerRlv.setNestedScrollingEnabled(false);
        fileManagerRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        fileManagerAdapter = new FileManagerAdapter(getContext(), converFileList);
        fileManagerRlv.setAdapter(fileManagerAdapter);
        fileManagerAdapter.setOnItemExportListener(new FileManagerAdapter.OnItemExportListener() {
            @Override
            public void onExport(int position) {
                // The share map is filled for this row first, so the dialog and FileExportUtil get
                // this row's url, name and image.
                setMapValue(position);
                String url = converFileList.get(position).getUrl();
                String fileName = converFileList.get(position).getFileName() + "." + converFileList.get(position).getConvertedFormat();
                // The dialog is anchored to the fragment's root layout, found through the
                // activity.
                ExportDialog exportDialog = new ExportDialog(getActivity(), getActivity().findViewById(R.id.fragment_fileManager));
                exportDialog.setMap(map);
                exportDialog.setOnExportListener(new ExportDialog.OnExportListener() {
                    @Override
                    public void onExport(int position, ArrayList<SHARE_MEDIA> list, Map<String, Object> map, View view) {
                        FileExportUtil fileExportUtil = new FileExportUtil(getActivity());
                        // The dialog's own position (which shadows the row index) picks the
                        // action: items 0, 2 and 4 download through ossFileDownLoadUtil with codes
                        // 1, 2 and 0, and show a progress message until the Handler gets the
                        // result. Items 1 and 3 pass the share map to FileExportUtil, item 5 posts
                        // a showImg event with the url, and item 6 copies the url. Any other value
                        // does nothing.
                        if (position < 4) {
                            if (position == 0) {
                                showDialog("文件生成中...");
                                ossFileDownLoadUtil.ExportOrOpenFile(fileName, url, handler, 1, "export");
                            } else if (position == 1) {
                                fileExportUtil.shareProject(getActivity(), position, map, list);
                            } else if (position == 2) {
                                showDialog("文件生成中...");
                                ossFileDownLoadUtil.ExportOrOpenFile(fileName, url, handler, 2, "export");
                            } else {
                                fileExportUtil.shareProject(getActivity(), position, map, list);
                            }
                        } else {
                            if (position == 4) {
                                showDialog("文件生成中...");
                                ossFileDownLoadUtil.ExportOrOpenFile(fileName, url, handler, 0, "export");
                            } else if (position == 5) {
                                EventBus.getDefault().post(new EventClass.showImg(true, url));
                            } else if (position == 6) {
                                // The row's url goes onto the clipboard as plain text labelled
                                // "URI".
                                ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText("URI", url);
                                manager.setPrimaryClip(clipData);
                                ToastUtils.showShortToast("链接已复制到剪切板");
                            }
                        }

                    }
                });

            }
        });
        fileManagerAdapter.setOnItemClickListener(new FileManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.i("2323", "click position==" + position);
                // The last tapped row is remembered; a rename takes the one selected row from
                // clickList.
                currentPosition = position;
                // A tap toggles selection and keeps the row flag, selectedIdList and clickList in
                // step.
                if (converFileList.get(position).isChoosed()) {
                    converFileList.get(position).setChoosed(false);
                    // Every entry equal to the row's id is taken out of the id list.
                    for (int i = 0; i < selectedIdList.size(); i++) {
                        if (selectedIdList.get(i) == converFileList.get(position).getId()) {
                            selectedIdList.remove(i);
                        }
                    }
                    // indexOf finds the position by value, then remove(int) drops the entry at
                    // that index.
                    clickList.remove(clickList.indexOf(position));
                } else {
                    converFileList.get(position).setChoosed(true);
                    selectedIdList.add(converFileList.get(position).getId());
                    clickList.add(position);
                }
                // Payload 0 asks the adapter for a partial rebind of just this row.
                fileManagerAdapter.notifyItemChanged(position, 0);
            }
        });
        fileManagerAdapter.setOnItemListener(new FileManagerAdapter.OnItemClick() {
            @Override
            public void onExport(int position) {
                // Opening a row depends on its converted format: html is downloaded and reported
                // with code 3, png opens PictureActivity with the url passed as htmlData, zip only
                // shows a toast, and any other format goes to FileDisplayUtils.displayDocUrl. This
                // branch builds its own FileDownLoadUtil from the current activity.
                String fileName = converFileList.get(position).getFileName() + "." + converFileList.get(position).getConvertedFormat();
                Log.i("asdasd", converFileList.get(position).getConvertedFormat());
                if (converFileList.get(position).getConvertedFormat().equals("html")) {
                    FileDownLoadUtil ossFileDownLoadUtil = new FileDownLoadUtil(getActivity());
                    showDialog("正在加载...");
                    ossFileDownLoadUtil.ExportOrOpenFile(fileName, converFileList.get(position).getUrl(), handler, 3, "open");
                } else if (converFileList.get(position).getConvertedFormat().equals("png")) {
                    Intent intent = new Intent(getContext(), PictureActivity.class);
                    intent.putExtra("title", fileName);
                    intent.putExtra("htmlData", converFileList.get(position).getUrl());
                    startActivity(intent);
                } else if (converFileList.get(position).getConvertedFormat().equals("zip")) {
                    ToastUtils.showShortToast("暂不支持查看的文件格式");
                } else {
                    FileDisplayUtils.displayDocUrl(getActivity(), converFileList.get(position).getUrl());
                }

                Log.i("asdasd", converFileList.get(position).getUrl());
            }
        });
    }

    private void setMapValue(int position) {
        // shareUrl and shareContent are the row's url and its file name with the converted
        // extension, for example report plus pdf becomes report.pdf.
        map.put("shareUrl", converFileList.get(position).getUrl());
        map.put("shareContent", converFileList.get(position).getFileName() + "." + converFileList.get(position).getConvertedFormat());
        // shareImage holds either a 40 by 40 QR bitmap of the url or the launcher icon's resource
        // id, so whatever reads the map must accept both types.
        if (position == 4) {
            map.put("shareImage", QrUtils.generateBitmap(converFileList.get(position).getUrl(), 40, 40));
        } else {
            map.put("shareImage", R.mipmap.ic_launcher);
        }
        map.put("shareTitle", "文件分享");
    }

    /**
     * The parameters shadow the fields of the same names, while pageNum is read from the field
     * when the request is made, so callers set pageNum first.
     */
    private void getData(String keyWord, long startTimeStamp, long endTimeStamp, int mType, RefreshLayout refreshLayout) {
        FileImp.getConvertFileList(pageNum, keyWord, startTimeStamp, endTimeStamp, mType,
                new BaseImp.DataModel<FileConvertListModel>() {

                    @Override
                    public void Error(String s) {
                        ToastUtils.showShortToast(s);
                        // A failed page stops the spinners and is asked for again by the next
                        // load-more.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Page 1 is never lowered, so a failed refresh still leaves pageNum at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void Success(FileConvertListModel fileConvertListModel) {
                        // The page count is stored before the list is touched, so the next
                        // onLoadMore compares against the new total.
                        totalPages = fileConvertListModel.getPage().getPages();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        if (fileConvertListModel != null) {
                            // Page 1 replaces the list; any later page is appended.
                            if (pageNum == 1) {
                                if (converFileList.size() > 0) {
                                    converFileList.clear();
                                }
                                converFileList.addAll(fileConvertListModel.getResult());
                            } else {
                                // Pages above 1 come only from onLoadMore, which passes a non-null
                                // layout, so finishLoadMore below has a layout to call.
                                if (converFileList.size() == 0) {
                                    fileRefreshLayout.setNoMoreData(true);
                                } else {
                                    converFileList.addAll(fileConvertListModel.getResult());
                                }
                                refreshLayout.finishLoadMore();
                            }
                            // A full rebind covers both replacing and appending.
                            fileManagerAdapter.notifyDataSetChanged();
                            Log.i("hhhhhh", "size2==" + converFileList.size());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound views must not be used after this.
        unbinder.unbind();
    }

    /**
     * 0 highlights the left tab and 1 the right tab, swapping background, white or grey text and
     * bold or normal weight; any other value changes nothing.
     */
    public void changeTextView(int i) {
        switch (i) {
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
        }

    }


    @OnClick({R.id.file_othersToPDF, R.id.file_PDFToOthers, R.id.imgSearch, R.id.tv_right, R.id.tv_file_term})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.file_othersToPDF:
                // Switching tabs sets the type filter, restyles the tabs and reloads page 1
                // without a spinner.
                mType = 1;
                changeTextView(1);
                pageNum = 1;
                getData(etFileKeyWord.getText().toString(), startTimeStamp, endTimeStamp, mType, null);
                break;
            case R.id.file_PDFToOthers:
                mType = 0;
                changeTextView(0);
                pageNum = 1;
                getData(etFileKeyWord.getText().toString(), startTimeStamp, endTimeStamp, mType, null);
                break;
            case R.id.imgSearch:
                // Search is skipped when StringUtil finds no keyword while the date label differs
                // from its placeholder; otherwise the keyword is stored and autoRefresh runs
                // onRefresh, which loads page 1.
                if (!StringUtil.isNotNull(etFileKeyWord.getText().toString()) && !StringUtil.isEqual(tvFileTerm.getText().toString(), "请选择时间段")) {
                    break;
                } else {
                    keyWord = etFileKeyWord.getText().toString();
                    pageNum = 1;
                    fileRefreshLayout.autoRefresh();
                }


                break;
            case R.id.tv_file_term:
                showCalender();
                break;
            case R.id.tv_right:
                // Toggles manage mode and relabels the button; the posted manage event also
                // reaches this fragment's own subscriber, which shows or hides the row check
                // marks.
                isManage = !isManage ? true : false;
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
        }
    }


    private void showCalender() {
        // The day of the month is taken from the last two characters of DateUtil.getToday(), with
        // a leading zero dropped: an ending of 05 gives 5 and an ending of 17 gives 17.
        int day;
        if (StringUtil.isEqual(DateUtil.getToday().substring(DateUtil.getToday().length() - 2).substring(0, 1), "0")) {
            day = Integer.parseInt(DateUtil.getToday().substring(DateUtil.getToday().length() - 1));
        } else {
            day = Integer.parseInt(DateUtil.getToday().substring(DateUtil.getToday().length() - 2));
        }
        Log.i("8888", "day1==" + day);
        // A year-month string such as 2024-3 is turned by getUserDateString into a list whose
        // first two values are year and month.
        String currentDayMonth = String.format("%d-%s", DateUtil.getCurrentYear(), DateUtil.getMonth());
        selectQuoteTime(DateUtil.getUserDateString(currentDayMonth), day);
    }

    private void selectQuoteTime(List<Integer> userDateString, int day) {
        // The picker is preselected with year minus 1, month minus 1 and day minus 1 from those
        // values, and allows years from 1980 to 2050.
        Log.i("8888", "date==" + "year==" + (userDateString.get(0) - 1) + "month==" + (userDateString.get(1) - 1) + "day==" + day);
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getContext(), true);
        builder.setMinYear(1980);
        //设置选择监听
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
            }

            @Override
            public void onCancel() {
                // Cancelling clears the date filter and the selection, then reloads page 1.
                tvFileTerm.setText("请选择时间段");
                startTimeStamp = -1;
                endTimeStamp = -1;
                pageNum = 1;
                clickList.clear();
                selectedIdList.clear();
                fileRefreshLayout.autoRefresh();

            }

            @Override
            public void onDateSelected(String startTime, String endTime) {
                pageNum = 1;
                tvFileTerm.setText(startTime + " - " + endTime);
                // Both bounds are parsed with the pattern yyyy/MM/dd before the list is reloaded
                // from page 1.
                startTimeStamp = CommonUtils.getTimeStamp(startTime, "yyyy/MM/dd");
                endTimeStamp = CommonUtils.getTimeStamp(endTime, "yyyy/MM/dd");
                fileRefreshLayout.autoRefresh();
            }
        })
                .setSelectYear(userDateString.get(0) - 1)
                .setSelectMonth(userDateString.get(1) - 1)
                .setSelectDay(day - 1);
        builder.setMaxYear(2050);
        DatePickerDialog dateDialog = builder.create();
        // Touches outside and the back key do not close the picker, so it ends only through its
        // own confirm or cancel.
        dateDialog.setCanceledOnTouchOutside(false);
        dateDialog.setCancelable(false);
        dateDialog.show();
    }

    /**
     * Implemented by the host activity and picked up in onAttach; when the host does not implement
     * it, manage changes are only posted as events.
     */
    public interface OnManagerListener {
        void onManager(boolean isManage);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnManagerListener) {
            onManagerListener = (OnManagerListener) context;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(EventClass.selectAll selectAll) {
        // Example with three rows: selecting adds positions 0, 1 and 2 to clickList and the three
        // ids to selectedIdList; the next event takes them out again by value.
        isSelectAll = !isSelectAll;
        if (isSelectAll) {
            for (int i = 0; i < converFileList.size(); i++) {
                converFileList.get(i).setChoosed(true);
                clickList.add(i);
                selectedIdList.add(converFileList.get(i).getId());
                fileManagerAdapter.notifyItemChanged(i, 0);
            }

        } else {
            for (int i = 0; i < converFileList.size(); i++) {
                converFileList.get(i).setChoosed(false);
                // Both removals go by value, and drop the entry equal to the row index or to the
                // row's id where one is listed.
                clickList.remove(Integer.valueOf(i));
                selectedIdList.remove(Integer.valueOf(converFileList.get(i).getId()));
                fileManagerAdapter.notifyItemChanged(i, 0);
            }
        }
        Log.i("sdfsfsdf", "size==" + clickList.size());


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(EventClass.rename rename) {
        // Rename needs exactly one selected row: more than one or none only shows a toast.
        if (clickList.size() > 1) {
            ToastUtils.showShortToast("只支持单个文件的重命名");
        } else if (clickList.size() == 1) {
            currentPosition = clickList.get(0);
            // One dialog is created lazily and reused, and it is shown only when it is not already
            // showing.
            if (renameDialog == null) {
                renameDialog = new RenameDialog(getContext());
            }
            if (!renameDialog.isShowing()) {
                renameDialog.show();
            }
            // The listener is set again on every rename event, so a confirm always acts on the one
            // selected row.
            renameDialog.setOnConfirmListener(new RenameDialog.onConfirmListener() {
                @Override
                public void confirm(String name) {
                    // The id is taken from currentPosition at the moment of confirm.
                    FileImp.renameFile(converFileList.get(currentPosition).getId(), name, new BaseImp.DataString() {
                        @Override
                        public void Error(String s) {
                            ToastUtils.showShortToast(s);
                        }

                        @Override
                        public void Success(String data) {
                            // After a rename, page 1 is reloaded to show the new name and the
                            // selection is cleared.
                            fileRefreshLayout.autoRefresh();
                            fileManagerAdapter.notifyItemChanged(currentPosition, 1);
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
        // Toggles the adapter's check-mark display and rebinds every row so all rows switch
        // together.
        if (manage.getIsManage()) {
            fileManagerAdapter.setShowRb(true);
        } else {
            fileManagerAdapter.setShowRb(false);
        }
        fileManagerAdapter.notifyDataSetChanged();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(EventClass.delete delete) {
        // An empty id list stops the request with a toast.
        if (selectedIdList.size() == 0) {
            ToastUtils.showShortToast("请选择要删除的文件!");
        } else {
            Log.i("hhhhhh", "size before==" + converFileList.size());
            showDialog();
            FileImp.deleteFile(selectedIdList, new BaseImp.DataString() {
                        @Override
                        public void Error(String s) {
                            // On failure only the progress dialog closes; the selection is kept
                            // for another try.
                            dismissDialog();
                        }

                        @Override
                        public void Success(String data) {
                            dismissDialog();
                            // Each selected id is matched against the rows, and matching rows are
                            // removed and announced with notifyItemRemoved at their index.
                            for (int i = 0; i < selectedIdList.size(); i++) {
                                for (int k = 0; k < converFileList.size(); k++) {
                                    if (converFileList.get(k).getId() == selectedIdList.get(i)) {
                                        converFileList.remove(k);
                                        fileManagerAdapter.notifyItemRemoved(k);
                                    }
                                }
                            }
                            // The deleted rows leave no selection behind.
                            clickList.clear();
                            selectedIdList.clear();
                            Log.i("hhhhhh", "size after==" + converFileList.size());
                        }
                    }
            );
        }

    }

    /**
     * Receives the download results: every code first builds ttPath from FILE_PATH plus the
     * message object, then closes the progress dialog. Code 0 reports where the file was saved,
     * codes 1 and 2 share that file, and code 3 only closes the dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ttPath = ContantPath.FILE_PATH + msg.obj;
            switch (msg.what) {
                case EXPORT_SUCCESS:
                    dismissDialog();
                    ToastUtils.showShortToast("导出完成,请前往" + ContantPath.FILE_PATH + "文件夹查看");
                    break;
                case EXPORT_SEND_QQ_FRIEND:
                    dismissDialog();
                    // The file is shared as any content type through Share2, aimed at one fixed
                    // component of another app.
                    new Share2.Builder(getActivity())
                            .setContentType("*/*")
                            .setShareFileUri(Uri.parse(ttPath))
                            .setTitle("分享文件")
                            .setShareToComponent("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
                            .build()
                            .shareBySystem();
                    break;
                case getEXPORT_SEND_WECHAT_FRIEND:
                    dismissDialog();
                    // Exceptions from the ShareFileUtil call are printed, and no message is shown
                    // to the user.
                    try {
                        ShareFileUtil.shareImageToWeChat(getActivity(), ttPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case OPEN_SUCCESS:
                    dismissDialog();
                    break;
            }
        }
    };
    /**
     * Used by the export branches of the export dialog; the open branch creates its own instance.
     */
    FileDownLoadUtil ossFileDownLoadUtil = new FileDownLoadUtil(getActivity());

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreateView, stops any refresh spinner and dismisses the
        // rename dialog so it does not outlive the fragment.
        EventBus.getDefault().unregister(this);
        if (fileRefreshLayout != null) {
            fileRefreshLayout.finishRefresh();
        }
        if (renameDialog != null) {
            renameDialog.dismiss();
        }


    }


}
