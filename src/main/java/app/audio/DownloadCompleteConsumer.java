package app.audio;

import com.liulishuo.filedownloader.BaseDownloadTask;
import app.download.DownloadListener;

import com.quavovia.kids.unity.LdDlService;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports a download item as completed (or failed, when the unzip failed) to the service callback once the unzip step emits.
 */
public final class DownloadCompleteConsumer implements Consumer<Boolean> {
    public final LdDlService service;
    public final BaseDownloadTask task;

    public DownloadCompleteConsumer(LdDlService ldDlService, BaseDownloadTask downloadItem) {
        this.service = ldDlService;
        this.task = downloadItem;
    }

    @Override
    public final void accept(Boolean unzipped) {
        LdDlService ldDlService = this.service;
        BaseDownloadTask downloadItem = this.task;
        Intrinsics.checkNotNullParameter(ldDlService, "this$0");
        Intrinsics.checkNotNullParameter(downloadItem, "$task");
        // The callback is read at call time, and if it is null nothing is reported.
        DownloadListener downloadListener = ldDlService.callback;
        // A failed unzip is reported as a failure, never as a finished download.
        if (downloadListener != null && !unzipped) {
            downloadListener.onFailure(downloadItem, new java.io.IOException("unzip failed: " + downloadItem.getPath()));
            return;
        }
        if (downloadListener != null) {
            downloadListener.completed(downloadItem);
        }
    }
}
