package telvotra.net.pdf.utils.newutil;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 把选择文件得到的 Uri 转为文件的绝对路径（API 19 及以上）
 */
public class UriToPathUtil {

    public static String getImagePathAbove19(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                case "com.android.providers.downloads.documents":
                    Uri download = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(split[split.length - 1]));
                    return getDataColumn(context, download, null, null);
                case "com.android.providers.media.documents":
                    Uri media = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Files.getContentUri("external");
                    return getDataColumn(context, media, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return "file".equalsIgnoreCase(uri.getScheme()) ? uri.getPath() : null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
