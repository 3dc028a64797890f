/*
 * Forwards a download action to the dispatcher in the same way as DownloadTaskSimple, but also
 * passes the interceptor and callback it was built with.
 */
package app.landing.download;

import adapi.DownloadCallback;
import adapi.DownloadInterceptor;
import app.download.TaskInfo;
import app.download.TaskState;

public final class DownloadTaskWithInterceptor implements Runnable {
    public final FilterKeyProvider downloader;
    public final String url;
    public final long id;
    public final int sourceId;
    public final TaskInfo taskInfo;
    public final TaskState taskState;
    public final DownloadInterceptor interceptor;
    public final DownloadCallback callback;

    public DownloadTaskWithInterceptor(FilterKeyProvider downloaderImpl, String url, long downloadId, int sourceId, TaskInfo taskInfo, TaskState taskState, DownloadInterceptor interceptor, DownloadCallback callback) {
        this.downloader = downloaderImpl;
        this.url = url;
        this.id = downloadId;
        this.sourceId = sourceId;
        this.taskInfo = taskInfo;
        this.taskState = taskState;
        this.interceptor = interceptor;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The interceptor and callback are handed to dispatchAction exactly as given to the
        // constructor, including null; the other arguments are the same as in DownloadTaskSimple.
        this.downloader.dispatcher.dispatchAction(this.url, this.id, this.sourceId, this.taskInfo, this.taskState, this.interceptor, this.callback);
    }
}
