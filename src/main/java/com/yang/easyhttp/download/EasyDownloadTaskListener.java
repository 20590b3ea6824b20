/*
 * Callbacks for a download task's states: queued, connecting, downloading, finished, cancelled,
 * paused, or failed with an int error code.
 */
package com.yang.easyhttp.download;

public interface EasyDownloadTaskListener {

    void onQueue(EasyDownloadTask task);

    void onConnecting(EasyDownloadTask task);

    void onDownloading(EasyDownloadTask task);

    void onFinish(EasyDownloadTask task);

    void onCancel(EasyDownloadTask task);

    void onPause(EasyDownloadTask task);

    void onError(EasyDownloadTask task, int errorCode);
}
