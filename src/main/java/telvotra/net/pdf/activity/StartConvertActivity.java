/*
 * Runs one conversion screen. It reads the source file, output names and target format from the
 * launching Intent, and on confirm it submits either a plain conversion or a watermark job that
 * first asks for the watermark text. Each submitted job's id is then polled through
 * ConvertImp.querry, once a second via the Handler. Polling stops at state 2, which opens
 * ConvertSuccessActivity and finishes this screen, or at state 0, which shows a failure and
 * re-enables the button. The isVip flag, set by initNet and by the payment event, decides whether
 * confirming converts at once or asks channelCheck first. The submit callbacks and the polling
 * loop share convertModel and type.
 */
package telvotra.net.pdf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.ConvertImp;
import telvotra.net.pdf.Interface.MainImp;
import telvotra.net.pdf.R;
import telvotra.net.pdf.customView.AddWaterMarkDialog;
import telvotra.net.pdf.customView.NumberTextView;
import telvotra.net.pdf.model.ChannelModel;
import telvotra.net.pdf.model.ConvertModel;
import telvotra.net.pdf.model.QuerryModel;
import telvotra.net.pdf.model.VipStatusModel;
import telvotra.net.pdf.newproject.EventClass;
import telvotra.net.pdf.utils.StatusBarUtil;
import telvotra.net.pdf.utils.StringUtil;
import telvotra.net.pdf.utils.ToastUtils;

public class StartConvertActivity extends BaseActivity {

    @BindView(R.id.img_progress)
    ImageView imgProgress;
    @BindView(R.id.iv_gra_back)
    ImageView ivGraBack;
    @BindView(R.id.tv_gra_title)
    TextView tvGraTitle;
    @BindView(R.id.tv_progress)
    NumberTextView tvProgress;
    @BindView(R.id.iv_converting)
    ImageView ivConverting;
    @BindView(R.id.conver_intro)
    TextView converIntro;
    @BindView(R.id.bt_confirm_convert)
    Button btConfirmConvert;


    /**
     * Spins imgProgress using the R.anim.roate resource. It is started with animation2 when a job
     * is submitted and cancelled on errors, on a final result and in onDestroy.
     */
    private Animation animation1;
    private RotateAnimation animation2;
    /**
     * normalOrWater equal to "water" selects the watermark path; any other value, null included,
     * selects plain conversion.
     */
    private String title, fileUrl,normalOrWater, preName,preNames;
    private ArrayList<String> fileUrls;
    private String convertName;
    private ArrayList<String> convertNames;
    /**
     * Taken from the Intent's "switchType" extra, defaulting to 0. It picks endName and is sent
     * with a plain conversion. For a watermark job, 9 means every entry of fileUrls is submitted.
     */
    private int switchType;
    private String endName;
    /**
     * Marks the delayed poll message. handleMessage matches the literal 0, so this value must stay
     * 0.
     */
    private final int CONVERTING = 0;
    /**
     * Latest job returned by a submit call; the delayed poll re-queries its id.
     */
    private ConvertModel convertModel;
    private boolean isVip = false;

    /**
     * Set to 0 for plain conversion and 1 for watermark, and passed on every querry call.
     */
    private int type =0;
    private String waterMark="";
    private String convetUrl;

    /**
     * The request is asynchronous, so isVip stays false until it answers. A null body or an error
     * leaves isVip unchanged. Otherwise vip 0 gives false and any other value gives true.
     */
    @Override
    protected void initNet() {
        MainImp.getVipStatus(new BaseImp.DataModel<VipStatusModel>() {
            @Override
            public void Success(VipStatusModel data) {
                if (data != null) {
                    if (data.getVip() == 0) {
                        isVip = false;
                    } else {
                        isVip = true;
                    }
                }
            }

            @Override
            public void Error(String error) {
            }
        });
    }
    /**
     * Opens VipActivity with the fromSource extra "startConvert", so that screen knows where the
     * request came from.
     */
    private void toOpenVip() {
        Intent intent = new Intent(this, VipActivity.class);
        intent.putExtra("fromSource", "startConvert");
        startActivity(intent);
    }
    /**
     * Picks the output extension from switchType: 0 gives ".docx", 1 ".xls", 2 ".pptx", 3 ".txt",
     * 4 ".html", 5 ".zip" and 6 to 10 ".pdf". Any other value leaves endName null, and string
     * joins then print "null".
     */
    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        fileUrl = getIntent().getStringExtra("fileUrl");
        fileUrls = getIntent().getStringArrayListExtra("fileUrls");
        switchType = getIntent().getIntExtra("switchType", 0);
        normalOrWater= getIntent().getStringExtra("normalOrWater");
        preName = getIntent().getStringExtra("preName");
        preNames = getIntent().getStringExtra("preNames");
        convertNames = new ArrayList<>();
        // Only one name is ever added, so convertNames holds at most one entry.
        if(preNames!=null){
            convertNames.add(preNames.contains(".") ? preNames.substring(0,preNames.indexOf(".")) : preNames);
        }
        // Keeps the text before the first dot, so "a.b.pdf" becomes "a"; a name without a dot is
        // kept whole.
        if(preName!=null){
            convertName = preName.contains(".") ? preName.substring(0,preName.indexOf(".")) : preName;
        }
        Log.i("ddddd","switchType==="+switchType);
        Log.i("ddddd","normalOrWater==="+normalOrWater);
        switch (switchType) {
            case 0:
                endName = ".docx";
                break;
            case 1:
                endName = ".xls";
                break;
            case 2:
                endName = ".pptx";
                break;
            case 3:
                endName = ".txt";
                break;
            case 4:
                endName = ".html";
                break;
            case 5:
                endName = ".zip";
                break;
            case 6:
                endName = ".pdf";
                break;
            case 7:
                endName = ".pdf";
                break;
            case 8:
                endName = ".pdf";
                break;
            case 9:
                endName = ".pdf";
                break;
            case 10:
                endName = ".pdf";
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_convert;
    }

    /**
     * Reads values set in initData, so initData must have run first. For example, preName
     * "report.pdf" with switchType 0 shows "report.pdf转换为report.docx".
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvGraTitle.setText(title);
        StringBuilder sb = new StringBuilder();
        for(String convert:convertNames){
            sb.append(convert).append(endName+",");
        }
        if(switchType==9){
            converIntro.setText(preName + "转换为"+convertName+endName);

        }else{
            converIntro.setText(preName + "转换为"+convertName + endName);

        }
        // Both animations must exist before the first confirm, since each start path passes them
        // to startAnimation.
        initAnimation();

    }

    private void initAnimation() {
        animation1 = AnimationUtils.loadAnimation(this, R.anim.roate);
        LinearInterpolator lin = new LinearInterpolator();
        //LinearInterpolator为匀速效果，Accelerateinterpolator为加速效果、DecelerateInterpolator为减速效果
        animation1.setInterpolator(lin);

        //--------animation2------------------------------------------------------
        animation2 = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//中心点是自己
        // One full turn every 2500 ms, about the view's own centre, restarting from 0 forever
        // until cancelled.
        animation2.setDuration(2500);
        animation2.setFillAfter(true);
        animation2.setRepeatMode(Animation.RESTART);
        animation2.setInterpolator(new LinearInterpolator());
        animation2.setRepeatCount(Animation.INFINITE);
    }
    /**
     * Makes the counter rise from 0 to 98. Request errors call tvProgress.stop().
     */
    public synchronized void setTvProgress() {
        tvProgress.rise(0, 98);// 增长
        tvProgress.rise();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onMessageRead receive payment events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        StatusBarUtil.setStatusTextColor(false, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_gra_back, R.id.bt_confirm_convert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gra_back:
                finish();
                break;
            case R.id.bt_confirm_convert:
                // Non-VIP users still convert when channelCheck reports a status other than 0;
                // status 0 opens the VIP screen. A null body does nothing and an error is shown;
                // the button stays enabled.
                if(isVip){
                    startConvert();
                }else{
                    MainImp.channelCheck(new BaseImp.DataModel<ChannelModel>() {
                        @Override
                        public void Success(ChannelModel data) {
                            if (data != null) {
                                if (data.getStatus() == 0) {
                                    //显示不是vip
                                    toOpenVip();
                                }else{
                                    //可以转化添加水印
                                    startConvert();
                                }
                            }
                        }
                        @Override
                        public void Error(String error) {
                            ToastUtils.showShortToast(error);
                        }
                    });
                }

                break;
        }
    }

    /**
     * Stores type before any request, because querryConvertResult and the handler's re-poll read
     * it later.
     */
    private void startConvert() {
        if (StringUtil.isEqual(normalOrWater, "water")){
            type=1;
            showAddDialog();
        }else{
            type=0;
            normalConvert();
        }
    }

    /**
     * Nothing is submitted until the dialog reports a confirm. For switchType 9, each URL in
     * fileUrls gets its own request, and each success stores its job in the shared convertModel.
     */
    private void showAddDialog() {
        AddWaterMarkDialog addWaterMarkDialog = new AddWaterMarkDialog(this);
        addWaterMarkDialog.show();
        addWaterMarkDialog.setOnConfirmListener(new AddWaterMarkDialog.onConfirmListener() {
            @Override
            public void onConfirm(String title) {
                // Disabling first keeps a second tap from starting a parallel job while this one
                // runs.
                btConfirmConvert.setEnabled(false);
                waterMark = title;
                imgProgress.startAnimation(animation1);
                ivConverting.startAnimation(animation2);
                setTvProgress();
                if(switchType!=9){
                    addWaterMark(fileUrl,waterMark);
                }else{
                    for(String fileUrl:fileUrls){
                        addWaterMark(fileUrl,waterMark);
                    }
                }


            }
        });
    }

    /**
     * Uses convertName as the output name for each URL. A null success body starts no poll, so the
     * animations keep running and the button stays disabled.
     */
    private void addWaterMark(String fileUrl,String waterMark) {
        ConvertImp.PDFAddWaterMark(convertName, fileUrl, waterMark, new BaseImp.DataModel<ConvertModel>() {
            @Override
            public void Success(ConvertModel data) {
                if (data != null) {
                    convertModel = data;
                    querryConvertResult(convertModel,type);
                }
            }

            @Override
            public void Error(String error) {
                // A failed request restores the button, so the user can confirm again.
                animation1.cancel();
                animation2.cancel();
                tvProgress.stop();
                btConfirmConvert.setEnabled(true);
                ToastUtils.showShortToast(error);
            }
        });
    }

    //普通转换
    private void normalConvert() {
        btConfirmConvert.setEnabled(false);
        imgProgress.startAnimation(animation1);
        ivConverting.startAnimation(animation2);
        setTvProgress();

        org.json.JSONArray jsonFileUrls = new org.json.JSONArray(fileUrls);
        org.json.JSONArray jsonConvertNames = new JSONArray(convertNames);
        Log.d("StartConvertActivity", "fileUrls:" + jsonFileUrls.toString() + ",ConvertNames:" + jsonConvertNames.toString());
        String convertFdf = "fileUrls:" + jsonFileUrls.toString() + ",ConvertNames:" + jsonConvertNames.toString();
        if(switchType==9){
            convertFdf = fileUrl;
        }else{
            convertFdf = fileUrl;
        }
        ConvertImp.normalConvert(convertFdf , convertName, switchType, new BaseImp.DataModel<ConvertModel>() {
            @Override
            public void Error(String msg) {
                // A failed request restores the button, so the user can confirm again.
                dismissDialog();
                animation1.cancel();
                animation2.cancel();
                tvProgress.stop();
                btConfirmConvert.setEnabled(true);
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void Success(ConvertModel data) {
                // The button stays disabled while the job is polled; only a failure state or an
                // error re-enables it.
                btConfirmConvert.setEnabled(false);
                if (data != null) {
                    convertModel = data;
                    querryConvertResult(convertModel,type);
                }
            }
        });
    }

    //查询转换结果
    private void querryConvertResult(ConvertModel data,int type) {
        //通过id查询转换结果
        ConvertImp.querry(String.valueOf(data.getId()),type, new BaseImp.DataModel<QuerryModel>() {
            @Override
            public void Error(String msg) {
                animation1.cancel();
                animation2.cancel();
                tvProgress.stop();
                btConfirmConvert.setEnabled(true);
            }

            @Override
            public void Success(QuerryModel data) {
                // An answer after the screen is closed starts no further step.
                if (isDestroyed()) {
                    return;
                }
                Log.i("2342342", "status==" + data.getState()+"");
                if (data.getState() == 2) {//转换成功
                    animation1.cancel();
                    animation2.cancel();
                    dismissDialog();
                    String url = data.getUrl();
                    Intent intent = new Intent(StartConvertActivity.this, ConvertSuccessActivity.class);
                    intent.putExtra("vip", isVip);
                    intent.putExtra("url", url);
                    // For switchType 9 with no preName, the first entry of convertNames names the
                    // result.
                    if(convertName==null && switchType==9){
                        convertName = convertNames.get(0);//图片转换这是个坑，个例需要默认自己赋值
                    }
                    // For example, "report" plus ".docx" passes "report.docx".
                    intent.putExtra("fileName", convertName + endName);
                    startActivity(intent);
                    Log.i("8888", "url==" + url);
                    // Finishing means Back on the result screen does not return to this finished
                    // job.
                    finish();
                } else if (data.getState() == 0) {//转换失败
                    dismissDialog();
                    animation1.cancel();
                    animation2.cancel();
                    ToastUtils.showShortToast("转换失败,请稍后再试");
                    btConfirmConvert.setEnabled(true);
                } else {//转换中
                    // Every in-progress answer shows the dialog and toast again, roughly once per
                    // second.
                    showDialog("转换中...");
                    ToastUtils.showShortToast("转换中,请稍后...");
                    // The what value 0 is matched by case 0 in the handler, which re-runs the
                    // query with the stored convertModel and type.
                    Message msg = new Message();
                    msg.what = CONVERTING;
                    handler.sendMessageDelayed(msg, 1000);
                }
            }
        });
    }

    /**
     * Created with no looper argument, so it uses the creating thread's looper, here the main
     * thread. Each re-poll runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    querryConvertResult(convertModel,type);
                    break;
            }
        }
    };

    private final String TAG = "StartConvertActivity";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (animation1 != null) {
            animation1.cancel();
        }
        if (animation2 != null) {
            animation2.cancel();
        }
        // Drops any pending re-poll. A query already in flight can still answer; the isDestroyed
        // check stops it there.
        handler.removeMessages(CONVERTING);
    }
    /**
     * Runs on the main thread. A successful payment sets isVip, so the next confirm skips
     * channelCheck.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRead(EventClass.RepaySuccessClass messageEventClass) {
        Message msg = new Message();
        isVip = true;
        ToastUtils.showLongToast("微信支付成功");
        Log.i("Loasdasdg", "WeCatSUCCESS");
    }
}
