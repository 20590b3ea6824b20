package telvotra.net.pdf.Interface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import telvotra.net.pdf.AppTest;
import telvotra.net.pdf.model.LoginModel;
import telvotra.net.pdf.model.SystemValueModel;
import telvotra.net.pdf.model.VipStatusModel;
import telvotra.net.pdf.utils.SPManager;

/** The Imp layer over the http client, the envelope and the global interceptor. */
public class NetworkLayerTest extends AppTest {

    @Test
    public void modelCallbackGetsTheParsedData() {
        AtomicReference<SystemValueModel> value = new AtomicReference<>();
        MainImp.getSystemValue(3, new BaseImp.DataModel<SystemValueModel>() {
            public void Success(SystemValueModel model) {
                value.set(model);
            }

            public void Error(String error) {
            }
        });
        await(() -> value.get() != null);
        assertEquals(1, (int) value.get().getStart_figure_status());
        assertEquals(backend.url + "img/splash.png", value.get().getStart_figure());
    }

    @Test
    public void businessErrorReachesErrorWithTheServerTextAndClosesTheDialog() {
        backend.register("13800000001", "secret1");
        Activity activity = Robolectric.setupActivity(Activity.class);
        AtomicReference<String> error = new AtomicReference<>();
        LoginImp.userLogin(activity, "", "", "", "13800000001", "wrong-password", 2, "WanDouJia",
                new BaseImp.DataModel<LoginModel>() {
                    public void Success(LoginModel model) {
                    }

                    public void Error(String message) {
                        error.set(message);
                    }
                });
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> error.get() != null);
        assertEquals("密码错误", error.get());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void stringCallbackGetsTheRawEnvelope() throws Exception {
        AtomicReference<String> raw = new AtomicReference<>();
        LoginImp.getCode("13800000002", 0, new BaseImp.DataString() {
            public void Success(String result) {
                raw.set(result);
            }

            public void Error(String error) {
            }
        });
        await(() -> raw.get() != null);
        assertEquals("SUCCESS", new JSONObject(raw.get()).getString("event"));
        assertEquals(6, backend.code("13800000002").length());
    }

    @Test
    public void unauthorizedAnswerBroadcastsReloginAndClearsTheSession() {
        SPManager.putToken("expired-token");
        AtomicReference<String> error = new AtomicReference<>();
        MainImp.getVipStatus(new BaseImp.DataModel<VipStatusModel>() {
            public void Success(VipStatusModel model) {
            }

            public void Error(String message) {
                error.set(message);
            }
        });
        await(() -> error.get() != null);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "again.login.invest.user.broadcastreceiver".equals(i.getAction())));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("telvotra.net.pdf.activity.ChooseLoginActivity", next.getComponent().getClassName());
        assertEquals("1", SPManager.getTokenValue());
    }
}
