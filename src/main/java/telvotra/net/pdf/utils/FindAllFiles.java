/*
 * Walks a folder tree depth first and posts one message per matching file, carrying its name and
 * path, to the given handler.
 */
package telvotra.net.pdf.utils;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.Locale;

import telvotra.net.pdf.Bean.DocumentDisplayBean;

/**
 * 遍历文件夹，每找到一个后缀匹配的文件发送一条消息
 */
public class FindAllFiles {

    public static void folderMethod(File dir, String suffix, Handler handler, int what) {
        File[] files = dir.listFiles();
        // listFiles gives null for a non-folder or an unreadable folder, which ends that branch
        // silently.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                folderMethod(file, suffix, handler, what);
            } else if (file.getName().toLowerCase(Locale.ROOT).endsWith(suffix)) {
                handler.sendMessage(handler.obtainMessage(what, new DocumentDisplayBean(file.getName(), file.getPath())));
            }
        }
    }
}
