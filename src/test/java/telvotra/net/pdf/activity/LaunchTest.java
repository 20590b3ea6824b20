/*
 * Covers where the splash screen sends a launch: to the guide on first run, to the login choice
 * when signed out, and to the main screen or the ad screen when signed in. Time moves only through
 * tick, so each countdown is checked at exact moments. Permissions are granted before each test.
 */
package telvotra.net.pdf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import telvotra.net.pdf.AppTest;
import telvotra.net.pdf.Base.BaseWebViewActivtiy;
import telvotra.net.pdf.MainActivity;
import telvotra.net.pdf.R;
import telvotra.net.pdf.utils.API;
import telvotra.net.pdf.utils.SPManager;

/** The splash screen's routes, the guide pages and the splash ad. */
public class LaunchTest extends AppTest {

    @Before
    public void grant() {
        grantPermissions(app);
    }

    @Test
    public void firstRunShowsTheGuideAfterTheSplashImage() {
        SplashActivtiy splash = Robolectric.setupActivity(SplashActivtiy.class);
        // downTimer is waited for before ticking, so the ticks that follow run against a countdown
        // that exists.
        await(() -> field(splash, "downTimer") != null);
        // Nothing has started after two seconds; the guide opens only once the third second has
        // passed.
        tick(2000);
        assertNull(shadowOf(app).peekNextStartedActivity());
        tick(1000);
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pages = (ViewPager) ((ViewGroup) guide.findViewById(R.id.banner_home)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        View go = guide.findViewById(R.id.guide_btGo);
        // The go button stays hidden until the last of the three pages, index 2, is current.
        assertEquals(View.GONE, go.getVisibility());
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, go.getVisibility());
        tap(go);
        next(ChooseLoginActivity.class);
    }

    @Test
    public void loggedOutGoesToTheLoginChoiceAndStatusZeroSkipsTheImage() {
        SPManager.putFirst(false);
        // With the guide marked as seen and a splash status of 0, the login choice opens straight
        // away, with no tick. When the settings request is refused instead, one second on the
        // countdown is enough.
        backend.setSplash(0, 3);
        Robolectric.setupActivity(SplashActivtiy.class);
        next(ChooseLoginActivity.class);

        backend.refuseNext(API.GET_SYESTEM_VALUE);
        SplashActivtiy splash = Robolectric.setupActivity(SplashActivtiy.class);
        await(() -> field(splash, "downTimer") != null);
        tick(1000);
        next(ChooseLoginActivity.class);
    }

    @Test
    public void loggedInWithoutAnAdGoesToMain() {
        signIn("13500000001");
        backend.setAdvertising(false);
        SplashActivtiy splash = Robolectric.setupActivity(SplashActivtiy.class);
        await(() -> field(splash, "downTimer") != null);
        tick(3000);
        next(MainActivity.class);
    }

    @Test
    public void loggedInWithAnAdCountsDownToMainOrOpensTheLink() {
        signIn("13500000002");
        SplashActivtiy splash = Robolectric.setupActivity(SplashActivtiy.class);
        // adPageExits must also be true, so that the route leads to the ad screen rather than
        // straight to main.
        await(() -> field(splash, "downTimer") != null && (boolean) field(splash, "adPageExits"));
        tick(3000);
        AdvertisingActivity ad = next(AdvertisingActivity.class);
        // The skip label counts down by one per second: 3, then 2.
        assertEquals("跳过(3秒)", ad.tvAdvtisingSkip.getText().toString());
        tick(1000);
        assertEquals("跳过(2秒)", ad.tvAdvtisingSkip.getText().toString());
        // Tapping the image opens the ad link and stops the countdown, so five more seconds start
        // nothing.
        tap(ad.ivAdvtisingImg);
        assertEquals(backend.url + "page/advertising.html", nextIntent(BaseWebViewActivtiy.class).getStringExtra("url"));
        tick(5000);
        assertNull(shadowOf(app).peekNextStartedActivity());

        // Left alone, a new ad screen opens main after just over three seconds and finishes
        // itself.
        AdvertisingActivity again = Robolectric.setupActivity(AdvertisingActivity.class);
        tick(3100);
        next(MainActivity.class);
        assertEquals(true, again.isFinishing());
    }
}
