/*
 * Walks ConverActivity, StartConvertActivity and ConvertSuccessActivity using real files on
 * Robolectric's external storage and the backend's OSS and convert endpoints. ConverActivity is
 * opened with choose(switch) and lists local documents, asks a documents picker, or opens the
 * image selector; each chosen file is uploaded and passed on to StartConvertActivity in an intent.
 * StartConvertActivity is opened directly with convert(...) and, depending on membership and the
 * free-channel flag, converts, asks for a watermark or sends to VipActivity.
 * ConvertSuccessActivity takes the result intent and chooses how the file is opened or exported.
 */
package telvotra.net.pdf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import okio.Okio;
import telvotra.net.pdf.AppTest;
import telvotra.net.pdf.Interface.ImpRulesTest;
import telvotra.net.pdf.MainActivity;
import telvotra.net.pdf.R;
import telvotra.net.pdf.customView.AddWaterMarkDialog;
import telvotra.net.pdf.utils.API;
import telvotra.net.pdf.utils.ContantPath;

/** Choosing and uploading a file, converting it, and the result. */
public class ConvertTest extends AppTest {

    /**
     * Writes the text as UTF-8 under external storage, creating any missing folders, so the
     * activity's file scan can find it.
     */
    private static File document(String path, String content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * As the tests below show, switch 0 lists PDFs, 6 asks the picker for Word types and 9 opens
     * the image selector.
     */
    private static Intent choose(int switchType) {
        return new Intent().putExtra("title", "PDF转Word").putExtra("switch", switchType).putExtra("position", 0)
                .putExtra("normalOrWater", "normal");
    }

    /**
     * Sorted, because these tests do not fix the order in which the activity adds the files it
     * scans.
     */
    private static List<String> names(ConverActivity conver) {
        List<String> names = new ArrayList<>();
        conver.adapter.getData().forEach(d -> names.add(d.getName()));
        names.sort(String::compareTo);
        return names;
    }

    @Test
    public void localDocumentsAreFoundCachedSearchedAndUploaded() throws Exception {
        signIn("13200000001");
        document("Download/年报.pdf", "annual");
        document("tencent/QQfile_recv/合同.pdf", "contract");
        document("Download/说明.docx", "doc");
        ConverActivity conver = Robolectric.buildActivity(ConverActivity.class, choose(0)).setup().get();
        // The scan runs behind a dialog. Both PDFs, from Download and from QQfile_recv, must be
        // listed and the dialog closed; the .docx is skipped for switch 0.
        await(() -> names(conver).size() == 2 && !conver.dialog.isShowing());
        assertEquals(Arrays.asList("合同.pdf", "年报.pdf"), names(conver));

        // A file added after the first scan does not appear in a second activity, which reuses the
        // earlier list.
        document("Download/新.pdf", "new");
        ConverActivity cached = Robolectric.buildActivity(ConverActivity.class, choose(0)).setup().get();
        assertEquals(Arrays.asList("合同.pdf", "年报.pdf"), names(cached));
        cached.et_search.setText("年");
        assertEquals(Arrays.asList("年报.pdf"), names(cached));
        // Clearing the search restores the full list before a row index is picked.
        cached.et_search.setText("");

        // The adapter's own order decides which row holds 年报.pdf, so its index is looked up rather
        // than assumed.
        int annual = cached.adapter.getData().get(0).getName().equals("年报.pdf") ? 0 : 1;
        tap(row(cached.rvMain, annual));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否进行转换？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming uploads the file and starts StartConvertActivity with its name, the switch
        // type and an OSS URL.
        Intent start = nextIntent(StartConvertActivity.class);
        assertEquals("年报.pdf", start.getStringExtra("preName"));
        assertEquals(0, start.getIntExtra("switchType", -1));
        assertTrue(start.getStringExtra("fileUrl").startsWith(backend.url + "oss/file/"));

        // With the OSS credentials call refused, a toast shows the server text and the progress
        // dialog closes.
        backend.refuseNext(API.GET_OSS_File);
        tap(row(cached.rvMain, annual));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
        // A file deleted after it was listed is skipped on confirm: the dialog closes and no
        // activity is started.
        new File(Environment.getExternalStorageDirectory(), "Download/年报.pdf").delete();
        tap(row(cached.rvMain, annual));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void thePickerOffersBothFormatsAndACancelKeepsTheList() throws Exception {
        signIn("13200000008");
        ConverActivity conver = Robolectric.buildActivity(ConverActivity.class, choose(6).putExtra("position", 1)).setup().get();
        // For switch 6 the add button starts a picker limited to the .doc and .docx MIME types.
        // Cancelling leaves the activity open.
        tap(conver.findViewById(R.id.conver_add));
        Intent pick = shadowOf(conver).getNextStartedActivity();
        assertEquals(Arrays.asList("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
                Arrays.asList(pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)));
        shadowOf(conver).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertFalse(conver.isFinishing());
    }

    /** A documents provider like Downloads': a display name and bytes, but no file path (_data). */
    public static class DownloadsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, and its single row fills only
            // DISPLAY_NAME, so no _data column ever carries a path.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.newRow().add(OpenableColumns.DISPLAY_NAME, "季报.pdf");
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                // Each open writes a new temp file with the same bytes and hands back a read-only
                // descriptor to it.
                File file = File.createTempFile("download", ".pdf");
                Files.write(file.toPath(), "quarterly".getBytes(StandardCharsets.UTF_8));
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
        }

        @Override
        public String getType(Uri uri) {
            return "application/pdf";
        }

        /**
         * Writes are not supported: insert, delete and update do nothing.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedDocumentWithoutAPathIsCopiedAndUploaded() throws Exception {
        signIn("13200000010");
        String authority = "com.android.providers.downloads.documents";
        // Registers the provider under the Downloads documents authority and lists it with the
        // package manager for PROVIDER_INTERFACE. The picked URI is then recognised as a document
        // URI of that provider.
        Robolectric.setupContentProvider(DownloadsProvider.class, authority);
        ResolveInfo documents = new ResolveInfo();
        documents.providerInfo = new ProviderInfo();
        documents.providerInfo.authority = authority;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), documents);
        ConverActivity conver = Robolectric.buildActivity(ConverActivity.class, choose(0)).setup().get();
        tap(conver.findViewById(R.id.conver_add));
        // The picked document offers no file path, so the activity has to read it through the
        // provider to upload it.
        shadowOf(conver).receiveResult(shadowOf(conver).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://" + authority + "/document/msf%3A42")));
        Intent start = nextIntent(StartConvertActivity.class);
        assertEquals("季报.pdf", start.getStringExtra("preName"));
        // The uploaded object is fetched back and must hold the provider's bytes.
        try (InputStream stored = new URL(start.getStringExtra("fileUrl")).openStream()) {
            assertEquals("quarterly", Okio.buffer(Okio.source(stored)).readUtf8());
        }
    }

    @Test
    public void imageModeTakesTheSelectorsPicture() throws Exception {
        signIn("13200000002");
        File picture = document("DCIM/拍照.jpg", "jpeg");
        ConverActivity conver = Robolectric.buildActivity(ConverActivity.class, choose(9)).setup().get();
        // Switch 9 opens the image selector at once, limited to one picture.
        Intent pick = nextIntent(MultiImageSelectorActivity.class);
        assertEquals(1, pick.getIntExtra("max_select_count", 0));
        shadowOf(conver).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        Intent start = nextIntent(StartConvertActivity.class);
        assertEquals("拍照.jpg", start.getStringExtra("preName"));
        // For a picture, preNames carries the file name as well.
        assertEquals("拍照.jpg", start.getStringExtra("preNames"));
        assertTrue(start.getStringExtra("fileUrl").startsWith(backend.url + "oss/file/"));
        assertEquals(9, start.getIntExtra("switchType", -1));
        // After a second of app time no further activity has started, so the picture is passed on
        // only once.
        tick(1000);
        assertNull(shadowOf(app).getNextStartedActivity());
        // No assertion follows; typing a search in image mode only has to run without throwing.
        conver.et_search.setText("拍");
    }

    /**
     * These are the extras StartConvertActivity reads; the tests pass either normal or water as
     * normalOrWater.
     */
    private Intent convert(String fileUrl, int switchType, String normalOrWater, String preName) {
        return new Intent().putExtra("fileUrl", fileUrl).putExtra("switchType", switchType).putExtra("title", "转换")
                .putExtra("normalOrWater", normalOrWater).putExtra("preName", preName);
    }

    @Test
    public void nonMembersWithoutAFreeChannelAreSentToVip() throws Exception {
        signIn("13200000003");
        StartConvertActivity start = Robolectric.buildActivity(StartConvertActivity.class,
                convert(ImpRulesTest.upload("pdf"), 0, "normal", "年报.pdf")).setup().get();
        // The intro joins the source name with the same name ending in .docx. A name without an
        // extension, such as 说明, is used whole.
        assertEquals("年报.pdf转换为年报.docx", start.converIntro.getText().toString());
        // A non-member without the free channel is sent to VipActivity, tagged startConvert,
        // instead of converting.
        tap(start.btConfirmConvert);
        assertEquals("startConvert", nextIntent(VipActivity.class).getStringExtra("fromSource"));
        StartConvertActivity plain = Robolectric.buildActivity(StartConvertActivity.class,
                convert(ImpRulesTest.upload("pdf"), 0, "normal", "说明")).setup().get();
        assertEquals("说明转换为说明.docx", plain.converIntro.getText().toString());
    }

    @Test
    public void membersConvertAndThePollingEndsOnTheResult() throws Exception {
        signIn("13200000004");
        backend.setVip("13200000004", 1);
        StartConvertActivity start = Robolectric.buildActivity(StartConvertActivity.class,
                convert(ImpRulesTest.upload("pdf"), 0, "normal", "年报.pdf")).setup().get();
        // isVip is read by reflection, so the button is tapped only after the membership check has
        // arrived.
        await(() -> (boolean) field(start, "isVip"));
        // A refused convert call shows the server text and re-enables the button for another try.
        backend.refuseNext(API.CONVERT);
        tap(start.btConfirmConvert);
        await(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(start.btConfirmConvert.isEnabled());
        tap(start.btConfirmConvert);
        // The accepted job keeps the button disabled while it polls; a second of app time lets the
        // polls reach the finished state.
        await(() -> "转换中,请稍后...".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!start.btConfirmConvert.isEnabled());
        tick(1000);
        Intent result = nextIntent(ConvertSuccessActivity.class);
        assertEquals("年报.docx", result.getStringExtra("fileName"));
        // The result URL ends in the percent-encoded .docx name, and vip is passed on as true.
        assertTrue(result.getStringExtra("url").endsWith("/%E5%B9%B4%E6%8A%A5.docx"));
        assertTrue(result.getBooleanExtra("vip", false));
    }

    @Test
    public void watermarkTextGoesWithTheConversionAndAFailureIsShown() throws Exception {
        signIn("13200000005");
        // With the free channel on, this non-member may convert, and switch 10 in water mode first
        // asks for the watermark text.
        backend.setChannelFree(true);
        StartConvertActivity water = Robolectric.buildActivity(StartConvertActivity.class,
                convert(ImpRulesTest.upload("pdf"), 10, "water", "合同.pdf")).setup().get();
        tap(water.btConfirmConvert);
        await(() -> ShadowDialog.getLatestDialog() instanceof AddWaterMarkDialog);
        AddWaterMarkDialog refused = (AddWaterMarkDialog) ShadowDialog.getLatestDialog();
        ((TextView) refused.findViewById(R.id.et_input)).setText("内部资料");
        backend.refuseNext(API.ADD_WATER_MARK);
        tap(refused.findViewById(R.id.tv_input_confirm));
        // A refused watermark call keeps the button usable. The next tap opens a new dialog
        // instance, which the await tells apart from the refused one.
        await(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(water.btConfirmConvert.isEnabled());
        tap(water.btConfirmConvert);
        await(() -> ShadowDialog.getLatestDialog() != refused);
        AddWaterMarkDialog dialog = (AddWaterMarkDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_input)).setText("内部资料");
        tap(dialog.findViewById(R.id.tv_input_confirm));
        await(() -> "转换中,请稍后...".equals(ShadowToast.getTextOfLatestToast()));
        tick(1000);
        // The watermark result keeps the source name 合同.pdf.
        assertEquals("合同.pdf", nextIntent(ConvertSuccessActivity.class).getStringExtra("fileName"));

        StartConvertActivity lost = Robolectric.buildActivity(StartConvertActivity.class,
                convert(backend.url + "oss/file/none", 0, "normal", "丢失.pdf")).setup().get();
        tap(lost.btConfirmConvert);
        await(() -> "转换失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(lost.btConfirmConvert.isEnabled());
    }

    @Test
    public void resultOpensExportsAndOffersVip() throws Exception {
        signIn("13200000006");
        // A real finished result, so open and export work on a file the backend serves.
        String url = ImpRulesTest.convertedUrl("年报", "pdf", 0);
        Intent success = new Intent().putExtra("vip", false).putExtra("url", url).putExtra("fileName", "年报.docx");
        ConvertSuccessActivity result = Robolectric.buildActivity(ConvertSuccessActivity.class, success).setup().get();
        assertEquals(View.VISIBLE, result.llIntro.getVisibility());
        // A non-member sees the intro, and the page-limit text once the status check arrives.
        await(() -> result.tvConverPageNum.getText().toString().equals("您现在还不是会员，只能转换文档前5页的功能"));
        // Permissions are granted before open and export; export writes into FILE_PATH.
        grantPermissions(app);
        tap(result.openFile);
        assertEquals(url, nextIntent(FileDisplayActivity.class).getStringExtra("url"));
        tap(result.exportFile);
        assertEquals("converSuccess", nextIntent(MainActivity.class).getStringExtra("type"));
        assertEquals("导出完成,请前往" + ContantPath.FILE_PATH + "文件夹查看", ShadowToast.getTextOfLatestToast());
        // The exported file holds the uploaded bytes, pdf, because the backend returns a result
        // with the bytes unchanged.
        assertEquals("pdf", new String(Files.readAllBytes(new File(ContantPath.FILE_PATH, "年报.docx").toPath()), StandardCharsets.UTF_8));

        // Fresh activities are used for the VIP offer, tagged convert, and for the back arrow,
        // which returns to the file tab through converSuccess.
        ConvertSuccessActivity offer = Robolectric.buildActivity(ConvertSuccessActivity.class, success).setup().get();
        tap(offer.openVip);
        assertEquals("convert", nextIntent(VipActivity.class).getStringExtra("fromSource"));
        ConvertSuccessActivity back = Robolectric.buildActivity(ConvertSuccessActivity.class, success).setup().get();
        tap(back.ivGraBack);
        assertEquals("converSuccess", nextIntent(MainActivity.class).getStringExtra("type"));
    }

    @Test
    public void resultOpensPicturesAndRefusesArchivesAndPages() throws Exception {
        signIn("13200000007");
        // The file type decides what open does: pictures go to PictureActivity with the name as
        // title, archives only get a toast, and for html the open button is hidden.
        Intent picture = new Intent().putExtra("url", backend.url + "files/1/页面.png").putExtra("fileName", "页面.png");
        tap(Robolectric.buildActivity(ConvertSuccessActivity.class, picture).setup().get().openFile);
        assertEquals("页面.png", nextIntent(PictureActivity.class).getStringExtra("title"));

        Intent archive = new Intent().putExtra("url", backend.url + "files/2/图片.zip").putExtra("fileName", "图片.zip");
        tap(Robolectric.buildActivity(ConvertSuccessActivity.class, archive).setup().get().openFile);
        assertEquals("暂不支持查看的文件格式", ShadowToast.getTextOfLatestToast());

        Intent html = new Intent().putExtra("url", backend.url + "files/3/网页.html").putExtra("fileName", "网页.html");
        assertEquals(View.INVISIBLE, Robolectric.buildActivity(ConvertSuccessActivity.class, html).setup().get().openFile.getVisibility());
    }
}
