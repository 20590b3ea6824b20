/*
 * Runs the sign-up screen: phone, SMS code and password fields, QQ and WeChat sign-in icons, links
 * to the two agreements and a link to the login screen. onViewClicked dispatches every tap. Form
 * sign-up goes through registerAndLogin, while third-party sign-in gets a token from the QQ or
 * WeChat SDK and passes it to normalLogin with busType 1 or 0. Both success paths save the
 * returned token and user details through SPManager before opening the next screen. The QQ flow
 * depends on onActivityResult forwarding the login result to the listener created in qqLogin.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;

import telvotra.net.newpdf1.wxapi.WXEntryActivity;
import telvotra.net.pdf.Base.ActivityCollector;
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
import telvotra.net.pdf.utils.StringUtil;
import telvotra.net.pdf.utils.ToastUtils;
import telvotra.net.pdf.utils.newutil.CodeButton;
import telvotra.net.pdf.utils.newutil.WebHtmlUtil;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.bt_bottom_register)
    Button btBottomRegister;
    @BindView(R.id.register_getCode)
    CodeButton registerGetCode;
    @BindView(R.id.iv_login_back)
    ImageView ivTitleBack;
    @BindView(R.id.header)
    TextView tvHeader;
    @BindView(R.id.tv_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_register_agreeMent)
    TextView tvRegisterAgreeMent;
    @BindView(R.id.tv_login_privateMent)
    TextView tv_login_privateMent;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_psw)
    EditText etRegisterPsw;
    @BindView(R.id.iv_register_qq)
    ImageView ivRegisterQq;
    @BindView(R.id.iv_register_weChat)
    ImageView ivRegisterWeChat;
    /**
     * Read from the launching intent in initData; chooses the screen opened after normalLogin
     * succeeds.
     */
    private boolean hasAdPage;
    /**
     * Value of the UMENG_CHANNEL application metadata, sent with both the register and the login
     * requests.
     */
    private String channelName;

    boolean hasRead = false;
    /**
     * Created anew on each qqLogin call and later given the openid and token in
     * BaseUiListener.onComplete.
     */
    private Tencent tencent;
    private BaseUiListener mIUiListener;
    /**
     * Created and registered once in onCreate, only while it is still null.
     */
    private IWXAPI mApi;
    WXEntryActivity wxEntryActivity;


    @Override
    protected void initNet() {
    }

    @Override
    protected void initData() {
        channelName = CommonUtils.getApplicationMetadata(this, "UMENG_CHANNEL");
        Log.e("RANLEGERAN:渠道号", CommonUtils.getApplicationMetadata(this, "UMENG_CHANNEL"));
        // Defaults to false when the launching intent carries no such extra.
        hasAdPage = getIntent().getBooleanExtra("hasAdPage", false);
        Log.e("RANLEGERAN", CommonUtils.getChannelName(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvHeader.setText("注册");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("登录");
        // Colors the agreement text from character 7 to its end; with 12 characters, positions 7
        // to 11 take the highlight color. The text must be at least 7 characters long, or setSpan
        // throws.
        SpannableString spannableString = new SpannableString(tvRegisterAgreeMent.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_bottom_selected));
        spannableString.setSpan(colorSpan, 7,
                spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRegisterAgreeMent.setVisibility(View.VISIBLE);
        tv_login_privateMent.setVisibility(View.VISIBLE);
        tvRegisterAgreeMent.setText(spannableString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler; those fields stay null
        // until this runs.
        ButterKnife.bind(this);
        WebHtmlUtil.intLoadingHtml(this);
        if (mApi == null) {
            mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            mApi.registerApp("YOUR_WECHAT_APP_ID");
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Requests an SMS code for the entered phone with type 1. On success it shows the server's
        // describe text when that text is not empty, then calls updateCode on the code button.
        LoginImp.getCode(etRegisterPhone.getText().toString(), 1, new BaseImp.DataString() {
            @Override
            public void Error(String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void Success(String data) {
                JSONObject jsonObject = JSONObject.parseObject(data);
                String describe = jsonObject.getString("describe");
                if (!describe.equals("")) {
                    ToastUtils.showShortToast(describe);
                }
                // Runs even when describe is empty, so the button updates after any successful
                // request.
                registerGetCode.updateCode();
            }
        });

    }


    @OnClick({R.id.tv_right, R.id.tv_register_agreeMent, R.id.bt_bottom_register,
            R.id.tv_login_privateMent, R.id.register_getCode, R.id.iv_register_qq,
            R.id.iv_register_weChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_bottom_register:
                // Checks run in the order phone, code, password. The first empty field shows its
                // toast and stops before any request. Only emptiness is checked here.
                if (etRegisterPhone.getText().toString().length() == 0) {
                    ToastUtils.showLongToast("请输入手机号");
                    return;
                }
                if (etRegisterCode.getText().toString().length() == 0) {
                    ToastUtils.showLongToast("请输入验证码");
                    return;
                }
                if (etRegisterPsw.getText().toString().length() == 0) {
                    ToastUtils.showLongToast("请输入密码");
                    return;
                }
                registerAndLogin();
                break;
            case R.id.iv_register_qq:
                // Stores false for the reset-password flag before a third-party sign-in, for both
                // QQ and WeChat.
                SPManager.putIsShowResetPsw(false);
                qqLogin();
                break;
            case R.id.iv_register_weChat:
                SPManager.putIsShowResetPsw(false);
                weChatLogin();
                break;
            case R.id.register_getCode:
                // Only an 11-character entry, such as 12345678901, triggers the request; any other
                // length shows an error toast. No digit check is made.
                if (etRegisterPhone != null && etRegisterPhone.getText().toString().length() == 11) {
                    getCode();
                } else {
                    ToastUtils.showShortToast("请填写正确的手机号");
                }
                break;
            case R.id.tv_right:
                PageJump.startActivity(this, LoginActivity.class);
                break;
            case R.id.tv_register_agreeMent:
                getAgreeMent();//用户协议
                break;
            case R.id.tv_login_privateMent://隐私协议
                getPrivateMent();
                break;
        }
    }

    private void getAgreeMent() {
        // The loading dialog stays up until either callback dismisses it; on error nothing else is
        // shown.
        showDialog();
        MainImp.getSystemValue(0, new BaseImp.DataModel<SystemValueModel>() {
            @Override
            public void Error(String msg) {
                dismissDialog();
            }

            @Override
            public void Success(SystemValueModel data) {
                dismissDialog();
                // Opens the agreement only when the model and its registration_protocol text are
                // both present; otherwise the dialog just closes.
                if (data != null && StringUtil.isNotNull(data.getRegistration_protocol())) {
                    WebHtmlUtil.getHtml(data.getRegistration_protocol(), RegisterActivity.this, "用户协议");
                }
            }
        });
    }

    /**
     * 获取隐私协议
     */
    private void getPrivateMent() {
        showDialog();
        MainImp.getSystemValue(6, new BaseImp.DataModel<SystemValueModel>() {
            @Override
            public void Error(String msg) {
                dismissDialog();
            }

            @Override
            public void Success(SystemValueModel data) {
                dismissDialog();
                // Same pattern as the user agreement, but reads privacy_agreement from the type 6
                // response.
                if (data != null && StringUtil.isNotNull(data.getPrivacy_agreement())) {
                    WebHtmlUtil.getHtml(data.getPrivacy_agreement(), RegisterActivity.this, "隐私协议");
                }
            }
        });

    }

    /**
     * Set to 0 for WeChat and 1 for QQ just before normalLogin, which receives it as its own
     * parameter.
     */
    int busType = 0;

    private void weChatLogin() {
        final SendAuth.Req req;
        // Without the WeChat app installed, only a toast is shown and no request is sent.
        if (mApi.isWXAppInstalled()) {

            req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk";
            mApi.sendReq(req);
            // The success callback passes the WeChat token to normalLogin in the second token
            // slot, with an empty QQ token.
            wxEntryActivity.setLoginSuccesslister(new WXEntryActivity.WxLoginSuccesslister() {
                @Override
                public void loginSuccess(String accessToken) {
                    busType = 0;
                    normalLogin("", accessToken, busType);
                }

                @Override
                public void loginFailed() {

                }
            });


        } else {
            ToastUtils.showLongToast("请安装微信");
        }

    }

    private void qqLogin() {
        if (CommonUtils.isQQClientAvailable(this)) {
            // The instance is created here rather than in onCreate, so onActivityResult and
            // BaseUiListener rely on this call having happened first.
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
            mIUiListener = new BaseUiListener();
            // Asks for all permissions. The result returns through onActivityResult, which hands
            // it to mIUiListener.
            tencent.login(this, "all", mIUiListener);
        } else {
            ToastUtils.showShortToast("请安装QQ");
        }
    }

    /**
     * 注册并登录
     */
    private void registerAndLogin() {
        // Sends the phone, code and password exactly as typed, with no trimming, together with the
        // channel.
        LoginImp.register(etRegisterPhone.getText().toString(), etRegisterCode.getText().toString(), etRegisterPsw.getText().toString(),
                channelName, new BaseImp.DataModel<LoginModel>() {
                    @Override
                    public void Error(String msg) {
                        ToastUtils.showShortToast(msg);
                        Toast.makeText(RegisterActivity.this, "Result" + msg, Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "Request:Result");
                    }

                    @Override
                    public void Success(LoginModel data) {
                        // A null model ends the flow with no message.
                        if (data != null) {
                            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                            // Saves the token, the logged-in flag and the profile fields before
                            // starting MainActivity, so the next screen can read them.
                            SPManager.putToken(data.getToken());
                            SPManager.putHasLogin(true);
                            SPManager.putNickName(RegisterActivity.this, data.getUser().getNickName());
                            SPManager.putUserPhone(RegisterActivity.this, data.getUser().getPhone());
                            SPManager.putUserHead(RegisterActivity.this, data.getUser().getHead());
                            RegisterActivity.this.startActivity(intent);
                            // Asks ActivityCollector to finish every activity it holds, after
                            // MainActivity has been started.
                            ActivityCollector.getAcitivityCollector().finishAll();
                        }
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only QQ login results are handed to Tencent, which then calls back into mIUiListener.
        if (requestCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the QQ login result. On completion it reads openid, access token and expiry from
     * the returned JSON, stores them on the Tencent instance, then logs in with busType 1. A
     * missing key raises JSONException, which is printed, and no login follows.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            try {
                // The callback object is cast to org.json.JSONObject, not the fastjson JSONObject
                // used elsewhere in this class.
                String openid = ((org.json.JSONObject) o).getString(Constants.PARAM_OPEN_ID);
                String accessToken = ((org.json.JSONObject) o).getString(Constants.PARAM_ACCESS_TOKEN);
                tencent.setOpenId(openid);
                tencent.setAccessToken(accessToken, ((org.json.JSONObject) o).getString(Constants.PARAM_EXPIRES_IN));
                busType = 1;
                normalLogin(accessToken, "", busType);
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

    /**
     * Sends the login request with whichever token the caller filled (the other is empty), plus
     * the current code, phone and password field contents and the channel. On success it saves the
     * token, user id and profile. It then opens AdvertisingActivity when hasAdPage is set, else
     * MainActivity, and finishes this activity.
     */
    private void normalLogin(String qqAccessToken, String wxAccessToken, int busType) {
        LoginImp.userLogin(this, qqAccessToken, wxAccessToken, etRegisterCode.getText().toString(), etRegisterPhone.getText().toString(),
                etRegisterPsw.getText().toString(), busType, channelName,new BaseImp.DataModel<LoginModel>() {
                    @Override
                    public void Error(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void Success(LoginModel data) {
                        SPManager.putToken(data.getToken());
                        SPManager.putHasLogin(true);
                        SPManager.putUserId(data.getUser().getId());
                        SPManager.putNickName(RegisterActivity.this, data.getUser().getNickName());
                        SPManager.putUserPhone(RegisterActivity.this, data.getUser().getPhone());
                        SPManager.putUserHead(RegisterActivity.this, data.getUser().getHead());
                        if (hasAdPage) {
                            PageJump.startActivity(RegisterActivity.this, AdvertisingActivity.class);
                        } else {
                            PageJump.startActivity(RegisterActivity.this, MainActivity.class);
                        }
                        // Only this activity is finished here, whereas registerAndLogin finishes
                        // every collected activity.
                        finish();
                    }
                });
    }

}
