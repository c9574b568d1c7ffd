package app.audio;

import app.download.DownloadItem;
import app.download.DownloadListener;

import com.quavovia.kids.unity.LdDlService;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports a download item as completed to the service callback once the unzip step emits.
 */
public final class DownloadCompleteConsumer implements Consumer<Boolean> {
    public final LdDlService service;
    public final DownloadItem task;

    public DownloadCompleteConsumer(LdDlService ldDlService, DownloadItem downloadItem) {
        this.service = ldDlService;
        this.task = downloadItem;
    }

    @Override
    public final void accept(Boolean unzipped) {
        LdDlService ldDlService = this.service;
        DownloadItem downloadItem = this.task;
        Intrinsics.checkNotNullParameter(ldDlService, "this$0");
        Intrinsics.checkNotNullParameter(downloadItem, "$task");
        // The callback is read at call time, and if it is null nothing is reported.
        DownloadListener downloadListener = ldDlService.callback;
        if (downloadListener != null) {
            downloadListener.completed(downloadItem);
        }
    }
}
