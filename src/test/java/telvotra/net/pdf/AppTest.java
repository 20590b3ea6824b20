package telvotra.net.pdf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.zhouyou.http.EasyHttp;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import telvotra.net.pdf.utils.SPManager;

/** Each test gets its own backend stand-in on a free loopback port, and the app talks to it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;
    protected Application app;
    /** What a network callback threw on the main thread, where the app would crash. */
    private static volatile Throwable crash;

    @Before
    public void startBackend() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // File code checks for mounted external storage, so each test starts with it mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        crash = null;
        // Catches throws on any thread, so stopBackend can fail the test afterwards.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crash = error);
        // Port 0 lets the system pick a free port.
        backend = Backend.start(0);
        // API paths resolve against this test's backend.
        EasyHttp.getInstance().setBaseUrl(backend.url);
    }

    @After
    public void stopBackend() throws IOException {
        // Runs what the last taps queued, such as ButterKnife re-enabling clicks, before the reset,
        // and lets go of this test's screens, which stay registered on the shared EventBus.
        shadowOf(Looper.getMainLooper()).idle();
        // The keys are copied first, because unregister removes entries from that map.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field(EventBus.getDefault(), "typesBySubscriber")).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        backend.stop();
        // Checked last, so the backend is stopped even when the app crashed.
        checkNoCrash();
    }

    private static void checkNoCrash() {
        if (crash != null) {
            throw new AssertionError("the app crashed", crash);
        }
    }

    /** A registered user whose session the app holds, as after a login. */
    protected String signIn(String phone) {
        String token = backend.register(phone, "secret1");
        // Only the stored session is set. No login request is made.
        SPManager.putToken(token);
        SPManager.putHasLogin(true);
        SPManager.putFirst(false);
        SPManager.putUserPhone(app, phone);
        return token;
    }

    /** The permissions SplashActivtiy asks for, as the user grants them. */
    public static void grantPermissions(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /** Waits for the next screen the app starts, checks it, and brings it up with its intent. */
    public <T extends Activity> T next(Class<T> screen) {
        return Robolectric.buildActivity(screen, nextIntent(screen)).setup().get();
    }

    public Intent nextIntent(Class<? extends Activity> screen) {
        // Peeking waits without taking the intent. getNextStartedActivity then removes it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails if the app started some other screen first.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A user's tap: the click, then the frame after it, which ButterKnife needs before the next tap. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run, so timers and delayed messages fire. */
    public static void tick(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds; network answers arrive from other threads. */
    public static void await(BooleanSupplier condition) {
        // A 15-second limit makes a missing answer fail the test instead of hanging it.
        long end = System.currentTimeMillis() + 15000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            // Reports a crash as soon as it happens rather than after the timeout.
            checkNoCrash();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep lets network threads post their results.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The row of a list at a position, after laying the list out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        // An exact 1080x1920 size forces the list to lay out its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only rows within the 1920-pixel height exist after layout.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A user's pull up at the end of a list, which asks for its next page. */
    public static void pullUp(SmartRefreshLayout layout, RecyclerView list) {
        // Scrolling first brings the last row into the laid-out range.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        row(list, list.getAdapter().getItemCount() - 1);
        long now = SystemClock.uptimeMillis();
        // Drags from y=400 to y=100, a 300-pixel upward pull over 100 ms.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** A field the screen keeps to itself, for waiting on state no view shows. */
    public static Object field(Object target, String name) {
        try {
            // Finds only fields declared on the target's own class, not inherited ones.
            java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> visibleText(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view is skipped along with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
