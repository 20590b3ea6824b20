/*
 * Keeps one shared OSS client built from temporary credentials and uploads local files through it.
 * init must run before up, because up uses the static client and throws NullPointerException while
 * it is still null. Calling init again replaces the client for later uploads.
 */
package telvotra.net.pdf.utils;

import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import telvotra.net.pdf.MyApplication;

/**
 * 阿里云OSS上传，凭证来自后台下发的临时授权
 */
public class AliOSS {

    private static OSSClient ossClient;

    public static void init(String accessKeyId, String accessKeySecret, String securityToken, String endpoint) {
        ClientConfiguration conf = new ClientConfiguration();
        String host = Uri.parse(endpoint).getHost();
        //IP地址的上传地址，请求头带上原地址
        if (host != null && host.matches("[0-9.]+")) {
            conf.setIpWithHeader(Uri.parse(endpoint).getAuthority());
        }
        ossClient = new OSSClient(MyApplication.getContext(), endpoint,
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken), conf);
    }

    //同步上传，在子线程调用
    public static boolean up(String localPath, String bucket, String objectKey) {
        try {
            // Blocks until the upload ends. It returns false on client or service failure, and
            // other runtime exceptions propagate.
            ossClient.putObject(new PutObjectRequest(bucket, objectKey, localPath));
            return true;
        } catch (ClientException | ServiceException e) {
            e.printStackTrace();
            return false;
        }
    }
}
