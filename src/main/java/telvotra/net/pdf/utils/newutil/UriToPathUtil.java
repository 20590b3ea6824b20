/*
 * Resolves a picked Uri to a file path in steps. Document Uris from the external storage,
 * downloads and media providers each get their own lookup, other content Uris ask the resolver for
 * the data column, and file Uris give their own path. When no path comes back for a content Uri,
 * the document is copied into the cache folder and the copy's path is returned, so the caller may
 * get a private copy rather than the original file.
 */
package telvotra.net.pdf.utils.newutil;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把选择文件得到的 Uri 转为文件的绝对路径（API 19 及以上）；没有路径的文档先复制到缓存目录
 */
public class UriToPathUtil {

    public static String getImagePathAbove19(Context context, Uri uri) {
        String path = getPath(context, uri);
        // Only content Uris get the copy fallback. A document Uri from an unlisted provider also
        // qualifies, since its scheme is content.
        return path == null && "content".equalsIgnoreCase(uri.getScheme()) ? copyToCache(context, uri) : path;
    }

    private static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids have the form type:value, so "image:42" splits into "image" and "42".
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // The part before the colon is ignored, and the path is built under the
                    // primary external storage.
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                case "com.android.providers.downloads.documents":
                    Uri download = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(split[split.length - 1]));
                    return getColumn(context, download, MediaStore.MediaColumns.DATA, null, null);
                case "com.android.providers.media.documents":
                    // The id prefix picks the media table, falling back to the general files table
                    // for any other type.
                    Uri media = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Files.getContentUri("external");
                    // Looks up the row whose _id equals the number after the colon.
                    return getColumn(context, media, MediaStore.MediaColumns.DATA, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getColumn(context, uri, MediaStore.MediaColumns.DATA, null, null);
        }
        return "file".equalsIgnoreCase(uri.getScheme()) ? uri.getPath() : null;
    }

    private static String getColumn(Context context, Uri uri, String column, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, args, null)) {
            // Returns the first row's first column, or null when there is no cursor or no row. The
            // try-with-resources block closes the cursor.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Copies a document that has no file behind it into the cache folder, under its display name. */
    private static String copyToCache(Context context, Uri uri) {
        // The display name comes first, and the Uri's last path segment is the fallback name.
        String name = getColumn(context, uri, OpenableColumns.DISPLAY_NAME, null, null);
        // A cache file with the same name is overwritten.
        File file = new File(context.getCacheDir(), name != null ? name : uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A read or write failure yields null, the same result as an unresolved Uri.
            return null;
        }
    }
}
