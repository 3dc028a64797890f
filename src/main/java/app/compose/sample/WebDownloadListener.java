/*
 * Logs each WebView download request's details and passes only its URL on to FileDownloader.
 */
package app.compose.sample;

import android.webkit.DownloadListener;

import app.log.AppLogger;

import download.FileDownloader;

import kotlin.jvm.internal.Intrinsics;

public final class WebDownloadListener implements DownloadListener {
    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        AppLogger.log("downloadUrl = " + str);
        AppLogger.log("userAgent = " + str2);
        AppLogger.log("contentDisposition = " + str3);
        AppLogger.log("mimetype = " + str4);
        AppLogger.log("contentLength = " + j);
        // A null URL fails here with an exception; the user agent, disposition, mime type and
        // length are only logged and never forwarded.
        Intrinsics.checkNotNull(str);
        FileDownloader.download(str, null, null, null, 254);
    }
}
