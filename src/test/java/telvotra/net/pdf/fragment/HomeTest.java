/*
 * Checks the home tab: the ad banner, which shows only while the backend has banner entries, and
 * the two conversion grids held by ConvertFragments in a child ViewPager. Tapping a grid item
 * starts ConverActivity with extras naming the conversion. Each banner check switches to the file
 * tab and back, then waits on the visibility of rlBanner.
 */
package telvotra.net.pdf.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import telvotra.net.pdf.AppTest;
import telvotra.net.pdf.MainActivity;
import telvotra.net.pdf.MainTabsTest;
import telvotra.net.pdf.R;
import telvotra.net.pdf.activity.ConverActivity;

/** The home banner and the two grids of conversions. */
public class HomeTest extends AppTest {

    @Test
    public void bannerShowsTheAdsAndOpensTheLink() {
        signIn("13300000001");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        HomeFragment home = MainTabsTest.tab(main, HomeFragment.class);
        MainTabsTest.select(main, R.id.item_file);
        MainTabsTest.select(main, R.id.item_home);
        await(() -> home.rlBanner.getVisibility() == View.VISIBLE);
        assertEquals(2, home.homeBanner.getAdapter().getCount());
        // After moving to page 1, the view at child index 1 is taken as the second ad. Its link
        // must open as ACTION_VIEW on banner2.html.
        home.homeBanner.setCurrentItem(1);
        tap(home.homeBanner.getChildAt(1));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(backend.url + "page/banner2.html", link.getDataString());

        // With the banner list emptied, the whole banner area must become GONE after the tab
        // switch.
        backend.clearBanner();
        MainTabsTest.select(main, R.id.item_file);
        MainTabsTest.select(main, R.id.item_home);
        await(() -> home.rlBanner.getVisibility() == View.GONE);
    }

    @Test
    public void tabsSwitchTheGridsAndAnItemOpensItsConversion() {
        signIn("13300000002");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        HomeFragment home = MainTabsTest.tab(main, HomeFragment.class);
        // othersToPDF moves the pager to page 1. Its ConvertFragment is the second child fragment,
        // and its grid has 5 items.
        tap(home.othersToPDF);
        assertEquals(1, home.homeViewPager.getCurrentItem());
        ConvertFragment others = (ConvertFragment) home.getChildFragmentManager().getFragments().get(1);
        RecyclerView grid = others.converRecyclerView;
        await(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        assertEquals(5, grid.getAdapter().getItemCount());
        // Item 4 of that grid is the watermark conversion: switch 10, position 1 and mode water.
        tap(grid.findViewHolderForAdapterPosition(4).itemView);
        Intent watermark = nextIntent(ConverActivity.class);
        assertEquals("PDF加水印", watermark.getStringExtra("title"));
        assertEquals(10, watermark.getIntExtra("switch", 0));
        assertEquals(1, watermark.getIntExtra("position", 0));
        assertEquals("water", watermark.getStringExtra("normalOrWater"));

        tap(home.PDFToOthers);
        ConvertFragment pdf = (ConvertFragment) home.getChildFragmentManager().getFragments().get(0);
        assertEquals(6, pdf.converRecyclerView.getAdapter().getItemCount());
        // Item 2 of the 6-item PDF grid is PDF to PPT, with switch 2 and mode normal. The default
        // of -1 keeps a missing extra from matching.
        tap(pdf.converRecyclerView.findViewHolderForAdapterPosition(2).itemView);
        Intent toPpt = nextIntent(ConverActivity.class);
        assertEquals("PDF转PPT", toPpt.getStringExtra("title"));
        assertEquals(2, toPpt.getIntExtra("switch", -1));
        assertEquals("normal", toPpt.getStringExtra("normalOrWater"));
    }
}
