/*
 * Walks through each way into the app: the consent dialog and the login choice, the agreement
 * pages, code and password login, registration, and resetting then changing a password. Some
 * toasts are asserted at once and others are waited for with await, depending on whether the
 * screen shows them immediately or only after a reply. Verification codes are read from
 * backend.code once a code has been requested. Each flow ends by checking the main screen
 * starting, the session kept in SPManager, or a later login with the new password.
 */
package telvotra.net.pdf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import telvotra.net.pdf.AppTest;
import telvotra.net.pdf.Base.BaseWebViewActivtiy;
import telvotra.net.pdf.MainActivity;
import telvotra.net.pdf.R;
import telvotra.net.pdf.diglog.ConfirmDialog;
import telvotra.net.pdf.utils.SPManager;

/** The login choice, the agreement pages, login, register and passwords. */
public class SignInTest extends AppTest {

    @Test
    public void loginChoiceAsksConsentAndOffersEachWayIn() {
        ChooseLoginActivity choose = Robolectric.setupActivity(ChooseLoginActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        // The consent dialog is already showing when the screen opens. Its agreement link opens
        // the web page with the agreement's HTML passed in htmlData, and its right button
        // dismisses it.
        assertTrue(consent instanceof ConfirmDialog && consent.isShowing());
        tap(consent.findViewById(R.id.tv_currency_yhxy));
        Intent agreement = nextIntent(BaseWebViewActivtiy.class);
        assertEquals("用户协议", agreement.getStringExtra("headerTitle"));
        assertTrue(agreement.getStringExtra("htmlData").contains("<h1>用户协议</h1>"));
        tap(consent.findViewById(R.id.tv_currency_right));
        assertFalse(consent.isShowing());

        // With neither WeChat nor QQ installed on the test device, those two buttons only show a
        // toast.
        tap(choose.findViewById(R.id.tv_login_main_weChat));
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        tap(choose.findViewById(R.id.tv_login_main_qq));
        assertEquals("请安装QQ", ShadowToast.getTextOfLatestToast());
        tap(choose.findViewById(R.id.tv_loginMain_phone));
        // The phone row opens LoginActivity with loginType 1 and the password row with 2. The
        // default of 0 in getIntExtra would reveal a missing extra.
        assertEquals(1, nextIntent(LoginActivity.class).getIntExtra("loginType", 0));
        tap(choose.findViewById(R.id.tv_loginMain_psw));
        assertEquals(2, nextIntent(LoginActivity.class).getIntExtra("loginType", 0));
    }

    @Test
    public void agreementAndPrivacyPagesOpenFromTheirLinks() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("loginType", 2)).setup().get();
        tap(login.tv_login_privateMent);
        Intent privacy = nextIntent(BaseWebViewActivtiy.class);
        assertEquals("隐私协议", privacy.getStringExtra("headerTitle"));
        assertTrue(privacy.getStringExtra("htmlData").contains("<h1>隐私政策</h1>"));
        // The privacy intent is then actually launched, to check that headerTitle becomes the
        // page's title.
        BaseWebViewActivtiy page = Robolectric.buildActivity(BaseWebViewActivtiy.class, privacy).setup().get();
        assertEquals("隐私协议", ((android.widget.TextView) page.findViewById(R.id.tv_gra_title)).getText().toString());
    }

    @Test
    public void codeLoginSendsACodeAndSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("loginType", 1)).setup().get();
        // Seven digits fail at once with "请填写正确的手机号". "23500000003" has eleven digits, but its
        // rejection arrives later, hence the await.
        login.etLoginAccount.setText("1350000");
        tap(login.cbGetCode);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        login.etLoginAccount.setText("23500000003");
        tap(login.cbGetCode);
        await(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));

        login.etLoginAccount.setText("13500000003");
        tap(login.cbGetCode);
        // Once a code is sent, the button is disabled and shows a 60-second countdown.
        await(() -> !login.cbGetCode.isEnabled());
        assertEquals("60秒后重发", login.cbGetCode.getText().toString());
        login.etLoginCode.setText(backend.code("13500000003"));
        login.etLoginPsw.setText("secret1");
        tap(login.tvBottomLogin);
        next(MainActivity.class);
        assertTrue(SPManager.getHasLogin());
        assertEquals("13500000003", SPManager.getUserPhone(app));
        // The nickname is "用户" followed by the phone's last four digits: 13500000003 gives
        // "用户0003".
        assertEquals("用户0003", SPManager.getNickName(app));
    }

    @Test
    public void passwordLoginChecksThePassword() {
        backend.register("13500000004", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("loginType", 2)).setup().get();
        // loginType 2 shows the password row. An empty password is caught at once, while a wrong
        // one is rejected only after the request.
        assertEquals(View.VISIBLE, login.rlLoginPsw.getVisibility());
        login.etLoginAccount.setText("13500000004");
        tap(login.tvBottomLogin);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login.etLoginPsw.setText("secret9");
        tap(login.tvBottomLogin);
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login.etLoginPsw.setText("secret1");
        tap(login.tvBottomLogin);
        next(MainActivity.class);
        assertEquals("用户0004", SPManager.getNickName(app));
    }

    @Test
    public void registerStoresTheSessionAndOpensMain() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        tap(register.btBottomRegister);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        register.etRegisterPhone.setText("13500000005");
        tap(register.registerGetCode);
        await(() -> !register.registerGetCode.isEnabled());
        register.etRegisterCode.setText(backend.code("13500000005"));
        // A five-character password brings up the "密码至少6位" message. String.valueOf turns a missing
        // toast into "null", so the check cannot throw while waiting.
        register.etRegisterPsw.setText("short");
        tap(register.btBottomRegister);
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("密码至少6位"));
        register.etRegisterPsw.setText("secret1");
        tap(register.btBottomRegister);
        next(MainActivity.class);
        assertTrue(register.isFinishing());
        assertTrue(SPManager.getHasLogin());
        assertEquals("13500000005", SPManager.getUserPhone(app));
        assertTrue(backend.hasUser("13500000005"));
    }

    @Test
    public void forgottenPasswordIsResetAndThenChanged() {
        backend.register("13500000006", "secret1");
        // pswType 1 is the forgotten-password mode. Completing it stores the phone locally, and
        // the change-password screen opened next shows that phone already filled in.
        ForgetPswActivity forgot = Robolectric.buildActivity(ForgetPswActivity.class,
                new Intent().putExtra("pswType", 1)).setup().get();
        assertEquals("忘记密码", forgot.tvHeader.getText().toString());
        forgot.etForgetPhone.setText("13500000006");
        tap(forgot.cbGetCode);
        // The wait covers both the code being issued on the backend and the button locking, so the
        // code read on the next line exists.
        await(() -> backend.code("13500000006") != null && !forgot.cbGetCode.isEnabled());
        forgot.etForgetCode.setText(backend.code("13500000006"));
        forgot.etForgetNewPsw.setText("secret2");
        tap(forgot.tvBottomConfirm);
        await(forgot::isFinishing);
        assertEquals("13500000006", SPManager.getUserPhone(app));

        ForgetPswActivity change = Robolectric.buildActivity(ForgetPswActivity.class,
                new Intent().putExtra("pswType", 0)).setup().get();
        assertEquals("修改密码", change.tvHeader.getText().toString());
        assertEquals("13500000006", change.etForgetPhone.getText().toString());
        tap(change.cbGetCode);
        await(() -> !change.cbGetCode.isEnabled());
        change.etForgetCode.setText(backend.code("13500000006"));
        change.etForgetNewPsw.setText("secret3");
        tap(change.tvBottomConfirm);
        await(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // Logging in with secret3 shows that the change replaced secret2, which had itself
        // replaced secret1.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("loginType", 2)).setup().get();
        login.etLoginAccount.setText("13500000006");
        login.etLoginPsw.setText("secret3");
        tap(login.tvBottomLogin);
        next(MainActivity.class);
    }
}
