/*
 * Login chooser shown at start-up. It first forces a blocking agreement dialog and checks whether
 * a post-login advertisement is configured, caching the ad's image, link and duration in shared
 * preferences. Users then sign in through WeChat or QQ, whose SDK callbacks fill code or
 * accessToken and set busType before normalLogin, or move to LoginActivity for code or password
 * login. A successful login stores the token and user profile, then opens AdvertisingActivity or
 * MainActivity depending on hasAdPage. Pressing back twice within two seconds exits the process.
 */
package telvotra.net.pdf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import telvotra.net.newpdf1.wxapi.WXEntryActivity;
import telvotra.net.pdf.Base.ActivityCollector;
import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.LoginImp;
import telvotra.net.pdf.Interface.MainImp;
import telvotra.net.pdf.MainActivity;
import telvotra.net.pdf.R;
import telvotra.net.pdf.diglog.ConfirmDialog;
import telvotra.net.pdf.model.LoginModel;
import telvotra.net.pdf.model.SystemValueModel;
import telvotra.net.pdf.model.login.AdvertisingModel;
import telvotra.net.pdf.utils.CommonUtils;
import telvotra.net.pdf.utils.PageJump;
import telvotra.net.pdf.utils.SPManager;
import telvotra.net.pdf.utils.SPUtils;
import telvotra.net.pdf.utils.StatusBarUtil;
import telvotra.net.pdf.utils.StringUtil;
import telvotra.net.pdf.utils.ToastUtils;
import telvotra.net.pdf.utils.newutil.WebHtmlUtil;

public class ChooseLoginActivity extends BaseActivity {
    @BindView(R.id.tv_login_main_weChat)
    ImageView tvLoginMainWeChat;
    @BindView(R.id.tv_login_main_qq)
    ImageView tvLoginMainQQ;
    @BindView(R.id.tv_loginMain_phone)
    TextView tvLoginMainPhone;
    @BindView(R.id.tv_login_agreeMent)
    TextView tv_login_agreeMent;
    @BindView(R.id.tv_login_privateMent)
    TextView tv_login_privateMent;
    @BindView(R.id.tv_loginMain_psw)
    TextView tvLoginMainPsw;
    WXEntryActivity wxEntryActivity;
    /**
     * Time of the last back press; it starts at 0, so the first press always only shows the hint.
     */
    private long mExitTime;//退出程序
    /**
     * Login route sent to LoginImp.userLogin: the QQ callback sets it to 1 and the WeChat callback
     * sets it to 0 before normalLogin runs.
     */
    int busType=4;
    /**
     * Credential fields sent together by normalLogin; in this screen only code (WeChat) and
     * accessToken (QQ) are ever filled, and the rest stay empty.
     */
    String code="";
    String psw="";
    String veriCode="";
    String accessToken="";
    String phone="";
    private String channelName;
    private  Tencent tencent;

    /**
     * Decides where a successful login goes next; it is also handed to LoginActivity in the intent
     * extras.
     */
    private boolean hasAdPage=false;

    /**
     * The advertisement is requested only while the hasRequestAdbg flag is false; otherwise the
     * hasAd value saved by an earlier request is reused.
     */
    @Override
    protected void initNet() {
        Log.i("chooLogin", "adbg==" + SPUtils.getBoolean(this, SPManager.SP_FILE_NAME, "hasRequestAdbg", false));
        if (!SPUtils.getBoolean(this, SPManager.SP_FILE_NAME, "hasRequestAdbg", false)){
            getAdvertisingBg();
        }else{
            hasAdPage=SPUtils.getBoolean(this, SPManager.SP_FILE_NAME, "hasAd", false);
        }

    }

    @Override
    protected void initData() {
        channelName=CommonUtils.getChannelName(this);
    }

    private void getAdvertisingBg() {
        LoginImp.getAdvertisingImg(this, new BaseImp.DataModel<AdvertisingModel>() {
            @Override
            public void Error(String error) {
                ToastUtils.showShortToast(error);
            }

            @Override
            public void Success(AdvertisingModel data) {
                // The ad is kept only when link, picture and duration are all non-empty. Otherwise
                // hasAdPage becomes false and nothing is saved, so any stored values stay as they
                // were. A null ad leaves hasAdPage at its initial false.
                if (data.getAd()!=null) {
                    if (StringUtil.isNull(data.getAd().getLink())||StringUtil.isNull(data.getAd().getPic())||StringUtil.isNull(data.getAd().getTimeDuration())){
                      hasAdPage=false;
                    }else{
                        hasAdPage=true;
                        SPUtils.putString("advImg", data.getAd().getPic());
                        SPUtils.putString("advLink", data.getAd().getLink());
                        SPUtils.putString("advTime", data.getAd().getTimeDuration());
                        SPUtils.putBoolean(ChooseLoginActivity.this,SPManager.SP_FILE_NAME,"hasAd",hasAdPage);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_login;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        //强制用户同意隐私协议和用户协议
        ConfirmDialog currencyDialog = new ConfirmDialog(this);
        // Neither back nor an outside touch can dismiss the dialog, so the user must choose. The
        // left button ends the process, the right one triggers nothing more here, and the dialog's
        // two links open the privacy and user agreements.
        currencyDialog.setCancelable(false);
        currencyDialog.setCanceledOnTouchOutside(false);
        currencyDialog.show();
        currencyDialog.setClicklistener(new ConfirmDialog.CurrencyDialogListenerInterface() {
            @Override
            public void clickRigth() {
                //点击确定
            }

            @Override
            public void clickLeft() {
                System.exit(0);
            }

            @Override
            public void ysxy() {
                //隐私协议
                getPrivateMent();
            }

            @Override
            public void yhxy() {
                //用户协议
                getAgreeMent();
            }
        });

        SPManager.putFirst(false);
        tvLoginMainPhone.setOnClickListener(this);
        tvLoginMainPsw.setOnClickListener(this);
        tvLoginMainQQ.setOnClickListener(this);
        tvLoginMainWeChat.setOnClickListener(this);
        tv_login_privateMent.setOnClickListener(this);
        tv_login_agreeMent.setOnClickListener(this);
        StatusBarUtil.setStatusTextColor(false, this);

        SpannableString spannableString = new SpannableString(tv_login_agreeMent.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_bottom_selected));
        // Colours the agreement text from character 7 to the end, so the text needs at least 7
        // characters or setSpan throws; for example, a 12-character text gets characters 7 to 11
        // coloured.
        spannableString.setSpan(colorSpan,7,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_login_agreeMent.setText(spannableString);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //微信登录
            case R.id.tv_login_main_weChat:
                // Both third-party routes store false through putIsShowResetPsw; the phone and
                // password routes leave that value untouched.
                SPManager.putIsShowResetPsw(false);
                weChatLogin();
                break;
            //QQ登录
            case R.id.tv_login_main_qq:
                SPManager.putIsShowResetPsw(false);
                qqLogin();
                break;
            //验证码登录
            case R.id.tv_loginMain_phone:
                // LoginActivity receives loginType 1 for code login and 2 for password login, plus
                // the ad decision made here.
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("loginType", 1);
                intent.putExtra("hasAdPage",hasAdPage);
                startActivity(intent);
                break;
            //密码登录
            case R.id.tv_loginMain_psw:
                Intent intent2 = new Intent(this, LoginActivity.class);
                intent2.putExtra("loginType", 2);
                intent2.putExtra("hasAdPage",hasAdPage);
                startActivity(intent2);
                break;
            case R.id.tv_login_agreeMent:
                //用户协议
                getAgreeMent();
                break;
            case R.id.tv_login_privateMent:
                //隐私协议
                getPrivateMent();
                break;
        }
    }

    private BaseUiListener mIUiListener;
    private void qqLogin() {

        // A new Tencent instance is created on each tap; the listener is kept in mIUiListener so
        // onActivityResult can hand the SDK result back to the same object.
        if(CommonUtils.isQQClientAvailable(ChooseLoginActivity.this)){
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
            mIUiListener = new BaseUiListener();
            tencent.login(ChooseLoginActivity.this, "all",mIUiListener);
        }else{
            ToastUtils.showShortToast("请安装QQ");
        }
    }

    private void getAgreeMent() {
        showDialog();
        // Requests system value 0 and shows registration_protocol as a web page titled as the user
        // agreement. The loading dialog is closed in both callbacks, and nothing opens when the
        // response or the field is empty.
        MainImp.getSystemValue(0, new BaseImp.DataModel<SystemValueModel>() {
            @Override
            public void Error(String error) {
                dismissDialog();
            }

            @Override
            public void Success(SystemValueModel s) {
                dismissDialog();
                if (s != null && StringUtil.isNotNull(s.getRegistration_protocol())) {
                    WebHtmlUtil.getHtml(s.getRegistration_protocol(), ChooseLoginActivity.this, "用户协议");
                }
            }
        });
    }

    private void getPrivateMent() {
        showDialog();
        // Same flow as getAgreeMent, but with key 6 and the privacy_agreement field.
        MainImp.getSystemValue(6, new BaseImp.DataModel<SystemValueModel>() {
            @Override
            public void Error(String error) {
                dismissDialog();
            }

            @Override
            public void Success(SystemValueModel s) {
                dismissDialog();
                if (s != null && StringUtil.isNotNull(s.getPrivacy_agreement())) {
                    WebHtmlUtil.getHtml(s.getPrivacy_agreement(), ChooseLoginActivity.this, "隐私协议");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        WebHtmlUtil.intLoadingHtml(this);
    }
    /**
     * Constants.REQUEST_LOGIN is the request code checked for QQ login results; they are passed to
     * the SDK, which reports them to mIUiListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 登录回调
        if (requestCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode,resultCode,data,mIUiListener);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the QQ login result. onComplete expects a JSONObject with openid, access_token and
     * expires_in, hands them to the Tencent instance and logs in with busType 1. A missing key
     * raises JSONException, which is printed and stops the login. Errors and cancellation are
     * ignored.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            try {
                String openid=((JSONObject) response).getString("openid");
                accessToken=((JSONObject) response).getString("access_token");
                tencent.setOpenId(openid);
                tencent.setAccessToken(accessToken,((JSONObject) response).getString("expires_in"));
                busType=1;
                normalLogin();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    }

    private void weChatLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        if (api == null || !api.isWXAppInstalled()) {
            // 微信未安装
            ToastUtils.showLongToast("请安装微信");

        } else {
            // 执行登录操作
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_微信登录";
            api.sendReq(req);

            // The listener is registered statically on WXEntryActivity. On success the returned
            // code is stored, busType is set to 0 and normalLogin is called; a failure is ignored.
            WXEntryActivity.setLoginSuccesslister(new WXEntryActivity.WxLoginSuccesslister() {
                @Override
                public void loginSuccess(String codeStr) {
                    code = codeStr;
                    busType = 0;
                    normalLogin();
                }

                @Override
                public void loginFailed() {
                }
            });
        }
    }

    /**
     * Sends every credential field with busType and the channel name read in initData. On success
     * the token, the login flag and the user's id, nickname, phone and head are saved through
     * SPManager before navigating, and finish removes this screen from the back stack; an error
     * only shows a toast.
     */
    private void normalLogin() {
        LoginImp.userLogin(this, accessToken, code,veriCode, phone, psw, busType,channelName, new BaseImp.DataModel<LoginModel>() {
            @Override
            public void Error(String error) {
                ToastUtils.showShortToast(error);
            }

            @Override
            public void Success(LoginModel s) {
                SPManager.putToken(s.getToken());
                SPManager.putHasLogin(true);
                SPManager.putUserId(s.getUser().getId());
                SPManager.putNickName(ChooseLoginActivity.this, s.getUser().getNickName());
                SPManager.putUserPhone(ChooseLoginActivity.this, s.getUser().getPhone());
                SPManager.putUserHead(ChooseLoginActivity.this, s.getUser().getHead());
                if (hasAdPage){
                    PageJump.startActivity(ChooseLoginActivity.this,AdvertisingActivity.class);
                }else{
                    PageJump.startActivity(ChooseLoginActivity.this, MainActivity.class);
                }
                finish();
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms exit. A press at t shows the hint and records t; another
            // at t + 1500 finishes every collected activity and ends the process, while one at t +
            // 2500 shows the hint again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showShortToast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                ActivityCollector.getAcitivityCollector().finishAll();
                System.exit(0);
            }
            // Back is always consumed here, so the default finish never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
