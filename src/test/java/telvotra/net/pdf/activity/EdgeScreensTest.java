/*
 * Drives the message, feedback, record, help and viewer screens under Robolectric. It checks their
 * views, toasts, dialogs and started intents against the backend and helpers that AppTest
 * supplies. Every test that signs in uses its own phone number. Several steps call the Interface
 * classes directly through a Reply, either to seed data before a screen opens or, in unread(), to
 * read the server's count instead of the screen's. The two private helpers serve the feedback
 * test: picture() writes a small image file into external storage, and pick() hands such files
 * back to the screen as a picker result.
 */
package telvotra.net.pdf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import telvotra.net.pdf.AppTest;
import telvotra.net.pdf.Base.BaseWebViewActivtiy;
import telvotra.net.pdf.Interface.FeedBackImp;
import telvotra.net.pdf.Interface.ImpRulesTest;
import telvotra.net.pdf.Interface.MessageImp;
import telvotra.net.pdf.Interface.VipImp;
import telvotra.net.pdf.R;
import telvotra.net.pdf.Reply;
import telvotra.net.pdf.model.CreateOrderModel;
import telvotra.net.pdf.model.MessageStateModel;
import telvotra.net.pdf.utils.API;

/** Messages, records, help, feedback and the viewers. */
public class EdgeScreensTest extends AppTest {

    @Test
    public void messagesListAndReadingOneLowersTheUnreadCount() {
        signIn("13600000001");
        MessageActivity messages = Robolectric.setupActivity(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.message_rlv);
        // A fresh user here starts with two messages, both unread, so the list size and the
        // server's unread count are checked against the same number.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, unread());

        // Opening the first row marks it read on the server, so the count falls from 2 to 1. The
        // row also expands, its toggle switches to "收起", and the read marker is hidden as
        // INVISIBLE rather than GONE.
        tap(row(list, 0));
        await(() -> unread() == 1);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.message_detail_content).getVisibility());
        assertEquals("收起", ((TextView) row(list, 0).findViewById(R.id.message_tv_detail_extend)).getText().toString());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.message_detail_read).getVisibility());
    }

    @Test
    public void feedbackWithAPictureIsSubmittedAndShowsTheReply() throws Exception {
        signIn("13600000004");
        ActivityController<FeedBackActivity> list = Robolectric.buildActivity(FeedBackActivity.class).setup();
        tap(list.get().findViewById(R.id.bt_bottom_add));
        FeedBackDetailActivity add = next(FeedBackDetailActivity.class);
        // With no text typed, the submit is refused straight away, which is why this toast is
        // asserted without waiting.
        tap(add.findViewById(R.id.bt_bottom_submit));
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());

        File picture = picture("screen.png");
        File second = picture("second.png");
        File third = picture("third.png");
        add.etSubmitQuestion.setText("转换后文字乱码");
        // The add tile always sits after the pictures already chosen, so its index is 0, then 1,
        // then 2. Paths already in the list are not added again: [screen] plus [screen, second]
        // plus [second, third] leaves exactly three entries.
        pick(add, 0, picture);
        pick(add, 1, picture, second);
        pick(add, 2, second, third);
        assertEquals(Arrays.asList(picture.getPath(), second.getPath(), third.getPath()), field(add, "feedBackSubmitList"));
        // Deleting the first tile drops screen.png, which is why the detail screen later lists
        // only second.png and third.png.
        tap(row(add.rlvFeedBackSubmit, 0).findViewById(R.id.item_materil_delete));
        tap(row(add.rlvFeedBackSubmit, 0).findViewById(R.id.item_materil_img));
        assertEquals(0, ((ViewPager) add.feedbackGalleryView.getChildAt(0)).getCurrentItem());
        // The next API.GET_OSS request fails, so the first submit ends with the busy toast and a
        // closed progress dialog while the screen stays open. The second submit then goes through
        // and finishes it.
        backend.refuseNext(API.GET_OSS);
        tap(add.findViewById(R.id.bt_bottom_submit));
        await(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        tap(add.findViewById(R.id.bt_bottom_submit));
        await(add::isFinishing);

        // Pausing and resuming the list screen makes it load again, which picks up the item just
        // submitted.
        list.pause().resume();
        await(() -> list.get().feedBackInfoList.size() == 1);
        assertEquals("转换后文字乱码", ((TextView) row(list.get().feedBackRlv, 0).findViewById(R.id.feedback_item_content)).getText().toString());
        // The reply is added on the backend for that item's id before the detail screen opens, so
        // the detail screen has to fetch it.
        backend.reply("13600000004", list.get().feedBackInfoList.get(0).getId(), "请重新转换一次");
        tap(row(list.get().feedBackRlv, 0));
        FeedBackDetailActivity detail = next(FeedBackDetailActivity.class);
        await(() -> detail.rlvFeedBackReply.getAdapter() != null);
        assertEquals("转换后文字乱码", detail.feedBackOldQuestion.getText().toString());
        List<?> pics = (List<?>) field(detail, "feedBackImgList");
        // Only the file names are compared, after sorting, so neither the stored path prefix nor
        // the order in which the server returns them matters.
        assertEquals(Arrays.asList("second.png", "third.png"),
                pics.stream().map(pic -> pic.toString().substring(pic.toString().lastIndexOf('/') + 1)).sorted().collect(Collectors.toList()));
        assertEquals("后台回复: 请重新转换一次",
                ((TextView) row(detail.rlvFeedBackReply, 0).findViewById(R.id.feedback_reply_item_content)).getText().toString());

        // Each follow-up submit adds one entry under the reply, taking the count from 1 to 2 and
        // then to 3. The second tap changes nothing before submitting.
        detail.etSubmitQuestion.setText("补充截图");
        pick(detail, 0, picture);
        tap(detail.findViewById(R.id.bt_bottom_submit));
        await(() -> detail.rlvFeedBackReply.getAdapter().getItemCount() == 2);
        tap(detail.findViewById(R.id.bt_bottom_submit));
        await(() -> detail.rlvFeedBackReply.getAdapter().getItemCount() == 3);
    }

    @Test
    public void feedbackListPagesWithoutRepeatsAndAsksAgainForAFailedPage() {
        signIn("13600000006");
        // Eleven items, "问题0" to "问题10", are posted through the API with no pictures, and each
        // reply is read before the next post. The list therefore holds one more item than a first
        // page of ten.
        for (int i = 0; i < 11; i++) {
            Reply<String> sent = new Reply<>();
            FeedBackImp.upLoadPicList("问题" + i, new ArrayList<>(), -1, sent);
            sent.value();
        }
        ActivityController<FeedBackActivity> controller = Robolectric.buildActivity(FeedBackActivity.class).setup();
        FeedBackActivity list = controller.get();
        await(() -> list.feedBackInfoList.size() == 10);
        // The refused request leaves the list at ten and shows the busy toast. The next pull must
        // ask for the same page again, and landing on exactly 11 shows that nothing was repeated
        // or skipped.
        backend.refuseNext(API.GET_FEEDBACK);
        pullUp(list.feedBackRefreshLayout, list.feedBackRlv);
        await(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        pullUp(list.feedBackRefreshLayout, list.feedBackRlv);
        await(() -> list.feedBackInfoList.size() == 11);

        // Resuming reloads from the first page and replaces the list rather than adding to it. It
        // returns to ten items, newest first, so "问题10" is at index 0.
        controller.pause().resume();
        await(() -> list.feedBackInfoList.size() != 11);
        assertEquals(10, list.feedBackInfoList.size());
        assertEquals("问题10", list.feedBackInfoList.get(0).getContent());
    }

    /**
     * Creates the Pictures folder if needed, writes a three-byte file under the given name, and
     * returns it for use as a picked image.
     */
    private static File picture(String name) throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "Pictures/" + name);
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        return picture;
    }

    /** Taps the add tile and answers the picker with the given pictures. */
    private void pick(FeedBackDetailActivity screen, int addTile, File... pictures) {
        tap(row(screen.rlvFeedBackSubmit, addTile));
        ArrayList<String> paths = new ArrayList<>();
        for (File picture : pictures) {
            paths.add(picture.getPath());
        }
        // The result answers the intent the tap started for MultiImageSelectorActivity. It carries
        // the paths as a string list under "select_result".
        shadowOf(screen).receiveResult(nextIntent(MultiImageSelectorActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
    }

    @Test
    public void recordsListThePaidOrdersWithTheirTotals() {
        signIn("13600000002");
        Reply<CreateOrderModel> order = new Reply<>();
        // An order is created through VipImp and then marked paid on the backend. The records
        // screen then lists it as "月度会员", with a count of 1 and a total of 18.0.
        VipImp.creatOrder(1, 0, order);
        order.value();
        backend.payOrders("13600000002");
        RecordActivity records = Robolectric.setupActivity(RecordActivity.class);
        RecyclerView list = records.findViewById(R.id.record_rlv);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("月度会员", ((TextView) row(list, 0).findViewById(R.id.record_item_level)).getText().toString());
        assertEquals("1", records.recordConsumeNumber.getText().toString());
        assertEquals("18.0", records.recordConsumeMoney.getText().toString());
    }

    @Test
    public void helpListsQuestionsAndOpensTheAnswer() {
        NeedHelpActivity help = Robolectric.setupActivity(NeedHelpActivity.class);
        RecyclerView list = help.findViewById(R.id.help_rlv);
        // The help list holds three questions. The second row (index 1) opens help2.html under the
        // backend URL, with the question passed as the page title.
        await(() -> list.getAdapter().getItemCount() == 3);
        tap(row(list, 1));
        Intent answer = nextIntent(BaseWebViewActivtiy.class);
        assertEquals(backend.url + "page/help2.html", answer.getStringExtra("url"));
        assertEquals("转换后的文件保存在哪里？", answer.getStringExtra("headerTitle"));
    }

    @Test
    public void viewersShowHtmlAPictureAndAConvertedDocument() throws Exception {
        // With needHeader set to false, the header bar is GONE. The htmlData string reaches the
        // WebView through loadDataWithBaseURL, which the shadow records.
        Intent page = new Intent(app, BaseWebViewActivtiy.class).putExtra("headerTitle", "用户协议")
                .putExtra("htmlData", "<h1>用户协议</h1>").putExtra("needHeader", false).putExtra("busType", 1);
        BaseWebViewActivtiy web = Robolectric.buildActivity(BaseWebViewActivtiy.class, page).setup().get();
        assertEquals("<h1>用户协议</h1>", shadowOf((android.webkit.WebView) web.findViewById(R.id.base_webview)).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, web.findViewById(R.id.rl_web_header).getVisibility());

        // PictureActivity takes the image URL in the "htmlData" extra and its title in "title".
        // The drawable appears asynchronously, hence the wait.
        Intent picture = new Intent(app, PictureActivity.class).putExtra("title", "页面.png")
                .putExtra("htmlData", backend.url + "img/page.png");
        PictureActivity viewer = Robolectric.buildActivity(PictureActivity.class, picture).setup().get();
        assertEquals("页面.png", viewer.tvGraTitle.getText().toString());
        await(() -> viewer.ivPicture.getDrawable() != null);

        signIn("13600000005");
        // A conversion result for the name "说明" is built through ImpRulesTest and shown from the
        // picture viewer. The document screen titles it with ".txt" added and displays the
        // converted text.
        String result = ImpRulesTest.convertedUrl("说明", "第一行文字", 3);
        FileDisplayActivity.show(viewer, result);
        FileDisplayActivity document = next(FileDisplayActivity.class);
        assertEquals("说明.txt", document.tvGraTitle.getText().toString());
        await(() -> document.tvFileContent.getText().toString().equals("第一行文字"));
    }

    /**
     * Asks the message API directly for the unread count rather than reading the screen, so
     * assertions reflect what the server holds.
     */
    private int unread() {
        Reply<MessageStateModel> state = new Reply<>();
        MessageImp.getUnReadMessage(state);
        return state.value().getCount();
    }
}
