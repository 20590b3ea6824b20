/*
 * Runs as a test only for what it prints; it asserts nothing. The backend's port is taken from the
 * base_url string resource, so the app's requests reach it unchanged.
 */
package telvotra.net.pdf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telvotra.net.pdf.activity.SplashActivtiy;

/**
 * The README's start: the backend stand-in on the base_url port, then SplashActivtiy in
 * Robolectric, following each screen it opens; prints the screen it reaches and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start(Uri.parse(app.getString(R.string.base_url)).getPort());
        AppTest.grantPermissions(app);
        Activity screen = Robolectric.setupActivity(SplashActivtiy.class);
        // Each pass advances the app by 100 ms and sleeps 20 ms of real time. A newly started
        // activity is built with its own intent and resets the count, so the run ends after about
        // ten seconds of app time with no new screen.
        for (int waited = 0; waited < 10000; waited += 100) {
            AppTest.tick(100);
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                waited = 0;
            }
        }
        System.out.println("Reached: " + screen.getClass().getSimpleName());
        System.out.println("Text: " + AppTest.visibleText(screen.getWindow().getDecorView()));
        backend.stop();
    }
}
