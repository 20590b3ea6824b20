/*
 * Exercises the files tab of MainActivity against the test backend: the two list tabs, loading
 * more, the keyword and date filters, selection with rename and delete, and the export popup. open
 * seeds converted files through ImpRulesTest before the activity is built, then selects the tab.
 * names() rebuilds display names from the fragment's own converFileList, URL-decoding each name
 * and appending its converted format, so the checks read the list's data rather than its views.
 * Each test signs in with its own phone number.
 */
package telvotra.net.pdf.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import telvotra.net.pdf.AppTest;
import telvotra.net.pdf.Base.BaseWebViewActivtiy;
import telvotra.net.pdf.Interface.ImpRulesTest;
import telvotra.net.pdf.MainActivity;
import telvotra.net.pdf.MainTabsTest;
import telvotra.net.pdf.R;
import telvotra.net.pdf.customView.RenameDialog;
import telvotra.net.pdf.customView.pickview.DatePickerDialog;
import telvotra.net.pdf.model.FileConvertListModel;
import telvotra.net.pdf.utils.API;
import telvotra.net.pdf.utils.ContantPath;

/** The files tab. */
public class FilesTest extends AppTest {
    private MainActivity main;
    private FileFragment files;

    /**
     * Creates pdfFiles files named 文件0, 文件1 and so on, all with format 6. Each other name is split
     * at its first dot, gets the body <p>i</p> and gets format 4 for .html, otherwise 0. For
     * example, 网页.html at index 1 becomes 网页 with body <p>1</p>. The names() checks read these
     * back as .pdf, .html and .docx.
     */
    private void open(String phone, int pdfFiles, String... others) throws Exception {
        signIn(phone);
        for (int i = 0; i < pdfFiles; i++) {
            ImpRulesTest.convertedUrl("文件" + i, "pdf " + i, 6);
        }
        for (int i = 0; i < others.length; i++) {
            ImpRulesTest.convertedUrl(others[i].substring(0, others[i].indexOf('.')), "<p>" + i + "</p>",
                    others[i].endsWith(".html") ? 4 : 0);
        }
        main = Robolectric.setupActivity(MainActivity.class);
        files = MainTabsTest.tab(main, FileFragment.class);
        MainTabsTest.select(main, R.id.item_file);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (FileConvertListModel.ResultBean file : files.converFileList) {
            // The one-argument URLDecoder.decode uses the platform default charset to turn the
            // stored encoded name back into the plain one.
            names.add(java.net.URLDecoder.decode(file.getFileName()) + "." + file.getConvertedFormat());
        }
        return names;
    }

    @Test
    public void listFollowsTabsPagesKeywordsAndDates() throws Exception {
        open("13100000001", 12, "报告.docx", "网页.html");
        // The first tab lists only the 2 non-PDF results. The others-to-PDF tab first shows 10 of
        // the 12 PDFs, and a successful load-more pull adds the last 2.
        await(() -> names().size() == 2);
        tap(files.fileOthersToPDF);
        await(() -> names().size() == 10);
        // The refused list request only shows the server-busy toast. The next pull then succeeds.
        backend.refuseNext(API.GET_CONVERT_FILE_LIST);
        pullUp(files.fileRefreshLayout, files.fileManagerRlv);
        await(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        pullUp(files.fileRefreshLayout, files.fileManagerRlv);
        await(() -> names().size() == 12);

        files.etFileKeyWord.setText("文件1");
        tap(files.imgSearch);
        // The keyword 文件1 matches 文件1, 文件10 and 文件11, which gives 3.
        await(() -> names().size() == 3);
        assertTrue(names().contains("文件11.pdf"));

        tap(files.tvFileTerm);
        DatePickerDialog range = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Confirming the picker untouched sets the range from today to today. The files created in
        // this test fall inside that range, so the count stays 3.
        tap(range.findViewById(R.id.tv_picker_confirm));
        String today = new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date());
        assertEquals(today + " - " + today, files.tvFileTerm.getText().toString());
        await(() -> names().size() == 3);
        tap(files.tvFileTerm);
        // Cancelling the picker puts the placeholder text back in place of the range.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_picker_cancel));
        assertEquals("请选择时间段", files.tvFileTerm.getText().toString());

        files.etFileKeyWord.setText("");
        tap(files.filePDFToOthers);
        await(() -> names().size() == 2);
        // The row is looked up by name because the checks assume no fixed order. Its body is
        // <p>1</p> because 网页.html was the second other name passed to open.
        tap(row(files.fileManagerRlv, names().indexOf("网页.html")).findViewById(R.id.ll_bg));
        assertEquals("<p>1</p>", nextIntent(BaseWebViewActivtiy.class).getStringExtra("htmlData"));
    }

    @Test
    public void manageSelectsRenamesAndDeletes() throws Exception {
        open("13100000002", 0, "报告.docx", "表格.docx", "简历.docx");
        await(() -> names().size() == 3);
        // tvRight turns on manage mode, which shows a selection button on each row.
        tap(files.tvRight);
        assertEquals(View.VISIBLE, row(files.fileManagerRlv, 0).findViewById(R.id.file_item_rb).getVisibility());
        tap(main.findViewById(R.id.ll_select_all));
        assertTrue(files.converFileList.stream().allMatch(FileConvertListModel.ResultBean::isChoosed));
        // Unticking one row after select-all leaves two chosen, so rename refuses. The next
        // select-all tap then leaves no row chosen.
        tap(row(files.fileManagerRlv, 0).findViewById(R.id.file_item_rb));
        tap(main.findViewById(R.id.ll_rename));
        assertEquals("只支持单个文件的重命名", ShadowToast.getTextOfLatestToast());
        tap(main.findViewById(R.id.ll_select_all));
        assertTrue(files.converFileList.stream().noneMatch(FileConvertListModel.ResultBean::isChoosed));

        int resume = names().indexOf("简历.docx");
        tap(row(files.fileManagerRlv, resume).findViewById(R.id.file_item_rb));
        // Tapping 报告 twice leaves it unselected, so only 简历 is chosen when rename opens.
        View report = row(files.fileManagerRlv, names().indexOf("报告.docx")).findViewById(R.id.file_item_rb);
        tap(report);
        tap(report);
        tap(main.findViewById(R.id.ll_rename));
        RenameDialog rename = (RenameDialog) ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.et_input)).setText("新简历");
        tap(rename.findViewById(R.id.tv_input_confirm));
        // The new name keeps the .docx format, and the other file is untouched.
        await(() -> names().contains("新简历.docx"));
        assertTrue(names().contains("报告.docx"));

        tap(row(files.fileManagerRlv, names().indexOf("报告.docx")).findViewById(R.id.file_item_rb));
        tap(main.findViewById(R.id.ll_delete));
        await(() -> names().size() == 2);
        assertTrue(!names().contains("报告.docx"));
        // After the delete no row is chosen, so rename asks for a file first.
        tap(main.findViewById(R.id.ll_rename));
        assertEquals("请先选择文件!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportSavesCopiesShowsTheCodeAndShares() throws Exception {
        open("13100000003", 0, "报告.docx", "表格.docx", "简历.docx", "方案.docx", "合同.docx");
        await(() -> names().size() == 5);
        String url = files.converFileList.get(0).getUrl();
        // The saved file uses the raw, still-encoded getFileName of row 0 plus .docx under
        // FILE_PATH.
        File saved = new File(ContantPath.FILE_PATH, files.converFileList.get(0).getFileName() + ".docx");
        // Grid positions, as asserted below: 4 saves the file, 6 copies the row's url, 5 shows the
        // QR code panel, 1 shares to QZone and 0 sends to QQ.
        export().performItemClick(null, 4, 4);
        await(() -> saved.exists()
                && ("导出完成,请前往" + ContantPath.FILE_PATH + "文件夹查看").equals(ShadowToast.getTextOfLatestToast()));

        export().performItemClick(null, 6, 6);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        export().performItemClick(null, 5, 5);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_file_qrc).getVisibility());

        export().performItemClick(null, 1, 1);
        assertEquals("没有安装QZONE客户端", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next check prove that row 4's own popup raised the QZone
        // toast.
        ShadowToast.reset();
        export(4).performItemClick(null, 1, 1);
        assertEquals("没有安装QZONE客户端", ShadowToast.getTextOfLatestToast());

        export().performItemClick(null, 0, 0);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent toQq = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, toQq.getAction());
        assertEquals("com.tencent.mobileqq", toQq.getComponent().getPackageName());
    }

    private GridView export() {
        return export(0);
    }

    /**
     * Taps the export button on the given row, requires the latest popup to be showing and returns
     * its share grid.
     */
    private GridView export(int position) {
        tap(row(files.fileManagerRlv, position).findViewById(R.id.file_item_export));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.share_grid);
    }
}
