/*
 * Stand-in for Share2 (gdut.bsx.share2), which no registry serves: sends a file through the
 * system's share intent, to the given component when one is named.
 */
package gdut.bsx.share2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class Share2 {
    private final Builder builder;

    private Share2(Builder builder) {
        this.builder = builder;
    }

    /**
     * The library's shareBySystem checks its parameters first and, for file content, logs and
     * returns without sharing when the Uri is null. This stub sends the intent with whatever Uri
     * it holds.
     */
    public void shareBySystem() {
        Intent send = new Intent(Intent.ACTION_SEND).setType(builder.contentType)
                .putExtra(Intent.EXTRA_STREAM, builder.uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (builder.packageName != null) {
            send.setClassName(builder.packageName, builder.className);
        } else {
            send = Intent.createChooser(send, builder.title);
        }
        try {
            builder.activity.startActivity(send);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(builder.activity, "没有可以分享的应用", Toast.LENGTH_SHORT).show();
        }
    }

    public static class Builder {
        private final Activity activity;
        private String contentType = "*/*", title, packageName, className;
        private Uri uri;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShareToComponent(String packageName, String className) {
            this.packageName = packageName;
            this.className = className;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
