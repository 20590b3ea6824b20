package telvotra.net.pdf.utils.newutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Map;

import telvotra.net.pdf.utils.StringUtil;

/**
 * 文件导出
 */

public class FileExportUtil {
    private Activity activity;

    public FileExportUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * positon indexes mList to choose the platform. shareImage is a Bitmap or an Integer resource
     * id.
     */
    public void shareProject(Context context, int positon, Map<String, Object> dataMap, ArrayList<SHARE_MEDIA> mList) {
        String shareContent = (String) dataMap.get("shareContent");
        String shareTitle = (String) dataMap.get("shareTitle");
        String shareUrl = (String) dataMap.get("shareUrl");
        Object shareImage = dataMap.get("shareImage");
        // Any value that is not a Bitmap is cast to Integer, so other types throw
        // ClassCastException here, before the URL check.
        UMImage image = shareImage instanceof Bitmap ? new UMImage(activity, (Bitmap) shareImage) : new UMImage(activity, (Integer) shareImage);
        SHARE_MEDIA platform = mList.get(positon);
        // With a null or empty shareUrl (per StringUtil.isNull), nothing is shared, although the
        // image has already been built.
        if (!StringUtil.isNull(shareUrl)) {
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(shareTitle);//标题
            // Only Sina gets the URL appended to the description text.
            if (platform == SHARE_MEDIA.SINA) {
                web.setDescription(shareContent + shareUrl);//描述
            } else {
                web.setDescription(shareContent);//描述
            }

            web.setThumb(image);
            new ShareAction(activity).withMedia(web)
                    .setPlatform(platform)
                    .setCallback(shareListener).share();
        }

    }


    /**
     * Every callback is empty, so share results, errors and cancellations are not reported
     * anywhere.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    private static String getMimeType(String filePath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String mime = "*/*";
        if (filePath != null) {
            try {
                mmr.setDataSource(filePath);
                mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (IllegalStateException e) {
                return mime;
            } catch (IllegalArgumentException e) {
                return mime;
            } catch (RuntimeException e){
                return mime;
            }
        }
        return mime;
    }

    public void shareImg(String fileUrl,int positon, Map<String, Object> dataMap, ArrayList<SHARE_MEDIA> mList){
        Bitmap qrBitmap = QrUtils.generateBitmap(fileUrl, 80, 80);
        UMImage image = new UMImage(activity, qrBitmap);
        // Shares to the entry of mList at positon.
        SHARE_MEDIA platform = mList.get(positon);
        new ShareAction(activity).withMedia(image)
                .setPlatform(platform)
                .setCallback(shareListener).share();
    }



}
