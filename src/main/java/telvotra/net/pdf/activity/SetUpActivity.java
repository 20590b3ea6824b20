/*
 * Runs the settings screen: back, change password, user agreement, privacy policy, update check,
 * logout and account deletion, all dispatched from onViewClicked. Logout and account deletion each
 * ask for confirmation in an ExitDialog and then call the server. On success they wipe the
 * SPManager preference file, open ChooseLoginActivity and finish all collected activities. The
 * agreement rows fetch HTML text behind a loading dialog and show it through WebHtmlUtil. The
 * update check offers a download link when the server reports a new version.
 */
package telvotra.net.pdf.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import telvotra.net.pdf.Base.ActivityCollector;
import telvotra.net.pdf.Base.BaseActivity;
import telvotra.net.pdf.Interface.BaseImp;
import telvotra.net.pdf.Interface.MainImp;
import telvotra.net.pdf.R;
import telvotra.net.pdf.customView.ExitDialog;
import telvotra.net.pdf.diglog.CurrencyDialog;
import telvotra.net.pdf.model.SystemValueModel;
import telvotra.net.pdf.model.UpdateModel;
import telvotra.net.pdf.utils.PageJump;
import telvotra.net.pdf.utils.SPManager;
import telvotra.net.pdf.utils.SPUtils;
import telvotra.net.pdf.utils.StatusBarUtil;
import telvotra.net.pdf.utils.StringUtil;
import telvotra.net.pdf.utils.ToastUtils;
import telvotra.net.pdf.utils.newutil.WebHtmlUtil;

public class SetUpActivity extends BaseActivity {


    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.rl_change_psw)
    RelativeLayout rlChangePsw;
    @BindView(R.id.rl_user_xy)
    RelativeLayout rlUserXy;
    @BindView(R.id.rl_user_private)
    RelativeLayout rlUserPrivate;
    @BindView(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;
    @BindView(R.id.bt_exit)
    Button btExit;
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.bt_unAccount)
    Button bt_unAccount;

    @Override
    protected void initNet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        header.setText("设置");
        StatusBarUtil.setStatusTextColor(true, this);
        ivLoginBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate; the @BindView fields and the click handler stay unset until
        // here.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_login_back, R.id.bt_unAccount, R.id.rl_user_private, R.id.rl_user_xy, R.id.rl_check_update, R.id.bt_exit, R.id.rl_change_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.bt_exit:
                // Nothing is sent to the server until the dialog's confirm listener fires.
                ExitDialog exitDialog = new ExitDialog(this, "退出登录");
                exitDialog.show();
                exitDialog.setOnConfirmListener(new ExitDialog.onConfirmListener() {
                    @Override
                    public void onFinished() {
                        MainImp.logOut(SetUpActivity.this, new BaseImp.DataString() {
                            @Override
                            public void Error(String msg) {
                                ToastUtils.showShortToast(msg);
                            }

                            @Override
                            public void Success(String data) {
                                // Clears every key in the SPManager.SP_FILE_NAME preference file
                                // before moving to the login chooser.
                                SPUtils.clearAll(SetUpActivity.this, SPManager.SP_FILE_NAME);//清空用户数据
                                PageJump.startActivity(SetUpActivity.this, ChooseLoginActivity.class);
                                // ChooseLoginActivity is started before finishAll runs, so a
                                // screen is opened while the collected activities close.
                                ActivityCollector.getAcitivityCollector().finishAll();
                            }
                        });
                    }
                });
                break;
            case R.id.bt_unAccount:
                // Same confirm-then-request flow as logout, but calls logUnAccount and shows a
                // success toast before clearing the stored data.
                ExitDialog unAccountDialog = new ExitDialog(this, "注销账号");
                unAccountDialog.show();
                unAccountDialog.setOnConfirmListener(new ExitDialog.onConfirmListener() {
                    @Override
                    public void onFinished() {
                        MainImp.logUnAccount(SetUpActivity.this, new BaseImp.DataString() {
                            @Override
                            public void Error(String msg) {
                                ToastUtils.showShortToast(msg);
                            }

                            @Override
                            public void Success(String data) {
                                ToastUtils.showShortToast("注销成功");
                                SPUtils.clearAll(SetUpActivity.this, SPManager.SP_FILE_NAME);
                                PageJump.startActivity(SetUpActivity.this, ChooseLoginActivity.class);
                                ActivityCollector.getAcitivityCollector().finishAll();
                            }
                        });
                    }
                });
                break;
            case R.id.rl_change_psw:
                Intent intent = new Intent(this, ForgetPswActivity.class);
                intent.putExtra("pswType", 0);
                startActivity(intent);
                break;
            case R.id.rl_user_xy://用户协议
                getAgreeMent();
                break;
            case R.id.rl_user_private://隐私条款
                getPrivateMent();
                break;
            case R.id.rl_check_update:
                checkUpdate();
                break;
        }
    }

    private void getAgreeMent() {
        showDialog();
        // Same request as the sign-up screen's agreement link: type 0, with registration_protocol
        // read from the result and shown only when it is non-empty.
        MainImp.getSystemValue(0, new BaseImp.DataModel<SystemValueModel>() {
            @Override
            public void Error(String msg) {
                dismissDialog();
            }

            @Override
            public void Success(SystemValueModel data) {
                dismissDialog();
                if (data != null && StringUtil.isNotNull(data.getRegistration_protocol())) {
                    WebHtmlUtil.getHtml(data.getRegistration_protocol(), SetUpActivity.this, "用户协议");
                }
            }
        });
    }

    /**
     * 获取隐私协议
     */
    private void getPrivateMent() {
        showDialog();
        // Type 6 request. privacy_agreement is shown only when the model and its text are present,
        // and the loading dialog closes on both outcomes.
        MainImp.getSystemValue(6, new BaseImp.DataModel<SystemValueModel>() {
            @Override
            public void Error(String msg) {
                dismissDialog();
            }

            @Override
            public void Success(SystemValueModel data) {
                dismissDialog();
                if (data != null && StringUtil.isNotNull(data.getPrivacy_agreement())) {
                    WebHtmlUtil.getHtml(data.getPrivacy_agreement(), SetUpActivity.this, "隐私协议");
                }
            }
        });
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // No loading dialog is shown; a failure is shown as a toast.
        MainImp.checkUpdate(new BaseImp.DataModel<UpdateModel>() {
            @Override
            public void Error(String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void Success(final UpdateModel data) {
                // A dialog appears only when newX equals 1. Any other value, or a null model,
                // shows nothing, so an up-to-date app gives no feedback.
                if (data != null && data.getNewX() == 1) {
                    final CurrencyDialog currencyDialog = new CurrencyDialog(SetUpActivity.this, "版本更新", data.getVer().getDesc(), "确定", "取消");
                    // Back presses and outside taps cannot close the dialog, so the user must
                    // choose one of the two buttons.
                    currencyDialog.setCancelable(false);
                    currencyDialog.setCanceledOnTouchOutside(false);
                    currencyDialog.show();
                    currencyDialog.setClicklistener(new CurrencyDialog.CurrencyDialogListenerInterface() {
                        @Override
                        public void clickRigth() {
                            // Opens the version's link with ACTION_VIEW, letting the system pick
                            // an app such as a browser, then closes the dialog.
                            Uri uri = Uri.parse(data.getVer().getLink());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            currencyDialog.dismiss();
                        }

                        @Override
                        public void clickLeft() {
                            // Declining only closes the dialog; the check runs again on the next
                            // tap of the row.
                            currencyDialog.dismiss();
                        }
                    });

                }
            }
        });

    }

}
