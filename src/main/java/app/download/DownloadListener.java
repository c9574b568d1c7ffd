/*
 * Callbacks for one FileDownloader task: start, progress as a progress/max pair, failure with its
 * Throwable, pause and resume with max and download id, and finish. The default completed forwards
 * to onFinished, so both names reach one implementation.
 */
package app.download;

import com.liulishuo.filedownloader.BaseDownloadTask;

public interface DownloadListener {
    void onStart(BaseDownloadTask downloadItem);

    void onProgress(BaseDownloadTask downloadItem, int progress, int max);

    void onFailure(BaseDownloadTask downloadItem, Throwable throwable);

    void onPaused(BaseDownloadTask downloadItem, int max, int downloadId);

    void onResumed(BaseDownloadTask downloadItem, int max, int downloadId);

    void onFinished(BaseDownloadTask downloadItem);

    /** onFinished under the name DownloadCompleteConsumer calls. */
    default void completed(BaseDownloadTask downloadItem) {
        onFinished(downloadItem);
    }
}
