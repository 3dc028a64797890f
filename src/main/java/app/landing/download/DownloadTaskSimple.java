/*
 * Forwards the stored URL, download id, source id, task info and task state to the dispatcher's
 * dispatchAction, passing null for both the interceptor and the callback. LandingDownloadAction
 * and LandingDownloadHelper post it with source id 2 to re-dispatch an already known download.
 */
package app.landing.download;

import app.download.TaskInfo;
import app.download.TaskState;

public final class DownloadTaskSimple implements Runnable {
    public final FilterKeyProvider downloader;
    public final String url;
    public final long id;
    public final int sourceId;
    public final TaskInfo taskInfo;
    public final TaskState taskState;

    public DownloadTaskSimple(FilterKeyProvider downloaderImpl, String url, long downloadId, int sourceId, TaskInfo taskInfo, TaskState taskState) {
        this.downloader = downloaderImpl;
        this.url = url;
        this.id = downloadId;
        this.sourceId = sourceId;
        this.taskInfo = taskInfo;
        this.taskState = taskState;
    }

    @Override
    public final void run() {
        this.downloader.dispatcher.dispatchAction(this.url, this.id, this.sourceId, this.taskInfo, this.taskState, null, null);
    }
}
