/*
 * Stand-in for Luban (top.zibin.luban, 1.1 API), which no registry serves. On a worker thread each
 * image is scaled down to at most 1280 pixels on its long side and saved as JPEG in the target
 * folder; images the filter refuses, or no larger than ignoreBy kilobytes, are handed back as they
 * are. The listener hears of each file on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private CompressionPredicate filter = path -> true;
        private OnCompressListener listener;

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /** Kept for callers of the 1.1 API; the compression level no longer depends on it. */
        public Builder putGear(int gear) {
            return this;
        }

        public Builder ignoreBy(int size) {
            ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate compressionPredicate) {
            filter = compressionPredicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            main.post(listener::onStart);
            new Thread(() -> {
                for (String path : paths) {
                    try {
                        File result = compress(path);
                        main.post(() -> listener.onSuccess(result));
                    } catch (IOException | RuntimeException e) {
                        main.post(() -> listener.onError(e));
                    }
                }
            }).start();
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (!filter.apply(path) || source.length() <= ignoreBy * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + path);
            }
            // With no target folder this writes beside the source and ignores the context; Luban
            // itself writes to the app's cache folder.
            File dir = new File(targetDir == null ? source.getParent() : targetDir);
            dir.mkdirs();
            File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            }
            return target;
        }
    }
}
