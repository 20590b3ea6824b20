/*
 * Lets the user change the password of the signed-in account or reset a forgotten one, chosen by
 * the "pswType" intent extra: 1 means forgotten, any other value means change. initData reads the
 * type, and setShowAndHide then sets the title and the phone field. A tap on the code button asks
 * LoginImp (forgotten) or UserImp (change) for a verification code. confirm checks the three
 * inputs before calling forgetPsw or resetPsw. Only the forgotten-password path stores the
 * returned token and profile through SPManager. The change path just reports success and closes.
 */
package telvotra.net.pdf.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.json.JSONException;
import org.json.JSONObject;

import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.LoginImp;
import telvotra.net.pdf.Interface.UserImp;
import telvotra.net.pdf.R;
import telvotra.net.pdf.model.LoginModel;
import telvotra.net.pdf.utils.SPManager;
import telvotra.net.pdf.utils.ToastUtils;
import telvotra.net.pdf.utils.newutil.CodeButton;

public class ForgetPswActivity extends BaseActivity {

    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.et_forget_phone)
    EditText etForgetPhone;
    @BindView(R.id.et_forget_code)
    EditText etForgetCode;
    @BindView(R.id.cb_getCode)
    CodeButton cbGetCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.et_forget_new_psw)
    EditText etForgetNewPsw;
    @BindView(R.id.tv_bottom_confirm)
    Button tvBottomConfirm;
    @BindView(R.id.rl_new_psw)
    RelativeLayout rlNewPsw;
    @BindView(R.id.iv_login_back)
    ImageView ivTitleBack;
    @BindView(R.id.header)
    TextView tvHeader;

    /**
     * Holds the number the last code request was sent for.
     */
    private String phone;
    private String token;
    /**
     * Must be set in initData before setShowAndHide runs, because that method picks the mode from
     * it.
     */
    private int pswType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initNet() {

    }

    private void setShowAndHide() {
        // The activity itself handles all three clicks, and onClick dispatches them by view id.
        ivTitleBack.setOnClickListener(this);
        ivTitleBack.setVisibility(View.VISIBLE);
        cbGetCode.setOnClickListener(this);
        tvBottomConfirm.setOnClickListener(this);

        if (pswType == 0) {
            tvHeader.setText("修改密码");
            // In change mode the saved phone is filled in with the cursor at its end. The field is
            // made non-focusable so it cannot be edited.
            etForgetPhone.setText(SPManager.getUserPhone(this));
            etForgetPhone.setSelection(SPManager.getUserPhone(this).length());
            etForgetPhone.setFocusable(false);
        } else {
            tvHeader.setText("忘记密码");
            etForgetPhone.setFocusable(true);
        }
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, which selects change mode.
        pswType = getIntent().getIntExtra("pswType", 0);
        Log.i("adfadf'", "pswType == " + pswType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgetpsw_new;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setShowAndHide();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.cb_getCode:
                // Exactly 11 characters are required. In change mode this checks the displayed
                // saved number, but the request itself uses SPManager's value directly.
                if (etForgetPhone != null && etForgetPhone.getText().toString().length() == 11) {
                    if (pswType == 1) {
                        phone = etForgetPhone.getText().toString();
                        forgetPswGetCode(phone);
                    } else {
                        phone = SPManager.getUserPhone(this);
                        token = SPManager.getTokenValue();
                        resetPswGetCode(phone);
                    }
                } else {
                    ToastUtils.showShortToast("请填写正确的手机号");
                }
                break;
            case R.id.tv_bottom_confirm:
                confirm();
                break;
        }
    }


    private void forgetPswGetCode(String phone) {
        // A reply whose "event" is not SUCCESS shows its "describe" text. A malformed reply, or
        // one missing either key, throws JSONException, which is only printed.
        LoginImp.getCode(phone, 2, new BaseImp.DataString() {
            @Override
            public void Error(String s) {
                ToastUtils.showShortToast(s);
            }

            @Override
            public void Success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("event").equals("SUCCESS")) {
                        // updateCode runs only after the server accepts the request, so a failed
                        // send leaves the button as it was.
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

    private void resetPswGetCode(String phone) {

        // This is the change-mode twin of forgetPswGetCode: it reads the reply the same way but
        // uses UserImp.
        UserImp.getCode(phone, new BaseImp.DataString() {
            @Override
            public void Error(String s) {
                ToastUtils.showShortToast(s);
            }

            @Override
            public void Success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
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

    private void confirm() {
        // The fields are checked in order and only the first empty one is reported. Whitespace
        // counts as input.
        if (etForgetPhone.getText().toString().length() == 0) {
            ToastUtils.showShortToast("请输入手机号");
        } else if (etForgetCode.getText().toString().length() == 0) {
            ToastUtils.showShortToast("请输入验证码");
        } else if (etForgetNewPsw.getText().toString().length() == 0) {
            ToastUtils.showShortToast("请输入新密码");
        } else {
            // The same pswType split as for code requests, so the code and the submit always use
            // the same service.
            if (pswType == 1) {
                forgetPsw();
            } else {
                resetPsw();
            }
        }
    }

    private void forgetPsw() {
        LoginImp.forgetPsw(this, etForgetCode.getText().toString(), etForgetPhone.getText().toString(), etForgetNewPsw.getText().toString(), new BaseImp.DataModel<LoginModel>() {
            @Override
            public void Error(String s) {
                ToastUtils.showShortToast(s);
            }

            @Override
            public void Success(LoginModel s) {
                // A successful reset also signs the user in: the token, the login flag and the
                // profile fields are stored before the screen closes.
                SPManager.putToken(s.getToken());
                SPManager.putHasLogin(true);
                SPManager.putNickName(ForgetPswActivity.this, s.getUser().getNickName());
                SPManager.putUserPhone(ForgetPswActivity.this, s.getUser().getPhone());
                SPManager.putUserHead(ForgetPswActivity.this, s.getUser().getHead());

                finish();
            }
        });
    }

    private void resetPsw() {

        LoginImp.resetPsw(this, etForgetCode.getText().toString(), etForgetPhone.getText().toString(), etForgetNewPsw.getText().toString(), new BaseImp.DataModel<LoginModel>() {
            @Override
            public void Error(String s) {
                ToastUtils.showShortToast(s);
            }

            @Override
            public void Success(LoginModel s) {
                // Change mode stores nothing, because the user is already signed in.
                ToastUtils.showShortToast("密码修改成功");
                finish();
            }
        });
    }
}
