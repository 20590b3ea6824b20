/*
 * Callback for a storage download: success receives the SDK's GetObjectResult, failure receives
 * nothing.
 */
package telvotra.net.pdf.Interface;

import com.alibaba.sdk.android.oss.model.GetObjectResult;

public interface DownLoadListener {
    //下载成功
    void downLoadSuccess(GetObjectResult result);
    void downLoadFailed();
}
