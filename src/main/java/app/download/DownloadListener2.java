/*
 * Callback set for a download's lifecycle: onDownloadStart gets an AdContext and TaskState, later
 * events get an EmptyListContent, and onDownloadReset gets nothing.
 */
package app.download;

import content.EmptyListContent;

public interface DownloadListener2 {
    void onDownloadStart(AdContext adContext, TaskState taskState);

    void onDownloadPaused(EmptyListContent info, int reason);

    void onDownloadFailed(EmptyListContent info);

    void onDownloadFinished(EmptyListContent info);

    void onInstalled(EmptyListContent info);

    void onDownloadActive(EmptyListContent info, int progress);

    void onDownloadReset();
}
