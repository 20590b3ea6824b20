/*
 * Shows the result screen after a conversion. It reads the "vip", "url" and "fileName" extras,
 * hides the intro block for members, and asks MainImp for a system value to fill the page-limit
 * notice. The buttons open the VIP page, open the result according to the last four characters of
 * the url, or hand it to FileDownLoadUtil for export. The export reports back through the handler,
 * whose EXPORT_SUCCESS branch shows a toast and returns to MainActivity through backToMain.
 */
package telvotra.net.pdf.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.MainImp;
import telvotra.net.pdf.MainActivity;
import telvotra.net.pdf.R;
import telvotra.net.pdf.model.SystemValueModel;
import telvotra.net.pdf.utils.ContantPath;
import telvotra.net.pdf.utils.StringUtil;
import telvotra.net.pdf.utils.ToastUtils;
import telvotra.net.pdf.utils.newutil.FileDisplayUtils;
import telvotra.net.pdf.utils.newutil.FileDownLoadUtil;

public class ConvertSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_gra_back)
    ImageView ivGraBack;
    @BindView(R.id.tv_gra_title)
    TextView tvGraTitle;
    @BindView(R.id.ll_intro)
    LinearLayout llIntro;
    @BindView(R.id.open_vip)
    TextView openVip;
    @BindView(R.id.open_file)
    TextView openFile;
    @BindView(R.id.export_file)
    TextView exportFile;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_conver_page_num)
    TextView tvConverPageNum;
    private boolean vip;
    private String convetUrl;
    private FileDownLoadUtil ossFileDownLoadUtil;
    private String fileName;


    /**
     * Compared against msg.what in the handler. A message with what 0 counts as a finished export.
     */
    private final int EXPORT_SUCCESS = 0;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case EXPORT_SUCCESS:

                    Log.i("2323", "导出完成");
                    ToastUtils.showShortToast("导出完成,请前往" + ContantPath.FILE_PATH + "文件夹查看");
                    backToMain();


                    break;
            }
        }
    };

    /**
     * 返回到主页
     */
    private void backToMain() {

        Intent intent = new Intent(this, MainActivity.class);
        // Carries the value "converSuccess" to MainActivity. finish() below removes this screen,
        // so the main page is not stacked on top of it.
        intent.putExtra("type", "converSuccess");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();

    }

    /**
     * 获取转换页面的个数
     */
    @Override
    protected void initNet() {
        getConverPageNum();
    }

    private void getConverPageNum() {

        // Asks for system value 5. On success the non-member notice is filled with
        // visitor_page_num, so a value of "3" reads as a limit of the first 3 pages. Both
        // callbacks dismiss the loading dialog. The notice keeps its layout text when the model or
        // the field is empty.
        MainImp.getSystemValue(5, new BaseImp.DataModel<SystemValueModel>() {
            @Override
            public void Error(String message) {
                dismissDialog();

            }

            @Override
            public void Success(SystemValueModel model) {

                dismissDialog();

                if (model != null) {

                    if (StringUtil.isNotNull(model.getVisitor_page_num())) {
                        tvConverPageNum.setText(String.format("您现在还不是会员，只能转换文档前%s页的功能", model.getVisitor_page_num()));
                    }
                }
            }
        });
    }


    @Override
    protected void initData() {

        vip = getIntent().getBooleanExtra("vip", false);
        convetUrl = getIntent().getStringExtra("url");
        // Takes the last four characters of the url, so the url must be non-null and at least four
        // characters long. For ".../result.html" the suffix is "html" and the open button is
        // hidden, leaving only export.
        if (convetUrl.substring(convetUrl.length() - 4, convetUrl.length()).equals("html")){
            openFile.setVisibility(View.INVISIBLE);
        }
        fileName = getIntent().getStringExtra("fileName");

        Log.i("333333", "fileName==" + fileName + "\r\nurl==" + convetUrl);

        tvFileName.setText(fileName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_convert_success;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvGraTitle.setText("转换成功");

        if (vip) {
            llIntro.setVisibility(View.GONE);

        } else {
            llIntro.setVisibility(View.VISIBLE);

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ossFileDownLoadUtil = new FileDownLoadUtil(this);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always goes through backToMain, so the main page gets the success marker. Other keys
        // keep their usual handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 页面按钮点击处理
     */
    @OnClick({R.id.iv_gra_back, R.id.open_vip, R.id.open_file, R.id.export_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gra_back:
                backToMain();
                break;
            case R.id.open_vip:

                Intent intent = new Intent(this, VipActivity.class);
                intent.putExtra("fromSource", "convert");
                startActivity(intent);
                // Closing this screen means leaving the VIP page does not come back to the result.
                finish();
                break;
            case R.id.open_file:

                String fileStyle = convetUrl;
                Log.i("assad", fileStyle);
                // Uses the same four-character suffix as initData. "a.png" gives ".png" and opens
                // PictureActivity, and "html" is downloaded in open mode. ".zip" is refused with a
                // toast. Any other ending, such as "docx" from "a.docx", passes the remote url to
                // FileDisplayUtils.
                fileStyle = convetUrl.substring(fileStyle.length() - 4, fileStyle.length());
                Log.i("assad", fileStyle);
                if (fileStyle.equals(".png")) {
                    Intent intent1 = new Intent(this, PictureActivity.class);
                    intent1.putExtra("htmlData", convetUrl);
                    intent1.putExtra("title", fileName);
                    startActivity(intent1);

                } else if (fileStyle.equals("html")) {
                    ossFileDownLoadUtil.ExportOrOpenFile(fileName, convetUrl, handler, 0, "open");
                } else if (fileStyle.equals(".zip")) {
                    Log.i("assad", "暂不支持查看的文件格式");
                    ToastUtils.showLongToast("暂不支持查看的文件格式");
                } else {

                    FileDisplayUtils.displayDocUrl(this, convetUrl);
                }

                break;
            case R.id.export_file:

                // The handler goes with the request. A reply whose what equals EXPORT_SUCCESS
                // names the target folder and returns to the main page.
                ossFileDownLoadUtil.ExportOrOpenFile(fileName, convetUrl, handler, 0, "export");
                Log.e("TAG", "sl" + fileName + convetUrl + handler + 0);

                break;
        }
    }
}
