/*
 * Maps a type code to file suffixes: 6 for .doc and .docx, 7 for .xls and .xlsx, 8 for .ppt and
 * .pptx, and anything else for .pdf. It then searches all of external storage on a new thread,
 * once per suffix. Matches arrive as message 1 through FindAllFiles, and message 2 follows after
 * every pass.
 */
package telvotra.net.pdf.utils;

import android.os.Environment;
import android.os.Handler;

/**
 * 在子线程扫描外部存储中对应类型的文档：每个文件发送消息1，结束时发送消息2
 */
public class ScanFileCountUtil {

    public static void scanFile(final Handler handler, final int switchType) {
        final String[] suffixes;
        switch (switchType) {
            case 6:
                suffixes = new String[]{".doc", ".docx"};
                break;
            case 7:
                suffixes = new String[]{".xls", ".xlsx"};
                break;
            case 8:
                suffixes = new String[]{".ppt", ".pptx"};
                break;
            default:
                suffixes = new String[]{".pdf"};
                break;
        }
        new Thread(() -> {
            // Each suffix walks the whole tree again, so two suffixes mean two full scans. Since
            // .doc does not match names ending in .docx, no file is reported twice.
            for (String suffix : suffixes) {
                FindAllFiles.folderMethod(Environment.getExternalStorageDirectory(), suffix, handler, 1);
            }
            handler.sendEmptyMessage(2);
        }).start();
    }
}
