/*
 * Exercises MainActivity through its public views and its fragment manager. The tests cover which
 * of the home, file and user tabs shows after a navigation tap or a launch intent's type extra,
 * and how the file tab's tv_right swaps the bottom navigation for the rename and delete toolbar.
 * They also cover the QR overlay opened by an EventBus showImg event and the two-press back exit.
 * tab and select are public static helpers for reaching a tab fragment and tapping the navigation.
 */
package telvotra.net.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.Permission;

import telvotra.net.pdf.fragment.FileFragment;
import telvotra.net.pdf.fragment.HomeFragment;
import telvotra.net.pdf.fragment.UserFragment;
import telvotra.net.pdf.newproject.EventClass;
import telvotra.net.pdf.utils.ContantPath;

import org.greenrobot.eventbus.EventBus;

/** The main tabs, the file-management toolbar, the QR overlay and leaving with back. */
public class MainTabsTest extends AppTest {

    public static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        // Waits until a fragment sits in main_framelayout, then searches all fragments, since
        // hidden tabs stay attached. It fails if no fragment has the wanted type.
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_framelayout) != null);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** A tap on the bottom navigation. */
    public static void select(MainActivity main, int item) {
        main.mainBottomNavi.setSelectedItemId(item);
    }

    @Test
    public void navigationAndIntentTypeChooseTheTab() {
        signIn("13400000001");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        HomeFragment home = tab(main, HomeFragment.class);
        FileFragment files = tab(main, FileFragment.class);
        UserFragment mine = tab(main, UserFragment.class);
        // All three tabs exist from the start; switching hides the other two rather than removing
        // them.
        assertFalse(home.isHidden());
        assertTrue(files.isHidden() && mine.isHidden());
        main.mainBottomNavi.setSelectedItemId(R.id.item_mine);
        await(() -> !mine.isHidden());
        assertTrue(home.isHidden() && files.isHidden());

        // A launch with type converSuccess opens on the file tab and marks its navigation item;
        // type vip opens on the user tab.
        MainActivity fromResult = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("type", "converSuccess")).setup().get();
        await(() -> !tab(fromResult, FileFragment.class).isHidden());
        assertEquals(R.id.item_file, fromResult.mainBottomNavi.getSelectedItemId());
        MainActivity fromVip = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", "vip")).setup().get();
        await(() -> !tab(fromVip, UserFragment.class).isHidden());
    }

    @Test
    public void manageSwapsTheNavigationForTheToolbar() {
        signIn("13400000002");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        FileFragment files = tab(main, FileFragment.class);
        main.mainBottomNavi.setSelectedItemId(R.id.item_file);
        await(() -> !files.isHidden());
        // tv_right in the file tab's header toggles manage mode. The first tap shows llBottomTools
        // and hides the navigation; the second tap restores both.
        tap(files.getView().findViewById(R.id.tv_right));
        assertEquals(View.VISIBLE, main.llBottomTools.getVisibility());
        assertEquals(View.GONE, main.mainBottomNavi.getVisibility());
        // With nothing selected, rename and delete only show a toast.
        tap(main.llRename);
        assertEquals("请先选择文件!", ShadowToast.getTextOfLatestToast());
        tap(main.llDelete);
        assertEquals("请选择要删除的文件!", ShadowToast.getTextOfLatestToast());
        tap(files.getView().findViewById(R.id.tv_right));
        assertEquals(View.GONE, main.llBottomTools.getVisibility());
        assertEquals(View.VISIBLE, main.mainBottomNavi.getVisibility());
    }

    @Test
    public void qrOverlayShowsTheLinkAndSavesItToTheGallery() {
        signIn("13400000003");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The event's true flag and file URL make the activity show the overlay with a drawable in
        // the QR view.
        EventBus.getDefault().post(new EventClass.showImg(true, backend.url + "files/1/a.pdf"));
        assertEquals(View.VISIBLE, main.rlFileQrc.getVisibility());
        assertNotNull(main.fileIvQcCode.getDrawable());
        tap(main.tvFileSaveQrc);
        assertEquals(View.GONE, main.rlFileQrc.getVisibility());
        // Saving closes the overlay and writes exactly one non-empty .jpg to HAND_IMAGE_PATH, so
        // this count needs the folder to start empty.
        File[] saved = new File(ContantPath.HAND_IMAGE_PATH).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        signIn("13400000004");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The second press calls System.exit. A SecurityManager that throws from checkExit turns
        // that call into an exception the test can catch, instead of ending the JVM.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission check, including the one needed to restore the
            // previous manager in finally.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if the second press did not call exit.
            throw new AssertionError("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored whatever happens, so later tests run with the JVM's normal exit behaviour.
            System.setSecurityManager(before);
        }
    }
}
