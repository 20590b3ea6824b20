/*
 * Shows one feedback thread: the question with its pictures and the replies, loaded page by page.
 * It also lets the user send a new message with up to three pictures, and both happen only when
 * the "type" extra is "detail"; otherwise only the send part is used. Picked images are gathered
 * in onActivityResult into the adapter's list and into submitUpLoadList. On submit, text alone
 * goes straight to FeedBackImp.upLoadPicList. With pictures, the path is upLoadImg, then
 * MainImp.getOSS, then upload (Luban compression), then one up thread per compressed file. The
 * message is sent with the collected URLs once every file is uploaded.
 */
package telvotra.net.pdf.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import gallery.demo.com.gallery.model.GalleryPhotoModel;
import gallery.demo.com.gallery.view.GalleryView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.FeedBackImp;
import telvotra.net.pdf.Interface.MainImp;
import telvotra.net.pdf.Interface.UserImp;
import telvotra.net.pdf.R;
import telvotra.net.pdf.adapter.FeedBackImgAdapter;
import telvotra.net.pdf.adapter.FeedBackReplyAdapter;
import telvotra.net.pdf.adapter.FeedBackSubmitAdapter;
import telvotra.net.pdf.customView.SpacesItemDecoration;
import telvotra.net.pdf.model.FeedBackDetailModel;
import telvotra.net.pdf.model.OSSModel;
import telvotra.net.pdf.newproject.FeedBackGridAdapter;
import telvotra.net.pdf.utils.AliOSS;
import telvotra.net.pdf.utils.StatusBarUtil;
import telvotra.net.pdf.utils.StringUtil;
import telvotra.net.pdf.utils.ToastUtils;

public class FeedBackDetailActivity extends BaseActivity {
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.rlv_feed_back_img)
    RecyclerView rlvFeedBackImg;
    @BindView(R.id.feedback_grid_view)
    GridView feedbackGridView;
    @BindView(R.id.rlv_feed_back_reply)
    RecyclerView rlvFeedBackReply;
    @BindView(R.id.feedBack_old_question)
    TextView feedBackOldQuestion;
    @BindView(R.id.et_submit_question)
    EditText etSubmitQuestion;
    @BindView(R.id.rlv_feed_back_submit)
    RecyclerView rlvFeedBackSubmit;
    @BindView(R.id.bt_bottom_submit)
    Button btBottomSubmit;
    @BindView(R.id.feedback_refreshLayout)
    SmartRefreshLayout feedbackRefreshLayout;
    @BindView(R.id.feedback_gallery_view)
    GalleryView feedbackGalleryView;
    @BindView(R.id.ll_feed_back)
    LinearLayout llFeedBack;
    @BindView(R.id.feedback_root_view)
    RelativeLayout feedbackRootView;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    /**
     * Rebuilt on each successful load that returns replies; reply item taps go through its
     * listener set in getData.
     */
    private FeedBackReplyAdapter feedBackReplyAdapter;
    /**
     * Page counter for the detail request; starts at 1, and onLoadMore raises it only while it is
     * below totalPages.
     */
    private int pageNum = 1;
    private FeedBackDetailModel mFeedBackDetailModel;
    private FeedBackGridAdapter feedBackGridAdapter;
    /**
     * Comes from the "id" extra with default 0. Outside detail mode it is replaced by -1, and
     * every submission sends it.
     */
    private int id;
    private int totalPages;
    private String content;
    /**
     * Holds the "type" extra; only the exact value "detail" turns on loading of the question and
     * replies.
     */
    private String detail;
    private FeedBackImgAdapter feedBackImgAdapter;
    private FeedBackSubmitAdapter feedBackSubmitAdapter;
    /**
     * Gallery models built from the question's picture URLs. Taps in the question grid and in
     * reply items both open the gallery over this list.
     */
    private List<GalleryPhotoModel> feedBackClickImgList = new ArrayList<>();
    private List<GalleryPhotoModel> feedBackSubmitImgList = new ArrayList<>();
    /**
     * Picture URLs of the question, shared by feedBackImgAdapter and the grid adapter, so both
     * render the same list object.
     */
    private List<String> feedBackImgList = new ArrayList<>();
    private List<String> feedBackReplyList = new ArrayList<>();
    private List<String> feedBackSubmitList = new ArrayList<>();
    /**
     * Set to the list the submit adapter passes to its add and delete callbacks. Adds in
     * onActivityResult therefore change that same list object.
     */
    private List<String> totalSubmitImgList = new ArrayList<>();
    /**
     * Local paths picked on this screen and not deleted since. These files get compressed and
     * uploaded, and its size is the URL count that up waits for before sending.
     */
    private ArrayList<String> submitUpLoadList = new ArrayList<>();
    List<File> originPhotos = new ArrayList<>();

    /**
     * Size of the adapter's list when the add tile was tapped; onActivityResult uses it to keep
     * the total at three.
     */
    private int totalSubmitSize;

    @Override
    protected void initNet() {

    }

    @Override
    protected void initData() {
        content = getIntent().getStringExtra("content");
        // A missing "id" extra gives 0.
        id = getIntent().getIntExtra("id", 0);
        detail = getIntent().getStringExtra("type");
        Log.i("234", "type==" + detail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initPermission();
        header.setText("问题反馈");
        ivLoginBack.setVisibility(View.VISIBLE);
        StatusBarUtil.setStatusTextColor(true, this);
        // StringUtil.isEqual compares against "detail". Only that mode builds the question and
        // reply views and starts loading; any other value hides the thread block.
        if (StringUtil.isEqual(detail, "detail")) {
            initReplyRlv();
            initRefreshLayout();
        } else {
            // A send from this mode carries -1 as its id instead of the extra's value.
            id = -1;
            llFeedBack.setVisibility(View.GONE);
        }
        // The submit grid is built in both modes, since either one can send a message.
        initSubmitRlv();

    }

    @TargetApi(23)
    private void initPermission() {
        // Only asks for storage write permission when it is missing. Setup goes on without waiting
        // for the answer, and getPath later writes compressed images under external storage.
        int permission_sdcard = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission_sdcard != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，申请权限。
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    private void initSubmitRlv() {
        rlvFeedBackSubmit.setNestedScrollingEnabled(false);
        // Three columns, matching the three-picture cap.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rlvFeedBackSubmit.addItemDecoration(new SpacesItemDecoration(10));
        feedBackSubmitAdapter = new FeedBackSubmitAdapter(this, feedBackSubmitList);
        rlvFeedBackSubmit.setLayoutManager(gridLayoutManager);
        rlvFeedBackSubmit.setAdapter(feedBackSubmitAdapter);
        feedBackSubmitAdapter.setOnItemClickListener(new FeedBackSubmitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<String> mDefaultList, int posoition) {
                // feedBackSubmitImgList is rebuilt from the tapped list on every tap before the
                // gallery opens at posoition.
                feedBackSubmitImgList.clear();
                for (int i = 0; i < mDefaultList.size(); i++) {
                    feedBackSubmitImgList.add(new GalleryPhotoModel(mDefaultList.get(i)));
                }
                feedbackGalleryView.showPhotoGallery(posoition, feedBackSubmitImgList, ((ImageView) view));

            }
        });
        feedBackSubmitAdapter.setOnItemAddListener(new FeedBackSubmitAdapter.OnItemAddListener() {
            @Override
            public void onItemAdd(ImageView ivItemAdd, List<String> mDefaultList, int posoition) {
                // Keeps the adapter's list and its size at the moment of the tap. onActivityResult
                // needs both to drop repeats and to cap the total.
                totalSubmitImgList = mDefaultList;
                totalSubmitSize = mDefaultList.size();
                // With three pictures already present, the tap does nothing.
                if (totalSubmitSize < 3) {
                    Intent intent = new Intent(FeedBackDetailActivity.this, MultiImageSelectorActivity.class);
                    intent.putExtra("select_count_mode", 1);
                    intent.putExtra("max_select_count", 3);
                    intent.putExtra("show_camera", false);
                    // mResults goes to the picker as its starting selection. The picker's max of 3
                    // bounds one pick, not the total, which onActivityResult caps.
                    intent.putStringArrayListExtra("select_result", mResults);
                    startActivityForResult(intent, REQUEST_IMAGE);
                }
            }
        });
        feedBackSubmitAdapter.setOnItemDeleteListener(new FeedBackSubmitAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(ImageView imgDelete, List<String> mDefaultList, int posoition) {
                int j = 0;
                totalSubmitImgList = mDefaultList;
                Log.i("sssssd", "materialUploadList.size==" + submitUpLoadList.size());
                // Finds the index in submitUpLoadList of the path at posoition in the adapter's
                // list. If the path occurs twice, the last match wins.
                for (int i = 0; i < submitUpLoadList.size(); i++) {
                    if (submitUpLoadList.get(i).equals(totalSubmitImgList.get(posoition))) {
                        Log.i("sssssd", "i==" + i);
                        j = i;
                    }
                }
                // Removes by index from the adapter's list first. The matching path is then
                // removed from submitUpLoadList so the upload count stays equal to the shown
                // pictures.
                totalSubmitImgList.remove(posoition);
                feedBackSubmitAdapter.notifyItemRemoved(posoition);
                submitUpLoadList.remove(j);
                Log.i("sssssd", "materialUploadList.size2==" + submitUpLoadList.size());
            }
        });
    }

    private void initGrid() {
        feedBackGridAdapter = new FeedBackGridAdapter(this, feedBackImgList);
        feedbackGridView.setAdapter(feedBackGridAdapter);
    }

    private void initRefreshLayout() {
        feedbackRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads the next page while pages remain; otherwise it marks the list as finished
                // and ends the load-more animation.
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
                // A pull to refresh reloads with the current pageNum; it does not reset the
                // counter.
                getData(refreshLayout);
            }
        });
        // First load passes null because no gesture started it, which is why Success and Error
        // check refreshLayout before finishing it.
        getData(null);
    }

    private void getData(RefreshLayout refreshLayout) {
        UserImp.getFeedBackListDetail(id, new BaseImp.DataModel<FeedBackDetailModel>() {
            @Override
            public void Error(String s) {
                ToastUtils.showShortToast(s);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void Success(FeedBackDetailModel data) {
                mFeedBackDetailModel = data;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (data != null) {
                    // A new grid adapter is made on every success. It wraps the same
                    // feedBackImgList that is refilled below.
                    feedBackGridAdapter = new FeedBackGridAdapter(FeedBackDetailActivity.this, feedBackImgList);
                    feedbackGridView.setAdapter(feedBackGridAdapter);
                    // The empty-string prefix turns the content into text; a null content shows as
                    // "null".
                    feedBackOldQuestion.setText("" + data.getParent().getContent());
                    // Page 1 replaces the question's pictures and their gallery models. Later
                    // pages append to them instead.
                    if (pageNum == 1) {
                        if (feedBackImgList.size() > 0) {
                            feedBackImgList.clear();
                        }
                        feedBackImgList.addAll(data.getParent().getPics());
                        feedBackClickImgList.clear();
                        for (int i = 0; i < data.getParent().getPics().size(); i++) {
                            feedBackClickImgList.add(new GalleryPhotoModel(data.getParent().getPics().get(i)));
                        }
                        for (int i = 0; i < data.getResult().size(); i++) {
                            // Each reply's picture URLs are added to feedBackReplyList; the list
                            // is not cleared here, so each page-1 load adds another copy.
                            feedBackReplyList.addAll(data.getResult().get(i).getPics());
                        }
                    } else {
                        // On later pages an empty picture list marks the list as having no more
                        // data.
                        if (feedBackImgList.size() == 0) {
                            feedbackRefreshLayout.setNoMoreData(true);
                        } else {
                            feedBackImgList.addAll(data.getParent().getPics());
                            for (int i = 0; i < data.getParent().getPics().size(); i++) {
                                feedBackClickImgList.add(new GalleryPhotoModel(data.getParent().getPics().get(i)));
                            }
                        }
                        // Later pages come from onLoadMore, which passes a non-null layout.
                        refreshLayout.finishLoadMore();
                    }
                    Log.i("23423423", "feedBackImgList==" + feedBackImgList.size());
                    // feedBackImgAdapter exists only after initReplyRlv, which runs in detail
                    // mode, the only mode that calls getData.
                    feedBackImgAdapter.notifyDataSetChanged();
                    if (data.getResult() != null && data.getResult().size() > 0) {
                        // The adapter gets the gallery view so reply items can open pictures
                        // themselves.
                        feedBackReplyAdapter = new FeedBackReplyAdapter(FeedBackDetailActivity.this, data.getResult(), feedbackGalleryView);
                        rlvFeedBackReply.setAdapter(feedBackReplyAdapter);
                        feedBackReplyAdapter.setOnItemClickListener(new FeedBackReplyAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, List<String> mDefaultList, int posoition) {
                                // Opens the gallery over feedBackClickImgList at the tapped
                                // position, not over mDefaultList.
                                feedbackGalleryView.showPhotoGallery(posoition, feedBackClickImgList, ((ImageView) view));
                            }
                        });
                    } else {
                        // With no replies, the reply block is hidden.
                        llReply.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    private void initReplyRlv() {
        rlvFeedBackImg.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rlvFeedBackImg.setLayoutManager(gridLayoutManager);
        feedBackImgAdapter = new FeedBackImgAdapter(this, feedBackImgList);
        rlvFeedBackImg.setAdapter(feedBackImgAdapter);
        feedBackImgAdapter.setOnItemClickListener(new FeedBackImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<String> mDefaultList, int posoition) {
                feedbackGalleryView.showPhotoGallery(posoition, feedBackClickImgList, ((ImageView) view));
            }
        });

        // Replies scroll with the page, stacked in a single column.
        rlvFeedBackReply.setNestedScrollingEnabled(false);
        rlvFeedBackReply.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlvFeedBackReply.setLayoutManager(linearLayoutManager);
    }

    /**
     * Request code for the image picker, checked in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 1;
    /**
     * Starting selection handed to the picker; each picker result replaces it.
     */
    private ArrayList<String> mResults = new ArrayList<>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    mResults = data.getStringArrayListExtra("select_result");
                    // The picker hands back the earlier picks it was given as well; only the new
                    // ones are added below.
                    mResults.removeAll(totalSubmitImgList);
                    // Caps the total at three. Example: two pictures present and two new picks
                    // give 2 + 2 > 3, so l = 1 and only the first new pick is added. With one
                    // present and two picked, 1 + 2 = 3 and both are added.
                    if (totalSubmitSize + mResults.size() > 3) {
                        if (totalSubmitSize < 3) {
                            int l = 3 - totalSubmitSize;
                            for (int k = 0; k < l; k++) {
                                totalSubmitImgList.add(mResults.get(k));
                                submitUpLoadList.add(mResults.get(k));
                            }
                        }

                    } else {
                        for (int j = 0; j < mResults.size(); j++) {
                            totalSubmitImgList.add(mResults.get(j));
                            submitUpLoadList.add(mResults.get(j));
                        }

                    }
                    // The adapter is told to show delete marks and is given the new picks before
                    // it redraws.
                    feedBackSubmitAdapter.setShowDelete(true);
                    feedBackSubmitAdapter.setMaterilAddList(mResults);
                    feedBackSubmitAdapter.notifyDataSetChanged();

                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_login_back, R.id.bt_bottom_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.bt_bottom_submit:
                // The empty check uses the trimmed text, but the sends below use the text as
                // typed.
                String strContent = etSubmitQuestion.getText().toString().trim();
                if (TextUtils.isEmpty(strContent) || strContent.equals("")) {
                    Toast.makeText(this, "内容不可为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // No pictures, so the message goes at once with an empty URL list and no OSS step.
                if (submitUpLoadList.size() == 0) {
                    List<String> submitdrawings = new ArrayList<>();
                    FeedBackImp.upLoadPicList(etSubmitQuestion.getText().toString(), submitdrawings, id, new BaseImp.DataString() {
                        @Override
                        public void Error(String s) {
                            // On failure only the dialog is dismissed; the typed text and pictures
                            // stay.
                            dismissDialog();
                        }

                        @Override
                        public void Success(String s) {
                            Log.i("2342342", "material上传成功");
                            ToastUtils.showShortToast("反馈成功");
                            // Detail mode reloads the thread to show the new message; otherwise
                            // the screen closes.
                            if (StringUtil.isEqual(detail, "detail")) {
                                feedbackRefreshLayout.autoRefresh();
                            } else {
                                finish();
                            }
                        }
                    });
                } else {
                    upLoadImg();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片
     */
    private void upLoadImg() {
        // The URLs of an earlier submission are dropped, so the count below starts from 0.
        submitdrawings.clear();
        // The dialog covers the credential request and is dismissed in both callbacks, before any
        // upload starts.
        showDialog();
        // Fetches the OSS credentials and target fields that every later upload of this send uses.
        MainImp.getOSS(new BaseImp.DataModel<OSSModel>() {
            @Override
            public void Error(String s) {
                dismissDialog();
                ToastUtils.showShortToast(s);
            }

            @Override
            public void Success(OSSModel data) {
                dismissDialog();
                // The upload starts only if there are images to upload.
                if (submitUpLoadList.size() > 0) {
                    upload(submitUpLoadList, data);
                }
            }
        });
    }


    /**
     * Public URLs of the files uploaded during the current send. It is cleared at the start of
     * each send and guarded by its own lock in up.
     */
    List<String> submitdrawings = new ArrayList<>();

    /**
     * 鲁班压缩
     */
    private void upload(ArrayList<String> mResults, OSSModel data) {
        // Compresses each picked file into getPath() and calls onSuccess once per file. The image
        // upload therefore starts per file as each compression ends, not after the whole batch.
        Luban.with(this)
                .load(mResults)
                .putGear(3)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Paths that are empty or end in .gif (any case) are passed by the
                        // predicate as not to be compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i("2342342", "file==" + file);
                        // The OSSModel from getOSS is passed through so each thread can set up its
                        // own upload.
                        up(file, data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "error000" + e.getMessage());
                        // A failed compression only shows a toast. No URL is added for that file,
                        // so the count in up stays short of the total.
                        ToastUtils.showShortToast("图片压缩失败");
                    }
                }).launch();
    }

    private String getPath() {
        // The folder under external storage where Luban writes its output.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        // mkdirs returns false when the folder already exists, so the result is ignored and the
        // path is returned either way.
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * 上传阿里云OSS
     */
    private void up(File file, OSSModel data) {
        // The OSS upload runs on a new worker thread, one per compressed file. submitdrawings is
        // shared by these threads, so each adds its URL and checks the count under its lock.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // OSS is set up from the short-lived credentials in data before each upload. The
                // bucket comes from data, and each file goes under the object key from data.
                String objectKey = data.getObjectKey() + "/" + file.getName();
                AliOSS.init(data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken(), data.getUploadLocation());
                if (AliOSS.up(file.getAbsolutePath(), data.getBucket(), objectKey)) {
                    // Each compressed file that uploads adds one URL. The feedback is sent only
                    // once the count equals submitUpLoadList.size(), so it goes out after the
                    // last upload finishes.
                    synchronized (submitdrawings) {
                        // The public URL is built from the file URL base and the same object key
                        // used for the upload.
                        submitdrawings.add(data.getFileUrl() + "/" + objectKey);
                        if (submitUpLoadList.size() > 0) {
                            // Example: with three pictures, the first two threads add URLs 1 and 2
                            // and send nothing. The third makes the count 3 and sends all three
                            // URLs. Because the check runs under the lock, only one thread sees
                            // the count reach the total.
                            if (submitdrawings.size() == submitUpLoadList.size()) {
                                // Sends the typed text, the collected URLs and id from the worker
                                // thread, inside the lock.
                                FeedBackImp.upLoadPicList(etSubmitQuestion.getText().toString(), submitdrawings, id, new BaseImp.DataString() {
                                    @Override
                                    public void Error(String s) {
                                        dismissDialog();
                                    }

                                    @Override
                                    public void Success(String s) {
                                        // As with a text-only send, detail mode reloads the thread
                                        // and the other mode closes the screen.
                                        if (StringUtil.isEqual(detail, "detail")) {
                                            Log.i("2342342", "material上传成功");
                                            ToastUtils.showShortToast("反馈成功");
                                            feedbackRefreshLayout.autoRefresh();
                                        } else {
                                            finish();
                                        }

                                    }
                                });
                            }
                        }
                    }

                    // Logs the URL count after the lock is released, so other threads may already
                    // have changed it.
                    Log.i("99999", "size==" + submitdrawings.size());
                }
            }
        }).start();
    }

}
