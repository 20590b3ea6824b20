/*
 * Downloads a URL on a new thread into the export folder using a shared OkHttp client. In open
 * mode it reads the file back as UTF-8 text and shows it in the web view screen, then reports the
 * file name to a handler; any failure shows a toast and sends nothing. It also saves a bitmap as
 * JPEG and asks the media scanner to index it. The constructor's context starts the viewer screen,
 * while saveBitMapToLocal uses its own context argument.
 */
package telvotra.net.pdf.utils.newutil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Okio;

import telvotra.net.pdf.Base.BaseWebViewActivtiy;
import telvotra.net.pdf.utils.ContantPath;
import telvotra.net.pdf.utils.ToastUtils;

/**
 * 文件下载：导出到 ContantPath.FILE_PATH 或下载后打开；二维码保存到图库
 */
public class FileDownLoadUtil {

    /**
     * One client serves every instance, so all downloads share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Context context;

    public FileDownLoadUtil(Context context) {
        this.context = context;
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public void saveBitMapToLocal(String dir, Bitmap bitmap, String fileName, Context context) {
        File file = new File(dir, fileName);
        // Creates any missing folders before writing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            ToastUtils.showShortToast("保存失败");
            return;
        }
        //通知图库
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * 在子线程下载 url 到 ContantPath.FILE_PATH + fileName，完成后向 handler 发送 what，obj 为文件名；
     * mode 为 "open" 时下载后在应用内打开（网页）
     */
    public void ExportOrOpenFile(final String fileName, final String url, final Handler handler, final int what, final String mode) {
        new Thread(() -> {
            File file = new File(ContantPath.FILE_PATH, fileName);
            file.getParentFile().mkdirs();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx status becomes an IOException, so it takes the same toast-and-return
                // path as network errors and the handler is never told.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // Streams the body straight into the file without holding it in memory,
                // overwriting any file of the same name.
                response.body().source().readAll(Okio.sink(file));
            } catch (IOException e) {
                ToastUtils.showShortToast("文件下载失败");
                return;
            }
            if ("open".equals(mode)) {
                try {
                    Intent intent = new Intent(context, BaseWebViewActivtiy.class);
                    intent.putExtra("headerTitle", fileName);
                    // Reads the whole file as UTF-8 text and passes it as the page content, with
                    // the file name as the title and busType 1.
                    intent.putExtra("htmlData", Okio.buffer(Okio.source(file)).readString(Charset.forName("UTF-8")));
                    intent.putExtra("busType", 1);
                    context.startActivity(intent);
                } catch (IOException e) {
                    ToastUtils.showShortToast("文件打开失败");
                    return;
                }
            }
            // obj is the bare file name, not the full path; join it with ContantPath.FILE_PATH to
            // rebuild the path.
            handler.sendMessage(handler.obtainMessage(what, fileName));
        }).start();
    }
}
