package app.download;

public interface DownloadListener {
    void onStart(b.j.a.a downloadItem);

    void onProgress(b.j.a.a downloadItem, int progress, int max);

    void onFailure(b.j.a.a downloadItem, Throwable throwable);

    void onPaused(b.j.a.a downloadItem, int max, int downloadId);

    void onResumed(b.j.a.a downloadItem, int max, int downloadId);

    void onFinished(b.j.a.a downloadItem);
}
