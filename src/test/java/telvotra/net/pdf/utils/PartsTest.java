/*
 * Tests the helpers under the screens: the document scan, download-and-export of a stored file,
 * the OSS upload and PayResult parsing. The scan and export report through Android Messages. The
 * handlers keep Message.obtain copies because Looper recycles each message once handleMessage
 * returns. upload gets OSS credentials from the backend, sends the file on a worker thread and
 * returns the credentials, whose url and object key the export and download checks then fetch.
 */
package telvotra.net.pdf.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import telvotra.net.pdf.AppTest;
import telvotra.net.pdf.Bean.DocumentDisplayBean;
import telvotra.net.pdf.Interface.MainImp;
import telvotra.net.pdf.Reply;
import telvotra.net.pdf.model.OSSModel;
import telvotra.net.pdf.newproject.PayResult;
import telvotra.net.pdf.utils.newutil.FileDownLoadUtil;

/** The parts below the screens that the jobs rest on. */
public class PartsTest extends AppTest {

    @Test
    public void scanFindsDocumentsOfTheTypeAndThenEnds() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Two Word files, one with an upper-case .DOC in a QQ folder, plus one .xlsx. Type 6 must
        // find just the two Word files, so the extension match ignores case and leaves the
        // spreadsheet out.
        write(new File(root, "Download/报告.docx"), "x");
        write(new File(root, "tencent/QQfile_recv/旧.DOC"), "x");
        write(new File(root, "Download/表格.xlsx"), "x");
        List<Message> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
        ScanFileCountUtil.scanFile(handler, 6);
        // A final message with what 2 ends the scan. Every message before it is what 1 and carries
        // one DocumentDisplayBean.
        await(() -> !messages.isEmpty() && messages.get(messages.size() - 1).what == 2);
        List<String> found = new ArrayList<>();
        for (Message message : messages.subList(0, messages.size() - 1)) {
            assertEquals(1, message.what);
            found.add(((DocumentDisplayBean) message.obj).getName());
        }
        // Sorting makes the check independent of scan order.
        Collections.sort(found);
        assertEquals("[报告.docx, 旧.DOC]", found.toString());
    }

    @Test
    public void exportSavesTheDownloadUnderTheSavePath() throws Exception {
        File source = new File(app.getCacheDir(), "a.pdf");
        write(source, "converted");
        OSSModel oss = upload(source);
        List<Message> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
        // The url is the file url joined to the object key with a slash. The handler must get what
        // 4 with the file name as obj, and the downloaded bytes must sit at FILE_PATH plus that
        // name.
        new FileDownLoadUtil(null).ExportOrOpenFile("结果.pdf", oss.getFileUrl() + "/" + oss.getObjectKey(), handler, 4, "export");
        await(() -> !messages.isEmpty());
        assertEquals(4, messages.get(0).what);
        assertEquals("结果.pdf", messages.get(0).obj);
        assertEquals("converted", read(new File(ContantPath.FILE_PATH + messages.get(0).obj)));
    }

    @Test
    public void ossUploadLandsInTheObjectStore() throws Exception {
        signIn("13700000001");
        File source = new File(app.getCacheDir(), "up.txt");
        write(source, "uploaded by the OSS SDK");
        OSSModel oss = upload(source);
        // A plain HTTP GET on the same url must return the uploaded text.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(oss.getFileUrl() + "/" + oss.getObjectKey()).build()).execute()) {
            assertEquals("uploaded by the OSS SDK", response.body().string());
        }
    }

    @Test
    public void payResultReadsTheStatus() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "{\"ok\":true}");
        // PayResult reads the resultStatus and result keys of the raw map.
        PayResult result = new PayResult(raw);
        assertEquals("9000", result.getResultStatus());
        assertEquals("{\"ok\":true}", result.getResult());
    }

    private OSSModel upload(File file) throws Exception {
        // Signs in only when no test has done so yet. The export test reaches here signed out.
        if (!SPManager.getHasLogin()) {
            signIn("13700000002");
        }
        Reply<OSSModel> credentials = new Reply<>();
        MainImp.getOSSFile(credentials);
        OSSModel oss = credentials.value();
        // The one-element array lets the lambda hand back its result. join waits for the thread,
        // and Thread.join makes its write visible here.
        boolean[] done = new boolean[1];
        Thread upload = new Thread(() -> {
            AliOSS.init(oss.getAccessKeyId(), oss.getAccessKeySecret(), oss.getSecurityToken(), oss.getUploadLocation());
            done[0] = AliOSS.up(file.getPath(), oss.getBucket(), oss.getObjectKey());
        });
        upload.start();
        upload.join();
        assertTrue("upload failed", done[0]);
        return oss;
    }

    private static void write(File file, String text) throws Exception {
        // Creates any missing parent folders first. The boolean result is ignored, since the
        // folders may already exist.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
