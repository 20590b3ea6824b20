package telvotra.net.pdf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import com.zhouyou.http.EasyHttp;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telvotra.net.pdf.utils.SPManager;

/** Each test gets its own backend stand-in on a free loopback port, and the app talks to it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() throws IOException {
        backend = Backend.start(0);
        EasyHttp.getInstance().setBaseUrl(backend.url);
    }

    @After
    public void stopBackend() throws IOException {
        backend.stop();
    }

    /** A registered user whose session the app holds, as after a login. */
    protected String signIn(String phone) {
        String token = backend.register(phone, "secret1");
        SPManager.putToken(token);
        SPManager.putHasLogin(true);
        SPManager.putUserPhone(RuntimeEnvironment.getApplication(), phone);
        return token;
    }

    /** Runs the main looper until the condition holds; network answers arrive from other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
