/*
 * Shows a list of local documents of one kind, or for switch type 9 opens an image selector, then
 * uploads the chosen files to OSS and starts StartConvertActivity. The document list comes from a
 * JSON cache in SharedPreferences. When the cache is empty it comes from ScanFileCountUtil, whose
 * handler messages add one file each (what 1) or end the scan and fill the cache (what 2).
 * Pull-to-refresh empties the cache and runs initData again. Each upload first fetches credentials
 * through MainImp.getOSSFile, then uploads on a new thread. For images, a separate thread waits
 * until every entry in isAllFinish is true before it launches the conversion.
 */
package telvotra.net.pdf.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scrat.app.selectorlibrary.ImageSelector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.Bean.DocumentDisplayBean;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.MainImp;
import telvotra.net.pdf.MyApplication;
import telvotra.net.pdf.R;
import telvotra.net.pdf.adapter.DocumentDisplayAdapter;
import telvotra.net.pdf.model.OSSModel;
import telvotra.net.pdf.utils.AliOSS;
import telvotra.net.pdf.utils.FindAllFiles;
import telvotra.net.pdf.utils.SPManager;
import telvotra.net.pdf.utils.SPUtils;
import telvotra.net.pdf.utils.ScanFileCountUtil;
import telvotra.net.pdf.utils.StatusBarUtil;
import telvotra.net.pdf.utils.ToastUtils;
import telvotra.net.pdf.utils.newutil.UriToPathUtil;

public class ConverActivity extends BaseActivity {

    @BindView(R.id.iv_gra_back)
    ImageView ivGraBack;
    @BindView(R.id.tv_gra_title)
    TextView tvGraTitle;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.conver_add)
    TextView converAdd;
    private String title;
    /**
     * Chooses the mode: 6, 7 and 8 use the doc, xls and ppt caches and suffixes, 9 uses images,
     * and any other value falls through to the PDF branches.
     */
    private int switchType;
    private final int CHOOSE_FILE = 0x1;
    private static final int RESULT_IMAGE = 100;
    /**
     * Passed as the count argument to ImageSelector.show when image mode opens.
     */
    private static int MAX_COUNT = 1;
    private static final String IMAGE_TYPE = "image/*";
    private String filePath;
    /**
     * Address of the most recently uploaded file, overwritten by each successful upload.
     */
    private String fileUrl;
    String mimeType;
    String mimeType2;
    ProgressDialog dialog;
    int p;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.file_refreshLayout)
    SmartRefreshLayout fileRefreshLayout;
    DocumentDisplayAdapter adapter;
    /**
     * The full, unfiltered list; the search filter builds a separate list for the adapter and
     * never changes this one.
     */
    List<DocumentDisplayBean> list = new ArrayList<>();
    /**
     * A value of 0 makes the picker ask for PDF only, whatever switchType is.
     */
    private int position;
    private String preName;
    private String normalOrWater;
    private ArrayList<String> preNames;
    private ArrayList<String> fileUrls;
    /**
     * One flag per selected image, created on each RESULT_IMAGE result; upload threads set entries
     * while the toConvert thread reads them, hence the copy-on-write list.
     */
    private List<Boolean> isAllFinish;

    @Override
    public int getLayoutId() {
        return R.layout.activity_convert;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(false, this);
        tvGraTitle.setText(title);
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        switchType = getIntent().getIntExtra("switch", 0);
        normalOrWater = getIntent().getStringExtra("normalOrWater");
        position = getIntent().getIntExtra("position",0);
        // Image mode creates no adapter and hides the add button; the selector's result comes back
        // to onActivityResult under RESULT_IMAGE.
        if (switchType == 9) {
            converAdd.setVisibility(View.GONE);
            Log.i("进入","进入");
            ImageSelector.show(this, RESULT_IMAGE, MAX_COUNT);
        } else {
            if (switchType == 6) {
                adapter = new DocumentDisplayAdapter(list, switchType);
                // An empty string means there is no cached list, either because no scan has run
                // yet or because a refresh cleared it; a scan then starts behind a progress dialog
                // and reports through handler.
                if (SPUtils.getString(this, SPManager.SP_FILE_NAME, "cachedoclist", "").equals("")) {
                    Log.i("sadasdasdasd",SPUtils.getString(this, SPManager.SP_FILE_NAME, "cachedoclist", ""));
                    initProgress();
                    ScanFileCountUtil.scanFile(handler,switchType);
                } else {
                    String json = SPUtils.getString(this, SPManager.SP_FILE_NAME, "cachedoclist", "");
                    List<DocumentDisplayBean> list1 = JSON.parseArray(json,DocumentDisplayBean.class);
                    // Items are appended, so the list must be empty beforehand; onRefresh clears
                    // it before it calls initData again.
                    list.addAll(list1);
                    Log.i("sadasdasdasd", String.valueOf(list));
                    adapter.setNewData(list);
                }

            } else if(switchType == 7){
                adapter = new DocumentDisplayAdapter(list,switchType);
                if (SPUtils.getString(this, SPManager.SP_FILE_NAME, "cachexlslist", "").equals("")) {
                    Log.i("sadasdasdasd",SPUtils.getString(this, SPManager.SP_FILE_NAME, "cachexlslist", ""));
                    initProgress();
                    ScanFileCountUtil.scanFile(handler,switchType);
                } else {
                    String json = SPUtils.getString(this, SPManager.SP_FILE_NAME, "cachexlslist", "");
                    List<DocumentDisplayBean> list1 = JSON.parseArray(json,DocumentDisplayBean.class);
                    list.addAll(list1);
                    Log.i("sadasdasdasd", String.valueOf(list));
                    adapter.setNewData(list);
                }
            }else if(switchType == 8){
                adapter = new DocumentDisplayAdapter(list,switchType);
                if (SPUtils.getString(this, SPManager.SP_FILE_NAME, "cachepptlist", "").equals("")) {
                    Log.i("sadasdasdasd",SPUtils.getString(this, SPManager.SP_FILE_NAME, "cachepptlist", ""));
                    initProgress();
                    ScanFileCountUtil.scanFile(handler,switchType);
                } else {
                    String json = SPUtils.getString(this, SPManager.SP_FILE_NAME, "cachepptlist", "");
                    List<DocumentDisplayBean> list1 = JSON.parseArray(json,DocumentDisplayBean.class);
                    list.addAll(list1);
                    Log.i("sadasdasdasd", String.valueOf(list));
                    adapter.setNewData(list);
                }
            } else {
                // Any switchType other than 6, 7, 8 or 9 uses the PDF cache key.
                adapter = new DocumentDisplayAdapter(list,switchType);
                if(SPUtils.getString(this, SPManager.SP_FILE_NAME, "cachepdflist", "").equals("")){
                    Log.i("sadasdasdasd",SPUtils.getString(this, SPManager.SP_FILE_NAME, "cachepdflist", ""));
                    initProgress();
                    ScanFileCountUtil.scanFile(handler,switchType);
                }else {
                    String json = SPUtils.getString(this, SPManager.SP_FILE_NAME, "cachepdflist", "");
                    List<DocumentDisplayBean> list1 = JSON.parseArray(json,DocumentDisplayBean.class);
                    list.addAll(list1);
                    Log.i("sadasdasdasd", String.valueOf(list));
                    adapter.setNewData(list);
                }
            }
        }

        // Only pull-to-refresh is active, so onLoadMore below is never triggered.
        fileRefreshLayout.setEnableLoadMore(false);

        fileRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears only the current type's cache, so the initData call below rescans instead
                // of reading stale JSON.
                if (switchType == 6){
                    SPUtils.putString(MyApplication.getContext(), SPManager.SP_FILE_NAME, "cachedoclist", "");
                }else if (switchType == 7){
                    SPUtils.putString(MyApplication.getContext(), SPManager.SP_FILE_NAME, "cachexlslist", "");
                }else if (switchType == 8){
                    SPUtils.putString(MyApplication.getContext(), SPManager.SP_FILE_NAME, "cachepptlist", "");
                }else {
                    SPUtils.putString(MyApplication.getContext(), SPManager.SP_FILE_NAME, "cachepdflist", "");
                }
                list.clear();
                // With the cache now empty, initData builds a new adapter over the cleared list
                // and starts a fresh scan.
                initData();

            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Image mode has no list to filter.
                if (adapter == null) {
                    return;
                }
                List<DocumentDisplayBean> list1 = new ArrayList<>();
                // An empty or whitespace-only query restores the full list.
                if (et_search.getText().toString().trim().equals("")) {
                    adapter.setNewData(list);
                } else {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        // Case-sensitive substring match: the query "rep" matches "report.pdf" but
                        // not "Report.pdf".
                        if (list.get(i3).getName().contains(et_search.getText().toString().trim())) {
                            list1.add(list.get(i3));
                        }
                    }
                    adapter.setNewData(list1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // adapter is null only in image mode, so the list setup is skipped there.
        if (adapter != null) {
            rvMain.setLayoutManager(new LinearLayoutManager(this));
            rvMain.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    showNormalDialogOne(ConverActivity.this, "文件转换", "是否进行转换？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // getData() is read at click time, so position refers to the filtered
                            // list when a search is active.
                            filePath = ConverActivity.this.adapter.getData().get(position).getName();
                            // The index passed here matters only in image mode, where it marks a
                            // flag; for documents up() ignores it.
                            getOSS(ConverActivity.this.adapter.getData().get(position).getFile(), position);
                        }
                    }, null);
                }
            });
        }
    }
    /**
     * Created during construction on the main thread, so its messages run there while the scanner
     * posts from its own thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // what 1 carries one found file; it is appended, and the whole list is given
                    // to the adapter again.
                    list.add((DocumentDisplayBean) msg.obj);
                    adapter.setNewData(list);
                    break;
                case 2:
                    // what 2 marks the end of the scan; the list is saved as JSON under the
                    // current type's key, so the next opening reads the cache instead of scanning.
                    String json = JSON.toJSONString(list);
                    if (switchType == 6){
                        SPUtils.putString("cachedoclist", json);
                    }else if (switchType == 7){
                        SPUtils.putString("cachexlslist", json);
                    }else if (switchType == 8){
                        SPUtils.putString("cachepptlist", json);
                    }else {
                        SPUtils.putString("cachepdflist", json);
                    }
                    // initProgress toggles the dialog, so this call closes the one opened before
                    // the scan.
                    initProgress();
                    fileRefreshLayout.finishRefresh();
                    adapter.setNewData(list);
            }
        }
    };

    @Override
    protected void initNet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick method below.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_gra_back, R.id.conver_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gra_back:
                finish();
                break;
            case R.id.conver_add:
                //选择文件
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // The mime pair below is chosen from switchType; for a type outside 6 to 10,
                // mimeType and mimeType2 keep earlier values, which are null on first use.
                if (position == 0) {
                    intent.setType("application/pdf");
                } else {
                    switch (switchType) {
                        case 6:
                            mimeType = "application/msword";
                            mimeType2 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                            break;
                        case 7:
                            mimeType = "application/vnd.ms-excel";
                            mimeType2 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                            break;
                        case 8:
                            mimeType = "application/vnd.ms-powerpoint";
                            mimeType2 = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                            break;
                        case 9:
                            //选择图片
                            mimeType = "image/jpeg";  //mimeType是图片格式
                            mimeType2 = "image/png";  //mimeType是图片格式
                            break;
                        case 10:
                            mimeType = "application/pdf";
                            mimeType2 = "application/pdf";
                            break;
                    }
                    intent.setType(mimeType);
                    // Both formats are offered, for example .doc and .docx for switchType 6.
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{mimeType, mimeType2});
                }
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Request code 1 sends the picked file to case 1 of onActivityResult.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick in image mode, where the selector opens right away, closes the activity;
        // in a document mode the list stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    Uri uri = data.getData();
                    // Turns the content Uri into a file path so that AliOSS.up can read it; index
                    // 0 is unused for documents.
                    filePath = UriToPathUtil.getImagePathAbove19(this, uri);
                    Log.i("hxl", "filePath==" + filePath);
                    getOSS(filePath, 0);
                }
                break;
                case RESULT_IMAGE: {
                    // A fresh flag list for this selection, filled by getImageUrls with one false
                    // entry per image.
                    isAllFinish = new CopyOnWriteArrayList<>();
                    getImageUrls(data);
                }
                break;
            }
        } else if (requestCode == RESULT_IMAGE) {
            finish();
        }
    }

    private void getImageUrls(Intent data) {
        List<String> paths = ImageSelector.getImagePaths(data);
        // An empty selection starts no upload and no conversion thread.
        if (paths.size() > 0) {
            fileUrls = new ArrayList<>();
            preNames = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                // The flag must exist before getOSS runs, since up() later sets entry i and would
                // fail on a missing index.
                isAllFinish.add(false);
                getOSS(paths.get(i), i);
            }
            // The wait in toConvert runs off the main thread so that the handler and UI are not
            // blocked.
            new Thread(){
                @Override
                public void run() {
                    toConvert();
                }
            }.start();
        }
    }

    private void toConvert() {
        // Each pass starts out as finished and becomes unfinished if any flag is still false.
        boolean isFinish = false;
        // Spins until every flag is true; up() sets an image's flag once it is uploaded.
        while (!isFinish){
            isFinish = true;
            for (Boolean finish : isAllFinish
            ) {
                if (!finish){
                    isFinish = false;
                }
            }
        }
        // Each flag was set only after its address and name were added, so both lists are complete
        // by this point.
        Intent intent = new Intent(ConverActivity.this, StartConvertActivity.class);
        intent.putStringArrayListExtra("fileUrls", fileUrls);
        intent.putExtra("switchType", switchType);
        intent.putExtra("title", title);
        intent.putExtra("normalOrWater", normalOrWater);
        // Only the first name is sent, under the key "preNames", beside the last image's address and
        // name, which the conversion itself reads.
        intent.putExtra("preNames", preNames.get(0));
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("preName", preName);
        startActivity(intent);
    }

    /**
     * 通过路径截取文件名
     */
    public String getFileName(String filePath) {
        // Returns the text after the last '/' with its extension, and needs both a '/' and a '.'
        // somewhere in the path: "/sdcard/a.pdf" gives "a.pdf", "/sdcard/readme" gives null, and
        // "/sd.card/readme" gives "readme".
        int start = filePath.lastIndexOf("/");
        int end = filePath.lastIndexOf(".");
        if (start != -1 && end != -1) {
            return filePath.substring(start + 1, filePath.length());
        } else {
            return null;
        }
    }

    /**
     * Fetches fresh upload credentials for each file, then uploads on a worker thread. On failure
     * the "uploading" dialog is dismissed.
     */
    private void getOSS(String path, int index) {
        // Shown again for each upload; dismissed in Error or after the upload thread finishes.
        showDialog("正在上传...");
        MainImp.getOSSFile(new BaseImp.DataModel<OSSModel>() {
            @Override
            public void Error(String s) {
                dismissDialog();
                ToastUtils.showShortToast(s);
            }

            @Override
            public void Success(OSSModel data) {
                // index is the image's place in isAllFinish.
                up(path, data, index);
            }
        });
    }

    private void up(final String path, final OSSModel data, int index) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Credentials come fresh from each getOSSFile reply, so init runs before every
                // upload.
                AliOSS.init(data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken(), data.getUploadLocation());
                if (AliOSS.up(path, data.getBucket(), data.getObjectKey())) {
                    Log.i("88888", "成功");
                    // The public address is the reply's base followed by "/" and the object key:
                    // base "B" and key "k/1.pdf" give "B/k/1.pdf".
                    String fileUrl = data.getFileUrl() + "/" + data.getObjectKey();
                    Log.i("fileUrl===", fileUrl);
                    dismissDialog();
                    // A document upload starts StartConvertActivity; an image is listed and its flag
                    // set, and toConvert() starts it once every image is uploaded.
                    if (switchType == 9) {
                        //图片转换
                        ConverActivity.this.fileUrl = fileUrl;
                        preName = getFileName(path);
                        Log.i("sfsadd", ConverActivity.this.fileUrl);
                        // Address and name are added in upload-completion order, which can differ
                        // from selection order.
                        fileUrls.add(fileUrl);
                        preNames.add(preName);
                        // Set last, so toConvert only sees true once this image's address and name
                        // are in the lists.
                        isAllFinish.set(index, true);
                    } else {
                        ConverActivity.this.fileUrl = fileUrl;
                        preName = getFileName(path);
                        // Each document upload starts its own StartConvertActivity from this
                        // worker thread.
                        Intent intent = new Intent(ConverActivity.this, StartConvertActivity.class);
                        intent.putExtra("fileUrl", ConverActivity.this.fileUrl);
                        intent.putExtra("switchType", switchType);
                        intent.putExtra("title", title);
                        intent.putExtra("normalOrWater", normalOrWater);
                        intent.putExtra("preName", preName);
                        startActivity(intent);
                    }
                } else {
                    dismissDialog();
                }
            }
        }).start();
    }

    /**
     * @param name1 文件后缀
     * @param name2 文件后缀
     * @return 返回后缀名为name1,name2类型文件的列表
     */
    List<DocumentDisplayBean> getFiles(final String name1, final String name2) {
        Log.i("zby", "开始");
        //外部存储下
        File file = Environment.getExternalStorageDirectory();
        File[] files = file.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(name1) || name.endsWith(name2);
            }
        });
        List<DocumentDisplayBean> list = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            list.add(new DocumentDisplayBean(files[i].getName(),files[i].getPath()));
        }
        Log.i("zby", "结束");
        return list;

    }

    /**
     * A null listener still shows the button, which then just closes the dialog.
     */
    public static void showNormalDialogOne(Context context, String title, String message, DialogInterface.OnClickListener positiveButton, DialogInterface.OnClickListener negativeButton) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
        normalDialog.setTitle(title);
        normalDialog.setMessage(message);
        normalDialog.setPositiveButton("确定", positiveButton);
        normalDialog.setNegativeButton("取消", negativeButton);
        normalDialog.show();
    }
    private void initProgress() {

        // Acts as a toggle: a showing dialog is dismissed, otherwise a new non-cancellable spinner
        // is created and shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog = new ProgressDialog(this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 设置进度条风格，风格为圆形，旋转的
            dialog.setMessage("正在查找...");
            dialog.setTitle("查询本地文件");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false); // 设置是否可以通过点击Back键取消

            dialog.show();
        }

    }

    String  path =  Environment.getExternalStorageDirectory().getPath(); // 获取根目录
    String[] paths = {"/pdf", "/tencent/QQfile_recv", "/tencent/TIMfile_recv", "/tencent/MicroMsg/Weixin", "/tencent/MicroMsg/Download", "/Download", "/UCDownloads", "/QQBrowser", "/netease", "/dingtalk"};

    /**
     * Walks the tree from path on a new thread and reports through handler with the given message
     * code, choosing the suffix from switchType; image mode only closes the progress dialog.
     */
    void getLocalData(String path,int handlerMsg){
        File file = new File(path);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (switchType == 6){
                    FindAllFiles.folderMethod(file, ".doc", handler,handlerMsg);
                }else if (switchType == 7){
                    FindAllFiles.folderMethod(file, ".xls", handler,handlerMsg);
                }else if (switchType == 8){
                    FindAllFiles.folderMethod(file, ".ppt", handler,handlerMsg);
                }else if (switchType == 9){
                    dialog.dismiss();
                }else {
                    FindAllFiles.folderMethod(file, ".pdf", handler, handlerMsg);
                }
            }
        }).start();
    }
}
