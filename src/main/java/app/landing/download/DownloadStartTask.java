/*
 * Looks up or sets up a download handler for a model and attaches the caller's context, source id
 * and listener to it. The lookup key is one of two things. If the remote setting
 * filter_download_url_key is 1 and the shared UrlKeyFilter yields a non-empty key for the download
 * URL, that key is used; otherwise the raw URL is used. An existing handler found under the key is
 * rebound in place. If none is found, the dispatcher either starts or creates one, depending on
 * whether its listener map is empty. On the key-filtered paths, the key used is also written into
 * the model's filterKey when that field is still empty.
 */
package app.landing.download;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.config.model.SdkConfig;
import app.download.DownloadListener2;
import app.download.DownloadModel;
import downloadcore.DownloadHandler;
import downloadcore.DownloadHandlerImpl;
import downloadcore.ToolBridge;
import downloadcore.UrlKeyFilter;
import downloadcore.UrlKeyHolder;

public final class DownloadStartTask implements Runnable {
    public final FilterKeyProvider downloader;
    public final Context context;
    public final int sourceId;
    public final DownloadListener2 listener;
    public final DownloadModel downloadModel;

    public DownloadStartTask(FilterKeyProvider downloaderImpl, Context context, int sourceId, DownloadListener2 downloadListener2, DownloadModel config) {
        this.downloader = downloaderImpl;
        this.context = context;
        this.sourceId = sourceId;
        this.listener = downloadListener2;
        this.downloadModel = config;
    }

    @Override
    public final void run() {
        DownloadDispatcher dispatcher = downloader.dispatcher;
        // The getClass call throws a NullPointerException here if the downloader has no
        // dispatcher, before any work is done.
        dispatcher.getClass();
        DownloadModel model = this.downloadModel;
        if (model != null) {
            // The cast assumes every model given to this task is an SdkConfig; any other
            // DownloadModel throws ClassCastException before the instanceof checks further down
            // are reached.
            SdkConfig config = (SdkConfig) model;
            if (!TextUtils.isEmpty(config.downloadUrl)) {
                JSONObject settings = ToolBridge.getSettings();
                boolean filterByKey = false;
                // A missing setting or any value other than 1 leaves key filtering off, so
                // handlers are then keyed by the raw URL.
                if (settings.optInt("filter_download_url_key", 0) == 1) {
                    filterByKey = true;
                }
                UrlKeyFilter keyFilter = UrlKeyHolder.filter;
                // The key is computed even when filtering is off, but in that case it is only read
                // again inside filterByKey branches.
                String key = keyFilter.keyForUrl(config.downloadUrl);
                ConcurrentHashMap handlers = dispatcher.handlers;
                DownloadHandler handler;
                // Example: with filtering on and the URL mapping to key "k1", the handler map is
                // read under "k1". With filtering on but an empty key, the lookup falls back to
                // the full download URL, exactly as when filtering is off.
                if (filterByKey && !TextUtils.isEmpty(key)) {
                    handler = (DownloadHandler) handlers.get(key);
                    if (model instanceof SdkConfig) {
                        SdkConfig sdkConfig = (SdkConfig) model;
                        if (TextUtils.isEmpty(sdkConfig.filterKey)) {
                            // An existing filterKey is kept; the URL key is recorded only when
                            // none was set. This also covers the later create-with-URL-key branch,
                            // which does not set filterKey itself.
                            sdkConfig.filterKey = key;
                        }
                    }
                } else {
                    handler = (DownloadHandler) handlers.get(config.downloadUrl);
                }
                Context context = this.context;
                int sourceId = this.sourceId;
                DownloadListener2 listener = this.listener;
                // When a handler is reused, bind() is called only after its context, listener
                // (added under this source id) and model have been replaced.
                if (handler != null) {
                    DownloadHandlerImpl handlerImpl = (DownloadHandlerImpl) handler;
                    handlerImpl.setContext(context);
                    handlerImpl.addListener(sourceId, listener);
                    handlerImpl.setDownloadModel(model);
                    handlerImpl.bind();
                } else if (!dispatcher.listeners.isEmpty()) {
                    if (filterByKey) {
                        if (!TextUtils.isEmpty(key)) {
                            dispatcher.startWithKey(context, sourceId, listener, model, key);
                        } else {
                            // Filtering is on but the URL gave no key, so a key derived from the
                            // model is tried before falling back to an unkeyed start.
                            String modelKey = keyFilter.keyForModel(model);
                            if (TextUtils.isEmpty(modelKey)) {
                                dispatcher.start(context, sourceId, listener, model);
                            } else {
                                dispatcher.startWithKey(context, sourceId, listener, model, modelKey);
                                if (model instanceof SdkConfig) {
                                    SdkConfig sdkConfig = (SdkConfig) model;
                                    if (TextUtils.isEmpty(sdkConfig.filterKey)) {
                                        sdkConfig.filterKey = modelKey;
                                    }
                                }
                            }
                        }
                    } else {
                        dispatcher.start(context, sourceId, listener, model);
                    }
                } else {
                    if (filterByKey) {
                        if (!TextUtils.isEmpty(key)) {
                            dispatcher.createWithKey(context, sourceId, listener, model, key);
                            // The return stops the unkeyed create() below from also running;
                            // filterKey for this case was already filled at the lookup step.
                            return;
                        }
                        String modelKey = keyFilter.keyForModel(model);
                        if (!TextUtils.isEmpty(modelKey)) {
                            // The key here comes from the model rather than the URL, so it is
                            // written into filterKey separately below.
                            dispatcher.createWithKey(context, sourceId, listener, model, modelKey);
                            if (model instanceof SdkConfig) {
                                SdkConfig sdkConfig = (SdkConfig) model;
                                if (TextUtils.isEmpty(sdkConfig.filterKey)) {
                                    sdkConfig.filterKey = modelKey;
                                    return;
                                }
                            }
                            // This return is reached when filterKey was already set, and it
                            // likewise keeps the unkeyed create() from running.
                            return;
                        }
                    }
                    // Reached when filtering is off, or when neither the URL nor the model
                    // produced a key.
                    dispatcher.create(context, sourceId, listener, model);
                }
            }
        }
    }
}
