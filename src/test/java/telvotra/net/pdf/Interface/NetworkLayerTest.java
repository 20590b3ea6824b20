/*
 * Checks how the Imp layer hands answers to its callbacks: parsed models through Success(T), the
 * raw JSON envelope through Success(String) and server error text through Error. It also covers
 * the progress dialog around a login and what an unauthorized answer triggers.
 */
package telvotra.net.pdf.Interface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import telvotra.net.pdf.AppTest;
import telvotra.net.pdf.Reply;
import telvotra.net.pdf.model.LoginModel;
import telvotra.net.pdf.model.SystemValueModel;
import telvotra.net.pdf.model.VipStatusModel;
import telvotra.net.pdf.utils.SPManager;

/** The Imp layer over the http client, the envelope and the global interceptor. */
public class NetworkLayerTest extends AppTest {

    @Test
    public void modelCallbackGetsTheParsedData() {
        Reply<SystemValueModel> value = new Reply<>();
        MainImp.getSystemValue(3, value);
        // The system value arrives as a parsed SystemValueModel, and its splash image URL is built
        // on the backend's address.
        assertEquals(1, (int) value.value().getStart_figure_status());
        assertEquals(backend.url + "img/splash.png", value.value().getStart_figure());
    }

    @Test
    public void businessErrorReachesErrorWithTheServerTextAndClosesTheDialog() {
        backend.register("13800000001", "secret1");
        Activity activity = Robolectric.setupActivity(Activity.class);
        Reply<LoginModel> login = new Reply<>();
        LoginImp.userLogin(activity, "", "", "", "13800000001", "wrong-password", 2, "WanDouJia", login);
        // The dialog is checked before error() waits, so it must already be showing while the
        // login request is in flight; once the error arrives it is closed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("密码错误", login.error());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void stringCallbackGetsTheRawEnvelope() throws Exception {
        Reply<String> raw = new Reply<>();
        LoginImp.getCode("13800000002", 0, raw);
        // The raw envelope's event is SUCCESS, and the backend now holds a six-character code for
        // the phone.
        assertEquals("SUCCESS", new JSONObject(raw.value()).getString("event"));
        assertEquals(6, backend.code("13800000002").length());
    }

    @Test
    public void unauthorizedAnswerBroadcastsReloginAndClearsTheSession() {
        SPManager.putToken("expired-token");
        Reply<VipStatusModel> status = new Reply<>();
        MainImp.getVipStatus(status);
        // This only waits for the refused call; the error text itself is not checked.
        status.error();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "again.login.invest.user.broadcastreceiver".equals(i.getAction())));
        // The login screen starts after the broadcast rather than with it, so the test waits for
        // it; the stored token is then reset to 1.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("telvotra.net.pdf.activity.ChooseLoginActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", SPManager.getTokenValue());
    }
}
