/*
 * Checks the settings rows and the two account actions, logout and account deletion, against both
 * the stored session and the backend. The update row is tried twice. With no newer version it
 * shows no dialog; after backend.setNewVersion it shows one whose confirm button opens the
 * download link and closes the dialog.
 */
package telvotra.net.pdf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import telvotra.net.pdf.AppTest;
import telvotra.net.pdf.Base.BaseWebViewActivtiy;
import telvotra.net.pdf.Interface.MainImp;
import telvotra.net.pdf.R;
import telvotra.net.pdf.Reply;
import telvotra.net.pdf.customView.ExitDialog;
import telvotra.net.pdf.diglog.CurrencyDialog;
import telvotra.net.pdf.model.VipStatusModel;
import telvotra.net.pdf.utils.SPManager;

/** Settings. */
public class SettingsTest extends AppTest {

    @Test
    public void rowsOpenPasswordChangeAgreementsAndTheUpdate() {
        signIn("12800000001");
        SetUpActivity setUp = Robolectric.setupActivity(SetUpActivity.class);
        tap(setUp.rlChangePsw);
        // pswType 0 is the change-password mode, the same value SignInTest uses to get the "修改密码"
        // header.
        assertEquals(0, nextIntent(ForgetPswActivity.class).getIntExtra("pswType", -1));
        tap(setUp.rlUserXy);
        assertEquals("用户协议", nextIntent(BaseWebViewActivtiy.class).getStringExtra("headerTitle"));
        tap(setUp.rlUserPrivate);
        assertEquals("隐私协议", nextIntent(BaseWebViewActivtiy.class).getStringExtra("headerTitle"));

        // The dialog count is taken before the check. A second request is then made and its reply
        // read, so the update check's own reply has come back before the count is compared.
        int shown = ShadowDialog.getShownDialogs().size();
        tap(setUp.rlCheckUpdate);
        Reply<VipStatusModel> later = new Reply<>();
        MainImp.getVipStatus(later);
        later.value();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        backend.setNewVersion("1.0.3", "修复了导出问题");
        tap(setUp.rlCheckUpdate);
        await(() -> ShadowDialog.getLatestDialog() instanceof CurrencyDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("修复了导出问题", ((TextView) update.findViewById(R.id.tv_currency_content)).getText().toString());
        tap(update.findViewById(R.id.tv_currency_right));
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download link is built from the version: 1.0.3 gives download/pdf-1.0.3.apk under
        // the backend URL.
        assertEquals(backend.url + "download/pdf-1.0.3.apk", download.getDataString());
        assertFalse(update.isShowing());
    }

    @Test
    public void logoutClearsTheSessionAndTheServerForgetsIt() {
        String token = signIn("12800000002");
        SetUpActivity setUp = Robolectric.setupActivity(SetUpActivity.class);
        tap(setUp.btExit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ExitDialog);
        tap(confirm.findViewById(R.id.tv_currency_right));
        nextIntent(ChooseLoginActivity.class);
        assertTrue(setUp.isFinishing());
        // Logout resets the stored token to "1". Putting the old token back then makes a request
        // fail, showing that the server dropped that session too.
        assertEquals("1", SPManager.getTokenValue());
        SPManager.putToken(token);
        Reply<VipStatusModel> old = new Reply<>();
        MainImp.getVipStatus(old);
        assertNotNull(old.error());
    }

    @Test
    public void deletingTheAccountRemovesTheUser() {
        signIn("12800000003");
        SetUpActivity setUp = Robolectric.setupActivity(SetUpActivity.class);
        tap(setUp.bt_unAccount);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_currency_right));
        nextIntent(ChooseLoginActivity.class);
        // Both the local login flag and the backend's user record are checked, so deletion has to
        // take effect on both sides.
        assertFalse(SPManager.getHasLogin());
        assertFalse(backend.hasUser("12800000003"));
    }
}
