/*
 * Covers the mine tab: the profile texts from SPManager, the unread-message dot, the VIP badge
 * against the buy row, the ad, the share popup and the entries that start other screens. open
 * signs in and stores a nickname and user id before MainActivity is built, so the texts are
 * checked right away without waiting. It then selects the mine tab. Backend-driven parts such as
 * the dot, the ad and the VIP state are awaited instead.
 */
package telvotra.net.pdf.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;

import telvotra.net.pdf.AppTest;
import telvotra.net.pdf.Base.BaseWebViewActivtiy;
import telvotra.net.pdf.MainActivity;
import telvotra.net.pdf.MainTabsTest;
import telvotra.net.pdf.R;
import telvotra.net.pdf.Reply;
import telvotra.net.pdf.Interface.MessageImp;
import telvotra.net.pdf.activity.FeedBackActivity;
import telvotra.net.pdf.activity.MessageActivity;
import telvotra.net.pdf.activity.NeedHelpActivity;
import telvotra.net.pdf.activity.RecordActivity;
import telvotra.net.pdf.activity.SetUpActivity;
import telvotra.net.pdf.activity.VipActivity;
import telvotra.net.pdf.diglog.SharePopupWindow;
import telvotra.net.pdf.model.MessageStateModel;
import telvotra.net.pdf.utils.SPManager;

/** The mine tab. */
public class MineTest extends AppTest {
    private MainActivity main;
    private UserFragment mine;

    private void open(String phone) {
        signIn(phone);
        SPManager.putNickName(app, "小明");
        SPManager.putUserId("10086");
        main = Robolectric.setupActivity(MainActivity.class);
        mine = MainTabsTest.tab(main, UserFragment.class);
        MainTabsTest.select(main, R.id.item_mine);
    }

    @Test
    public void profileShowsTheUserTheUnreadDotTheVipStateAndTheAd() {
        open("13000000001");
        assertEquals("小明", mine.mineNickName.getText().toString());
        assertEquals("ID:10086", mine.mineUserId.getText().toString());
        // The dot and the ad depend on backend answers, so the test waits on both before it checks
        // the non-VIP state: buy row shown, badge hidden.
        await(() -> mine.ivNewMessage.getVisibility() == View.VISIBLE && mine.ivMineAd.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, mine.rlVip.getVisibility());
        assertEquals(View.GONE, mine.ivMineVipStatus.getVisibility());

        // After VIP level 2 is set, leaving the tab and coming back makes the fragment show the
        // badge and hide the buy row.
        backend.setVip("13000000001", 2);
        backend.setAdvertising(false);
        MainTabsTest.select(main, R.id.item_home);
        MainTabsTest.select(main, R.id.item_mine);
        await(() -> mine.ivMineVipStatus.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.rlVip.getVisibility());

        tap(mine.ivMineAd);
        // The ad opens the web screen with the page url as the url extra. About us passes inline
        // HTML as htmlData instead.
        assertEquals(backend.url + "page/userAd.html", nextIntent(BaseWebViewActivtiy.class).getStringExtra("url"));
        tap(mine.rlAboutUs);
        Intent about = nextIntent(BaseWebViewActivtiy.class);
        assertEquals("关于我们", about.getStringExtra("headerTitle"));
        assertTrue(about.getStringExtra("htmlData").contains("<h1>关于我们</h1>"));

        // A second MainActivity is built and destroyed, then its fragment is told it is shown
        // again, so the fragment acts after its activity is gone. The unread-message read and
        // tick(500) let pending work finish. Nothing here is asserted, so this part fails only by
        // an exception.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        UserFragment late = MainTabsTest.tab(closed.get(), UserFragment.class);
        closed.pause().stop().destroy();
        late.onHiddenChanged(false);
        Reply<MessageStateModel> answered = new Reply<>();
        MessageImp.getUnReadMessage(answered);
        answered.value();
        tick(500);
    }

    @Test
    public void sharePopupSharesThroughTheStandInAndEntriesOpenTheirScreens() {
        open("13000000002");
        // Storage permission is granted before the share tap.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(mine.rlShare);
        await(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow share = shadowOf(app).getLatestPopupWindow();
        GridView platforms = share.getContentView().findViewById(R.id.share_grid);
        // The plain share grid has 4 platforms. Item 0 is WeChat, which is not installed here.
        assertEquals(4, platforms.getAdapter().getCount());
        platforms.performItemClick(null, 0, 0);
        assertEquals("没有安装WEIXIN客户端", ShadowToast.getTextOfLatestToast());
        // A SharePopupWindow built with the export argument has at least 5 items. Item 4 puts the
        // map's shareUrl on the clipboard.
        SharePopupWindow export = new SharePopupWindow(main, main.findViewById(R.id.fragment_mine), "export");
        export.setMap(new HashMap<>(Collections.singletonMap("shareUrl", backend.url)));
        ((GridView) export.getContentView().findViewById(R.id.share_grid)).performItemClick(null, 4, 4);
        assertEquals(backend.url, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

        // Each tap is matched against the next started screen, in this order.
        tap(mine.ivMessage);
        nextIntent(MessageActivity.class);
        tap(mine.ivSetUp);
        nextIntent(SetUpActivity.class);
        tap(mine.rlFeedBack);
        nextIntent(FeedBackActivity.class);
        tap(mine.rlRecord);
        nextIntent(RecordActivity.class);
        tap(mine.rlVip);
        nextIntent(VipActivity.class);
        tap(mine.rlNeedHelp);
        nextIntent(NeedHelpActivity.class);
    }
}
