package app.download.listener;

import com.ss.android.socialbase.downloader.h.b_2;

/** Functional interface receiving download error notifications. */
public interface DownloadErrorListener {
    /** Called when the given download task encounters an error. */
    void onError(b_2 task, String errorMessage);
}
