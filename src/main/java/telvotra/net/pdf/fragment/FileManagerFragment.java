/*
 * Lists the user's converted files one server page at a time and lets the user select, rename,
 * delete or export them. lazyLoad starts an automatic refresh, and onRefresh resets to page 1 and
 * calls getData. getData requests that page filtered by keyWord, the time range and mType; its
 * Success either replaces converFileList (page 1) or appends to it (later pages). Item clicks
 * toggle selection and keep the item's choosed flag, selectedIdList and clickList in step. The
 * delete and rename EventBus handlers read those two lists. EventBus registration follows the
 * view's lifecycle, so events are received only while the view exists.
 */
package telvotra.net.pdf.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telvotra.net.pdf.Base.LazyLoadFragment;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.FileImp;
import telvotra.net.pdf.R;
import telvotra.net.pdf.adapter.FileManagerAdapter;
import telvotra.net.pdf.customView.RenameDialog;
import telvotra.net.pdf.diglog.SharePopupWindow;
import telvotra.net.pdf.model.FileConvertListModel;
import telvotra.net.pdf.newproject.EventClass;
import telvotra.net.pdf.utils.ToastUtils;

public class FileManagerFragment extends LazyLoadFragment {
    String[] othersToPDF = {"Word转PDF", "Excel转PDF", "PPT转PDF",
            "图片转PDF", "PDF加水印"};
    String[] pdfToOthers = {"PDF转Word", "PDF转Excel", "PDF转PPT",
            "PDF转TXT", "PDF转TXT",
            "PDF转HTML"};
    int[] pdfToOthersImg = {
            R.drawable.pdf1,
            R.drawable.pdf2,
            R.drawable.pdf3,
            R.drawable.pdf4,
            R.drawable.pdf5,
            R.drawable.pdf6
    };
    int[] othersToPDFImg = {
            R.drawable.other1,
            R.drawable.other2,
            R.drawable.other3,
            R.drawable.other4,
            R.drawable.other5
    };
    List<FileConvertListModel.ResultBean> converFileList=new ArrayList<>();
    /**
     * pageNum counts from 1 and is the page the next request asks for. totalPages is taken from
     * each successful response and limits load-more.
     */
    int pageNum=1;
    int totalPages=1;
    /**
     * Passed unchanged to every list request; nothing in this class changes them.
     */
    private String keyWord="";
    private long startTime=-1;
    private long endTime=-1;
    private int type=0;
    /**
     * selectedIdList holds the server ids of selected items, and clickList holds their adapter
     * positions in the same order. Each click adds to both lists or removes from both.
     */
    List<Integer> selectedIdList=new ArrayList<>();
    List<Integer> clickList=new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.fileManager_recyclerView)
    RecyclerView fileManagerRlv;
    @BindView(R.id.fileManagerFragment)LinearLayout fileManagerFragment;
    @BindView(R.id.file_refreshLayout)
    SmartRefreshLayout fileRefreshLayout;
    /**
     * Read from the "position" argument and sent to the server as the file list type.
     */
    private int mType;
    private FileManagerAdapter fileManngerAdapter;
    /**
     * Position of the last clicked item. Rename falls back to it when nothing is selected.
     */
    private int currentPosition=0;
    private boolean isSelected=false;
    private RenameDialog renameDialog;

    @Override
    protected int setContentView() {
        return R.layout.fragment_file_manager;
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh fires the onRefresh listener that initRefreshLayout installs, so initView
        // must already have run when the first load happens here.
        fileRefreshLayout.autoRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getArguments().getInt("position");
        Log.i("34234","position=="+mType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        // Registered here and unregistered in onDestroyView, so a recreated view registers again.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        fileRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPages 3: from pageNum 2 the next load-more asks for page 3; from
                // pageNum 3 it marks no more data and stops the spinner without a request.
                if (pageNum < totalPages) {
                    pageNum++;
                    getData(refreshLayout);
                } else {
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // The new list shows nothing selected, so no old position is kept.
                selectedIdList.clear();
                clickList.clear();
                getData(refreshLayout);
            }
        });
        fileManagerRlv.setNestedScrollingEnabled(false);
        fileManagerRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps this same list instance, so later code changes the list in place and
        // then notifies the adapter; assigning a new list would leave the adapter showing the old
        // one.
        fileManngerAdapter=new FileManagerAdapter(getContext(),converFileList);
        fileManagerRlv.setAdapter(fileManngerAdapter);
        fileManngerAdapter.setOnItemExportListener(new FileManagerAdapter.OnItemExportListener() {
            @Override
            public void onExport(int position) {
                // The activity's view with id fileManagerFragment is the anchor; the clicked
                // position is not passed to the popup.
                new SharePopupWindow(getActivity(),getActivity().findViewById(R.id.fileManagerFragment),"export");
            }
        });
        fileManngerAdapter.setOnItemClickListener(new FileManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                currentPosition=position;
                // Reads from the whole list that the adapter shows, so positions on later pages
                // find their own item.
                if(converFileList.get(position).isChoosed()){
                    converFileList.get(position).setChoosed(false);

                    // Both removals look up the index first, because remove(int) on a
                    // List<Integer> removes by index, not by value. For example, clickList [5, 2]
                    // with position 2 removes index 1.
                    selectedIdList.remove(selectedIdList.indexOf(converFileList.get(position).getId()));
                    clickList.remove(clickList.indexOf(position));

                    Log.i("2323","selectedList=="+selectedIdList.size());
                }else {
                    converFileList.get(position).setChoosed(true);
                    selectedIdList.add(converFileList.get(position).getId());
                    clickList.add(position);
                    Log.i("2323","selectedList=="+selectedIdList.size());
                }
                // Only the toggled row is redrawn.
                fileManngerAdapter.notifyItemChanged(position);


            }
        });
    }

    /**
     * The request uses the current pageNum; callers set it first (1 on refresh, one higher on
     * load-more). refreshLayout is the layout that fired the listener.
     */
    private void getData(RefreshLayout refreshLayout) {
        FileImp.getConvertFileList(pageNum, keyWord, startTime, endTime, mType, new BaseImp.DataModel<FileConvertListModel>() {
            @Override
            public void Error(String error) {
                    ToastUtils.showShortToast(error);
                    // A failed page stops the spinners and is asked for again by the next
                    // load-more.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    if (pageNum > 1) {
                        pageNum--;
                    }

            }

            @Override
            public void Success(FileConvertListModel data) {
                if (data != null) {
                    // The page count from the response controls whether onLoadMore asks for
                    // another page.
                    totalPages = data.getPage().getPages();
                }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    if (data != null) {
                        // Page 1 replaces the whole list; later pages append to it.
                        if (pageNum == 1) {
                            if (converFileList.size() > 0) {
                                converFileList.clear();
                            }
                            converFileList.addAll(data.getResult());
                        } else {
                            // A later page arriving while the list is empty is not appended;
                            // load-more is turned off instead.
                            if(converFileList.size()==0){
                                fileRefreshLayout.setNoMoreData(true);
                            }else {
                                converFileList.addAll(data.getResult());
                            }

                            // Only later pages stop the load-more spinner; page 1 stops the
                            // refresh spinner above.
                            refreshLayout.finishLoadMore();
                        }
                        fileManngerAdapter.notifyDataSetChanged();
                    }
                }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(EventClass.selectAll selectAll) {

        // Select-all only shows a short toast and changes no selection.
        ToastUtils.showShortToast("fragment点击");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(EventClass.rename rename) {

        // One dialog is created and reused. The confirm listener is set again on every rename
        // event, so it always reads the current selection.
        if(renameDialog==null){
            renameDialog=new RenameDialog(getContext());
        }
        if(!renameDialog.isShowing()){
            renameDialog.show();
        }
        renameDialog.setOnConfirmListener(new RenameDialog.onConfirmListener() {
            @Override
            public void confirm(String newName) {
                // Renames the item selected last that is still selected; with none selected, the
                // item clicked last.
                int fileId=selectedIdList.isEmpty() ? converFileList.get(currentPosition).getId() : selectedIdList.get(selectedIdList.size() - 1);

                FileImp.renameFile(fileId, newName, new BaseImp.DataString() {
                    @Override
                    public void Error(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void Success(String data) {
                    }
                });
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(EventClass.manage manage) {
        // Manage mode shows or hides the adapter's selection buttons, and every row is redrawn to
        // apply the change.
        if(manage.getIsManage()){
            fileManngerAdapter.setShowRb(true);
        }else {
            fileManngerAdapter.setShowRb(false);
        }
        fileManngerAdapter.notifyDataSetChanged();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(EventClass.delete delete) {

        // Delete sends the whole id list in one request, and only when something is selected;
        // otherwise a toast asks the user to choose files.
        if(selectedIdList.size()>0){
            FileImp.deleteFile(selectedIdList, new BaseImp.DataString() {
                @Override
                public void Error(String error) {
                    ToastUtils.showShortToast(error);
                }

                @Override
                public void Success(String data) {
                    // remove from the highest position down so earlier removals don't shift later ones
                    List<Integer> positions=new ArrayList<>(clickList);
                    // For clickList [1, 4, 2] the order becomes 4, 2, 1; removing 1 first would
                    // shift item 4 to position 3 and remove the wrong row.
                    Collections.sort(positions, Collections.reverseOrder());
                    for(int position:positions){
                        converFileList.remove(position);
                        fileManngerAdapter.notifyItemRemoved(position);
                    }
                    // Both lists are cleared after removal, because the stored positions no longer
                    // match the shortened list.
                    selectedIdList.clear();
                    clickList.clear();
                }
            });
        }else {
            ToastUtils.showShortToast("请选择要删除的文件!");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering stops events while there is no view
        // to update; registration happens again in the next onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView has already run by now and unbinding nulled this field, so the check keeps
        // finishRefresh from being called on null.
        if(fileRefreshLayout!=null){
            fileRefreshLayout.finishRefresh();
        }
    }
}
