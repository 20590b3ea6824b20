/*
 * Runs the sign-in screen. It offers phone-plus-verification-code login, account-plus-password
 * login, and WeChat or QQ login, and it switches the layout between the first two modes. initData
 * reads loginType, and initView and setShowAndHide build the layout from it. Clicks go through
 * onClick to loginEnable, login and the third-party helpers. Every path ends in normalLogin, which
 * sends the shared phone, psw and veriCode fields to LoginImp.userLogin with a busType tag. On
 * success it stores the returned session in SPManager and opens the next screen.
 */
package telvotra.net.pdf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONException;
import org.json.JSONObject;

import telvotra.net.newpdf1.wxapi.WXEntryActivity;
import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.LoginImp;
import telvotra.net.pdf.Interface.MainImp;
import telvotra.net.pdf.MainActivity;
import telvotra.net.pdf.R;
import telvotra.net.pdf.model.LoginModel;
import telvotra.net.pdf.model.SystemValueModel;
import telvotra.net.pdf.utils.CommonUtils;
import telvotra.net.pdf.utils.PageJump;
import telvotra.net.pdf.utils.SPManager;
import telvotra.net.pdf.utils.StatusBarUtil;
import telvotra.net.pdf.utils.StringUtil;
import telvotra.net.pdf.utils.ToastUtils;
import telvotra.net.pdf.utils.newutil.CodeButton;
import telvotra.net.pdf.utils.newutil.WebHtmlUtil;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_login_psw)
    TextView tvLoginPsw;
    @BindView(R.id.et_login_psw)
    EditText etLoginPsw;
    @BindView(R.id.tv_bottom_login)
    Button tvBottomLogin;
    @BindView(R.id.rl_login_code)
    RelativeLayout rlLoginCode;

    @BindView(R.id.login_fast_phoneLogin)
    TextView tvFastLogin;
    @BindView(R.id.tv_login_agreeMent)
    TextView tvLoginAgreeMent;
    @BindView(R.id.tv_login_privateMent)
    TextView tv_login_privateMent;
    @BindView(R.id.iv_login_weChat)
    ImageView ivLoginWeChat;
    @BindView(R.id.iv_login_qq)
    ImageView ivLoginQQ;

    @BindView(R.id.tv_login_Code)
    TextView tvLoginCode;
    @BindView(R.id.cb_getCode)
    CodeButton cbGetCode;

    @BindView(R.id.et_login_Account)
    EditText etLoginAccount;
    @BindView(R.id.tv_login_text)
    TextView tvLoginText;
    @BindView(R.id.tv_login_forget_psw)
    TextView tvLoginForgetPsw;
    @BindView(R.id.rl_login_psw)
    RelativeLayout rlLoginPsw;

    @BindView(R.id.text1)
    TextView text1;


    /**
     * Selects the form: 1 means phone, verification code and password; any other value means the
     * account and password form. onClick flips it between 1 and 2.
     */
    private int loginType;

    private IWXAPI mApi;
    /**
     * Route tag sent to the server: 0 WeChat, 1 QQ, 2 account and password, 3 phone with
     * verification code. login and normalLogin take a parameter of the same name that shadows this
     * field.
     */
    int busType = 4;
    /**
     * Shared input values that login fills from the text fields before normalLogin reads them. The
     * WeChat and QQ routes leave them as last set, which is empty strings at first.
     */
    String psw="";
    String veriCode="";
    String phone="";
    WXEntryActivity wxEntryActivity;
    private Tencent tencent;
    private BaseUiListener mIUiListener;
    private String channelName;
    /**
     * When true, a successful login opens AdvertisingActivity instead of MainActivity.
     */
    private boolean hasAdPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        WebHtmlUtil.intLoadingHtml(this);
    }

    @Override
    protected void initNet() {

    }

    @Override
    protected void initData() {
        // A missing extra defaults to 1, so the screen opens in verification-code mode.
        loginType = getIntent().getIntExtra("loginType", 1);
        hasAdPage=getIntent().getBooleanExtra("hasAdPage",false);
        Log.i("234234","hasAdPage=="+ hasAdPage);
        // Sent with every login request in normalLogin.
        channelName=CommonUtils.getChannelName(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, this);
        ivLoginBack.setVisibility(View.GONE);
        header.setVisibility(View.VISIBLE);

        tv_right.setVisibility(View.VISIBLE);
        // The activity handles all of these clicks itself, and onClick dispatches on the view id.
        tv_right.setOnClickListener(this);
        tv_right.setText("注册");
        setShowAndHide();
        tvLoginAgreeMent.setOnClickListener(this);
        tv_login_privateMent.setOnClickListener(this);
        ivLoginQQ.setOnClickListener(this);
        ivLoginWeChat.setOnClickListener(this);
        tvBottomLogin.setOnClickListener(this);
        tvFastLogin.setOnClickListener(this);
        tvLoginForgetPsw.setOnClickListener(this);
        // Creates and registers the WeChat API object once per activity instance. weChatLogin
        // relies on mApi being non-null.
        if (mApi == null) {
            mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            mApi.registerApp("YOUR_WECHAT_APP_ID");
        }
    }

    //设置界面的显示
    private void setShowAndHide() {
        // Each branch sets the header, hints and toggle label for its mode. Only the code branch
        // wires the get-code button's click.
        if (codeLogin()) {
            rlLoginCode.setVisibility(View.VISIBLE);
            header.setText("手机号登录");
            etLoginAccount.setHint("请输入手机号");
            etLoginPsw.setHint("请设置密码(至少6位)");
            tvLoginText.setText("手机号");
            cbGetCode.setOnClickListener(this);

            tvFastLogin.setText("账号密码登录");

            tvLoginAgreeMent.setVisibility(View.VISIBLE);
            tv_login_privateMent.setVisibility(View.VISIBLE);

            SpannableString spannableString = new SpannableString(tvLoginAgreeMent.getText().toString());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_bottom_selected));
            // Colours from index 7 to the end of the agreement text, so that text must have at
            // least 7 characters or setSpan throws. Building from getText().toString() starts from
            // plain text, so toggling never stacks spans.
            spannableString.setSpan(colorSpan, 7, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvLoginAgreeMent.setText(spannableString);

        } else {

            rlLoginPsw.setVisibility(View.VISIBLE);
            tvLoginAgreeMent.setVisibility(View.VISIBLE);
            tv_login_privateMent.setVisibility(View.VISIBLE);
            tvLoginForgetPsw.setVisibility(View.VISIBLE);
            header.setText("账号登录");
            etLoginAccount.setHint("请输入账号");
            etLoginPsw.setHint("请输入密码");
            tvLoginText.setText("账号");

            SpannableString spannableString = new SpannableString(tvLoginAgreeMent.getText().toString());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_bottom_selected));
            spannableString.setSpan(colorSpan, 7, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvLoginAgreeMent.setText(spannableString);

            // Hiding the verification-code row is what separates this mode's form from the code
            // mode.
            rlLoginCode.setVisibility(View.GONE);

            tvFastLogin.setText("手机号快速登录");
        }

    }

    //是否为手机号验证码登录
    private boolean codeLogin() {
        return loginType == 1;
    }

    @Override
    public void onClick(View v) {

        // The base class sees the click first. Ids not listed here fall to default and do nothing.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.tv_login_agreeMent://用户协议
                getAgreeMent();
                break;
            case R.id.tv_login_privateMent://隐私协议
                getPrivateMent();
                break;
            case R.id.login_fast_phoneLogin://登陆方式转换
                // Toggling flips loginType between 1 and 2 and rebuilds the layout. Any value
                // other than 1 moves to 1.
                if (codeLogin()) {
                    loginType = 2;
                    setShowAndHide();
                } else {
                    loginType = 1;
                    setShowAndHide();
                }
                break;
            case R.id.tv_bottom_login://底部登陆
                loginEnable();
                break;
            case R.id.iv_login_weChat://微信登录
                login(0);
                break;
            case R.id.iv_login_qq://qq登录
                login(1);
                break;
            case R.id.tv_login_forget_psw:
                Intent intent2=new Intent(this, ForgetPswActivity.class);
                intent2.putExtra("pswType",1);
                startActivity(intent2);
                break;
            case R.id.tv_right://注册
                PageJump.startActivity(this, RegisterActivity.class);

                break;
            case R.id.cb_getCode://获取验证码
                // Only an entry of exactly 11 characters requests a code. For example, a 10-digit
                // entry shows the correct-phone toast instead.
                if (etLoginAccount!=null&&etLoginAccount.getText().toString().length() == 11) {
                    getCode();
                } else {
                    ToastUtils.showShortToast("请填写正确的手机号");
                }
                break;
            default:
                break;
        }
    }

    //用户协议
    private void getAgreeMent() {
        showDialog();
        // Shows the loading dialog and closes it in both callbacks. The page opens only when the
        // response has a non-empty registration protocol.
        MainImp.getSystemValue(0, new BaseImp.DataModel<SystemValueModel>() {
            @Override
            public void Error(String s) {
                dismissDialog();
            }

            @Override
            public void Success(SystemValueModel s) {
                dismissDialog();
                if (s != null && StringUtil.isNotNull(s.getRegistration_protocol())) {
                    WebHtmlUtil.getHtml(s.getRegistration_protocol(), LoginActivity.this, "用户协议");
                }
            }
        });
    }

    //隐私协议
    private void getPrivateMent() {
        showDialog();
        // Same flow as getAgreeMent, but it requests with argument 6 and shows the privacy
        // agreement field.
        MainImp.getSystemValue(6, new BaseImp.DataModel<SystemValueModel>() {
            @Override
            public void Error(String s) {
                dismissDialog();
            }

            @Override
            public void Success(SystemValueModel s) {
                dismissDialog();
                if (s != null && StringUtil.isNotNull(s.getPrivacy_agreement())) {
                    WebHtmlUtil.getHtml(s.getPrivacy_agreement(), LoginActivity.this, "隐私协议");
                }
            }
        });
    }

    //获取验证码
    private void getCode() {
        // Requests a code for the typed number with a second argument of 0. Success parses the
        // reply as JSON.
        LoginImp.getCode(etLoginAccount.getText().toString(), 0, new BaseImp.DataString() {
            @Override
            public void Error(String s) {
                ToastUtils.showShortToast(s);
            }

            @Override
            public void Success(String s) {

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only an event of SUCCESS advances the code button. Any other event shows the
                    // server's describe text, and unparsable JSON is printed and ignored.
                    if (jsonObject.getString("event").equals("SUCCESS")) {
                        cbGetCode.updateCode();
                    } else {
                        ToastUtils.showShortToast(jsonObject.getString("describe"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loginEnable() {
        // Checks the form for the current mode before calling login. A password needs at least 6
        // characters (length > 5).
        if (loginType == 1) {
            if (etLoginAccount.getText().toString().length() > 0 && etLoginPsw.getText().toString().length() > 5 && etLoginCode.getText().toString().length() > 0) {
                busType = 3;
               login(busType);
            } else {

                // Fields are checked in the order account, password, code. For example, a filled
                // account, a 3-character password and a filled code reach the final generic
                // message.
                if (etLoginAccount.getText().toString().length() == 0) {
                    ToastUtils.showShortToast("请输入手机号");
                } else if (etLoginPsw.getText().toString().length() == 0) {
                    ToastUtils.showShortToast("请设置登录密码");
                } else if (etLoginCode.getText().toString().length() == 0) {
                    ToastUtils.showShortToast("请输入验证码");
                } else {
                    ToastUtils.showShortToast("请补充完整个人信息");
                }
            }
        } else {
            // The account must be non-empty and the password at least 6 characters; busType 2
            // selects the account route.
            if (etLoginAccount.getText().toString().length() > 0 && etLoginPsw.getText().toString().length() > 5) {
                busType = 2;
                login(busType);
            } else {
                if (etLoginAccount.getText().toString().length() == 0) {
                    ToastUtils.showShortToast("请输入账号");
                } else if (etLoginPsw.getText().toString().length() == 0) {
                    ToastUtils.showShortToast("请输入密码");
                }
            }
        }
    }

    /*
    * 登陆
    * */
    private void login(int busType){
        // Cases 0 and 1 start the third-party flows, whose results call normalLogin later. Cases 2
        // and 3 copy the form fields into the shared fields and call normalLogin at once with an
        // empty token and code.
        switch (busType){
            case 0:
                // Stores false for third-party login; the form routes below store true.
                SPManager.putIsShowResetPsw(false);
                weChatLogin();
                break;
            case 1:
                SPManager.putIsShowResetPsw(false);
                qqLogin();
                break;
            case 2:
                SPManager.putIsShowResetPsw(true);
                phone = etLoginAccount.getText().toString();
                psw = etLoginPsw.getText().toString();
                normalLogin("","",busType);
                break;
            case 3:
                SPManager.putIsShowResetPsw(true);
                veriCode = etLoginCode.getText().toString();
                phone = etLoginAccount.getText().toString();
                psw = etLoginPsw.getText().toString();
                normalLogin("","",busType);
                break;
        }
    }
    private void qqLogin() {
        //QQ登陆
        if (CommonUtils.isQQClientAvailable(LoginActivity.this)) {
            // Each attempt creates a new Tencent instance and listener. The listener writes its
            // result back into this tencent field.
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
            mIUiListener = new BaseUiListener();
            tencent.login(LoginActivity.this, "all", mIUiListener);
        } else {
            ToastUtils.showShortToast("请安装QQ");
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the QQ login result and, on completion, turns it into a server login.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            try {
                // Reads openid, access_token and expires_in from the result. A missing key throws
                // JSONException, which is printed and ends this login attempt.
                String openid = ((JSONObject) o).getString("openid"); //openid
                String accessToken = ((JSONObject) o).getString("access_token"); //accessToken
                tencent.setOpenId(openid);
                tencent.setAccessToken(accessToken, ((JSONObject) o).getString("expires_in"));
                busType=1;
                // Only the access token goes to the server, with an empty code and busType 1.
                normalLogin(accessToken,"",busType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Errors and cancellation do nothing, so the screen stays as it is.
         */
        @Override
        public void onError(UiError uiError) {


        }

        @Override
        public void onCancel() {

        }
    }

    private void weChatLogin() {
        // Without an installed WeChat app, only a long toast is shown.
        if (mApi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk";
            mApi.sendReq(req);
            // Sets a static hook on WXEntryActivity right after sending the request. When the hook
            // reports success, its code goes to normalLogin with busType 0.
            WXEntryActivity.setLoginSuccesslister(new WXEntryActivity.WxLoginSuccesslister() {
                @Override
                public void loginSuccess(String code) {
                    busType=0;
                    normalLogin("",code,busType);
                }

                @Override
                public void loginFailed() {

                }
            });
        } else {
            ToastUtils.showLongToast("请安装微信");
        }
    }
    private void normalLogin(String accessToken,String code,int busType){
        // Sends the given token or code and route tag together with the shared veriCode, phone and
        // psw fields. Errors show the server message as a toast.
        LoginImp.userLogin(this, accessToken, code,veriCode, phone,psw, busType,channelName, new BaseImp.DataModel<LoginModel>() {
            @Override
            public void Error(String s) {
                ToastUtils.showShortToast(s);
            }

            @Override
            public void Success(LoginModel s) {
                // Saves the token, login flag, user id, nickname, phone and avatar before
                // navigating, so the next screen can read them.
                SPManager.putToken(s.getToken());
                SPManager.putHasLogin(true);
                SPManager.putUserId(s.getUser().getId());
                SPManager.putNickName(LoginActivity.this, s.getUser().getNickName());
                SPManager.putUserPhone(LoginActivity.this, s.getUser().getPhone());
                SPManager.putUserHead(LoginActivity.this, s.getUser().getHead());
                if (hasAdPage){
                    PageJump.startActivity(LoginActivity.this, AdvertisingActivity.class);
                }else{
                    PageJump.startActivity(LoginActivity.this, MainActivity.class);
                }

                // Finishing removes the login screen from the back stack.
                LoginActivity.this.finish();
            }
        });
    }

}
