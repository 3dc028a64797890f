/*
 * Asks an already registered download handler for a URL to refresh, passing the force flag. The
 * handler is found by the same rule DownloadStartTask uses: the URL-derived key when
 * filter_download_url_key is 1 and the key is non-empty, otherwise the raw URL. An empty URL or a
 * missing handler makes the task do nothing; it never creates a handler.
 */
package app.landing.download;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import downloadcore.DownloadHandler;
import downloadcore.DownloadHandlerImpl;
import downloadcore.ToolBridge;
import downloadcore.UrlKeyHolder;

public final class DownloadUpdateTask implements Runnable {
    public final FilterKeyProvider downloader;
    public final String url;
    public final boolean force;

    public DownloadUpdateTask(FilterKeyProvider downloaderImpl, String url, boolean forceUpdate) {
        this.downloader = downloaderImpl;
        this.url = url;
        this.force = forceUpdate;
    }

    @Override
    public final void run() {
        DownloadDispatcher dispatcher = this.downloader.dispatcher;
        dispatcher.getClass();
        String url = this.url;
        if (!TextUtils.isEmpty(url)) {
            boolean filterByKey = ToolBridge.getSettings().optInt("filter_download_url_key", 0) == 1;
            String key = UrlKeyHolder.filter.keyForUrl(url);
            ConcurrentHashMap handlers = dispatcher.handlers;
            DownloadHandler handler;
            if (filterByKey && !TextUtils.isEmpty(key)) {
                handler = (DownloadHandler) handlers.get(key);
            } else {
                handler = (DownloadHandler) handlers.get(url);
            }
            // Only handlers already present in the dispatcher map are refreshed, and the cast
            // assumes each of them is a DownloadHandlerImpl.
            if (handler != null) {
                ((DownloadHandlerImpl) handler).refresh(this.force);
            }
        }
    }
}
