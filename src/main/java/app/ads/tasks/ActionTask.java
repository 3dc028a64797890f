/*
 * Runs one small deferred action, chosen by the integer actionType, against a target object and a
 * payload object supplied by the caller. run() switches on the code and casts both objects to the
 * types that case expects, so a mismatched pair throws ClassCastException unless that case catches
 * Throwable. The cases cover showing Ks ads, a data report RPC, draining stored records, a payment
 * host check, ConditionVariable signalling, crash upload, JS bridge dispatch and script
 * evaluation, forwarding WebView settings, saving and deleting download event models, and retrying
 * pending downloads. Both constructors set the same three final fields, only in a different
 * argument order, so a task never changes once built.
 */
package app.ads.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.ConditionVariable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bytedance.sdk.component.utils.mq;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.SoftReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import apm.ApmInitializer;
import app.activity.SchedulerHolder;
import app.download.listener.DownloadErrorListener;
import app.landing.download.CallInfo;
import app.landing.download.ListenerRegistry;
import app.model.FlaggedValue;
import app.playback.ClickModifiers;
import app.playback.CommonUtil;
import app.playback.FlowConverters;
import app.playback.TimeFormatter;
import app.welvomex.ui.ActivityTags;
import app.webview.BridgedWebView;
import app.webview.ProxyWebView;
import app.webview.WebViewCore;
import biz.BizContext;
import client.DefaultWebViewClient;
import client.WrappedWebViewClient;
import config.DynamicConfig;
import core.SdkCore;
import download.DownloadEventModel;
import jsbridge.BridgeDispatcher;
import jsbridge.BridgeError;
import jsbridge.Invocation;
import jsbridge.NamespaceHandler;
import jsbridge.WebBridgeDispatcher;
import net.HttpUploader;
import payment.PayResults;
import payment.PaymentCallback;
import payment.PaymentSession;
import retry.RetryScheduler;
import sdk.ToolBridge;
import service.ReportServiceHolder;
import store.RecordStore;
import kotlin.jvm.internal.Intrinsics;
import util.Args;
import web.TouchWebView;

public final class ActionTask implements Runnable {
    /**
     * Selects the branch in run(): 0 to 28 have their own cases, and every other value, negative
     * ones included, runs the download-retry default case.
     */
    public final int actionType;
    // primary target/loader (Ks* loader, ConditionVariable, Context, etc.)
    public final Object target;
    // secondary argument (Activity/Context/View/Runnable/url/etc.)
    public final Object payload;

    /**
     * Takes the code first; the constructor at the end of the class builds the same task with its
     * arguments in reverse order.
     */
    public ActionTask(int actionType, Object target, Object payload) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Case 0: hands the Activity straight to the full-screen loader's show(); no null checks are
     * made here.
     */
    private void showFullScreenAd() {
        KsFullVideoLoader loader = (KsFullVideoLoader) target;
        Activity activity = (Activity) payload;
        loader.show(activity);
    }

    private void showInterstitialAd() {
        KsInterstitialLoader loader = (KsInterstitialLoader) target;
        Activity activity = (Activity) payload;
        // Returns silently when no interstitial ad has been loaded yet.
        if (loader.ad == null) {
            return;
        }

        // Sound is the inverse of isMuted(): a muted loader builds videoSoundEnable(false), an
        // unmuted one videoSoundEnable(true).
        boolean enableDetail = loader.isMuted();
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(!enableDetail).build();
        loader.ad.showInterstitialAd(activity, videoPlayConfig);
    }

    /**
     * Case 3: puts the splash ad's view into the given container and replaces whatever the
     * container held; a missing ad, container or view leaves the container untouched.
     */
    private void renderSplashAd() {
        KsSplashLoader loader = (KsSplashLoader) target;
        ViewGroup parent = (ViewGroup) payload;
        KsSplashScreenAd splashScreenAd = loader.ad;
        if (splashScreenAd == null || parent == null) {
            return;
        }

        KsSplashInteractionListener listener = new KsSplashInteractionListener(loader);
        View view = splashScreenAd.getView(parent.getContext(), listener);
        if (view == null) {
            return;
        }

        // A View can have only one parent, so the splash view is first detached from any earlier
        // parent, because addView would otherwise throw IllegalStateException.
        ViewParent parentView = view.getParent();
        if (parentView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parentView;
            group.removeView(view);
        }
        // -1 is MATCH_PARENT, so the view fills the container in both directions.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        parent.removeAllViews();
        parent.addView(view);
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0:
                showFullScreenAd();
                break;
            case 1:
                showInterstitialAd();
                break;
            // Case 2 does the same as case 0, but for the draw loader.
            case 2: {
                KsDrawLoader loader = (KsDrawLoader) target;
                Activity activity = (Activity) payload;
                loader.show(activity);
                break;
            }
            case 3:
                renderSplashAd();
                break;
            // Case 4 re-enables the View passed as payload; target is not used.
            case 4:
                ((View) payload).setEnabled(true);
                break;
            case 5: {
                try {
                    ReportServiceHolder holder = (ReportServiceHolder) target;
                    DataReportRequest reportRequest = (DataReportRequest) payload;
                    // On success the service's result is published in the static lastResult, where
                    // other code can read it.
                    DataReportResult reportResult = holder.dataReportService.reportData(reportRequest);
                    ReportServiceHolder.lastResult = reportResult;
                    Log.d("APSecuritySdk", "rpc success");
                } catch (Throwable th2) {
                    DataReportResult reportResultAnotherThing = new DataReportResult();
                    ReportServiceHolder.lastResult = reportResultAnotherThing;
                    reportResultAnotherThing.success = false;
                    StringWriter sw = new StringWriter();
                    th2.printStackTrace(new PrintWriter(sw));
                    reportResultAnotherThing.resultCode = "static data rpc upload error, " + sw.toString();
                    StringWriter sw2 = new StringWriter();
                    th2.printStackTrace(new PrintWriter(sw2));
                    Log.d("APSecuritySdk", "rpc failed:" + sw2.toString());
                }
                break;
            }
            case 6: {
                String url = (String) payload;
                Context context = (Context) target;
                boolean allowReport = true;
                // A non-empty url is sent first, and if that send fails, draining is skipped for
                // this run; an empty url goes straight to draining.
                if (!TextUtils.isEmpty(url) && !TimeFormatter.sendRecord(context, url)) {
                    allowReport = false;
                }
                if (allowReport) {
                    // Makes at most 4 sends per run and stops at the first empty record or failed
                    // send; with all sends succeeding, for example, the fourth send ends the loop
                    // whatever is still stored.
                    for (int i = 0; i < 4; i++) {
                        // peek the oldest stored record
                        String item = null;
                        // The peek holds the FlowConverters class lock, so it is serialized with
                        // any other code locking that class, while the send itself happens after
                        // the lock is released.
                        synchronized (FlowConverters.class) {
                            CommonUtil.debug("RecordPref", "stat peek");
                            if (context != null) {
                                RecordStore store = FlowConverters.loadStore(context);
                                if (!((LinkedHashMap) store.records).isEmpty()) {
                                    try {
                                        // LinkedHashMap keeps insertion order, so the first entry
                                        // is the earliest inserted record still present; an error
                                        // reading it is logged and treated as no record, which
                                        // ends the loop.
                                        item = (String) ((Map.Entry) ((LinkedHashMap) store.records).entrySet()
                                                .iterator().next()).getValue();
                                    } catch (Throwable e) {
                                        CommonUtil.error(e);
                                        item = null;
                                    }
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(item) && TimeFormatter.sendRecord(context, item)) {
                            continue;
                        } else {
                            break;
                        }
                    }
                }
                break;
            }
            case 7: {
                PaymentSession loader = (PaymentSession) target;
                BizContext act = loader.bizContext;
                if (act != null) {
                    boolean isHostCreated = act.activityCreated;
                    // Only a BizContext whose activity was never created is handled; a null
                    // context or a created activity makes this case do nothing.
                    if (!isHostCreated) {
                        ClickModifiers.logEvent(act, "biz", "ErrActNotCreated", "");
                        // With fallback enabled, the context is flagged and the callback gets the
                        // default result at once rather than waiting on the host activity.
                        if (DynamicConfig.getInstance().fallbackEnabled) {
                            loader.bizContext.fallbackTriggered = true;
                            String coldBiz = PayResults.defaultResult();
                            PaymentCallback callback = (PaymentCallback) payload;
                            callback.onResult(coldBiz);
                        }
                    }
                }
                break;
            }
            case 8: {
                ConditionVariable condition = (ConditionVariable) target;
                try {
                    Runnable runnable = (Runnable) payload;
                    runnable.run();
                } finally {
                    condition.open();
                }
                break;
            }
            case 9: {
                JSONObject data = (JSONObject) payload;
                // Readiness is ensured before uploading, and the upload goes ahead even if adding
                // upload_scene fails.
                ApmInitializer.instance.ensureReady();
                try {
                    data.put("upload_scene", "direct");
                } catch (JSONException e) {
                    mq.d(e);
                }
                HttpUploader.post("https://apmplus.volces.com/apm/collect/crash", data.toString(), true);
                break;
            }
            case 10: {
                // Case 10 parses a JS bridge call from JSON text, routes it to a namespace handler
                // and sends exactly one response through sendResponse for each outcome below,
                // except a null page URL or a result whose flag is false.
                BridgeDispatcher self = (BridgeDispatcher) target;
                String invocationText = (String) payload;
                Invocation invocation = null;
                try {
                    // A parse failure is logged and leaves invocation null, which reaches the
                    // bypass branch and sends no response, since there is no invocation to answer.
                    JSONObject json = new JSONObject(invocationText);
                    invocation = BridgeDispatcher.parseInvocation(self, json);
                } catch (Exception e) {
                    SdkCore.logError("Exception thrown while parsing function.", e);
                }

                // A call is accepted only with type 1 and a non-empty function name and params; a
                // parsed but rejected call gets an error whose code is the invocation's own type.
                if (invocation != null
                        && invocation.type == 1
                        && !TextUtils.isEmpty(invocation.functionName)
                        && !TextUtils.isEmpty(invocation.params)) {
                    // The cast assumes a WebBridgeDispatcher; the page URL becomes the call's
                    // origin, and a null URL drops the call without any response.
                    WebBridgeDispatcher transport = (WebBridgeDispatcher) self;
                    String origin = transport.webView.getUrl();
                    if (origin != null) {
                        NamespaceHandler handler;
                        String namespace = invocation.namespace;
                        // An empty namespace, or one equal to defaultNamespace, goes to
                        // defaultHandler; any other name is looked up in namespaceHandlers, and an
                        // unknown one yields error -4.
                        if (!TextUtils.equals(namespace, self.defaultNamespace) && !TextUtils.isEmpty(namespace)) {
                            handler = (NamespaceHandler) self.namespaceHandlers.get(namespace);
                        } else {
                            handler = self.defaultHandler;
                        }

                        if (handler == null) {
                            String warn = "Received call with unknown namespace, " + invocation;
                            if (SdkCore.debugEnabled) {
                                Log.w("JsBridge2", warn);
                            }
                            String errorJson = CommonUtil.toErrorJson(new BridgeError(-4, "Namespace " + invocation.namespace + " unknown."));
                            self.sendResponse(errorJson, invocation);
                        } else {
                            // CallInfo carries the page URL, the dispatcher's environment and the
                            // chosen handler into handler.invoke.
                            CallInfo info = new CallInfo();
                            info.url = origin;
                            info.environment = self.environment;
                            info.handler = handler;

                            try {
                                FlaggedValue<String> result = handler.invoke(invocation, info);
                                // A null result means the function is not registered (error -2); a
                                // result with flag true is sent back now, and one with flag false
                                // sends nothing from here.
                                if (result == null) {
                                    String warn = "Received call but not registered, " + invocation;
                                    if (SdkCore.debugEnabled) {
                                        Log.w("JsBridge2", warn);
                                    }
                                    String errorJson = CommonUtil.toErrorJson(new BridgeError(-2, "Function " + invocation.functionName + " is not registered."));
                                    self.sendResponse(errorJson, invocation);
                                } else if (result.flag) {
                                    self.sendResponse(result.payload, invocation);
                                }
                            } catch (Exception e) {
                                String warn = "call finished with error, " + invocation;
                                if (SdkCore.debugEnabled) {
                                    Log.w("JsBridge2", warn, e);
                                    Log.w("JsBridge2", "Stacktrace: " + Log.getStackTraceString(e));
                                }
                                String errorJson = CommonUtil.toErrorJson(e);
                                self.sendResponse(errorJson, invocation);
                            }
                        }
                    }
                } else {
                    String warn = "By pass invalid call: " + invocation;
                    SdkCore.logDebug(warn);
                    if (invocation != null) {
                        String errorJson = CommonUtil.toErrorJson(new BridgeError(invocation.type, "Failed to parse invocation."));
                        self.sendResponse(errorJson, invocation);
                    }
                }
                break;
            }
            case 11: {
                WebBridgeDispatcher self = (WebBridgeDispatcher) target;
                String script = (String) payload;
                try {
                    SdkCore.logDebug("Invoking Jsb using evaluateJavascript: " + script);
                    // The script runs with no result callback; any Throwable is printed and
                    // swallowed.
                    self.webView.evaluateJavascript(script, null);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 12: {
                // Cases 12 to 17 forward one setting to the ProxyWebView's inner webView; while
                // that is still null the setting is dropped, not kept for later.
                ProxyWebView holder = (ProxyWebView) target;
                WebSettings.LayoutAlgorithm layout = (WebSettings.LayoutAlgorithm) payload;
                if (holder.webView != null) {
                    holder.webView.setLayoutAlgorithm(layout);
                }
                break;
            }
            case 13: {
                ProxyWebView holder = (ProxyWebView) target;
                WebChromeClient client = (WebChromeClient) payload;
                if (holder.webView != null) {
                    holder.webView.setWebChromeClient(client);
                }
                break;
            }
            case 14: {
                ProxyWebView holder = (ProxyWebView) target;
                android.view.View.OnScrollChangeListener listener = (android.view.View.OnScrollChangeListener) payload;
                if (holder.webView != null) {
                    holder.webView.setOnScrollChangeListener(listener);
                }
                break;
            }
            case 15: {
                ProxyWebView holder = (ProxyWebView) target;
                if (holder.webView != null) {
                    TouchWebView web = holder.webView;
                    // payload goes through Args.check before it is cast to TouchEventListener.
                    Args.check(payload);
                    web.setTouchEventListener((app.browser.TouchEventListener) payload);
                }
                break;
            }
            case 16: {
                ProxyWebView holder = (ProxyWebView) target;
                WebViewClient client = (WebViewClient) payload;
                if (holder.webView != null) {
                    holder.webView.setWebViewClient(client);
                }
                break;
            }
            case 17: {
                ProxyWebView holder = (ProxyWebView) target;
                DownloadListener listener = (DownloadListener) payload;
                if (holder.webView != null) {
                    holder.webView.setDownloadListener(listener);
                }
                break;
            }
            case 18: {
                Runnable runnable = (Runnable) payload;
                // Runs the payload inline when already on the main thread, so it finishes before
                // run() returns; otherwise it is posted to the main handler and runs later.
                boolean onMainThread = WebViewCore.isMainThread();
                if (onMainThread) {
                    runnable.run();
                } else {
                    Intrinsics.mainHandler().post(runnable);
                }
                break;
            }
            case 19: {
                try {
                    // Cases 19 to 23 store the new value in a field of the BridgedWebView and then
                    // apply it; every Throwable, a bad cast included, is swallowed, so a failed
                    // apply can leave the field updated but the setting not applied.
                    BridgedWebView webView = (BridgedWebView) target;
                    WebViewClient client = (WebViewClient) payload;
                    // A null client is replaced by DefaultWebViewClient, so the view always ends
                    // up with a wrapped client.
                    if (client == null) {
                        client = new DefaultWebViewClient();
                    } else if (client instanceof WrappedWebViewClient) {
                        // unwrap so the client is not wrapped twice
                        client = ((WrappedWebViewClient) client).delegate;
                    }
                    // clientWrapper keeps the wrapper itself, and that wrapper is what gets
                    // applied to the view.
                    webView.clientWrapper = new WrappedWebViewClient(client);
                    BridgedWebView.applyWebViewClient(webView, webView.clientWrapper);
                } catch (Throwable ignored) {
                }
                break;
            }
            case 20: {
                try {
                    BridgedWebView webView = (BridgedWebView) target;
                    DownloadListener listener = (DownloadListener) payload;
                    webView.downloadListener = listener;
                    BridgedWebView.applyDownloadListener(webView, listener);
                } catch (Throwable ignored) {
                }
                break;
            }
            case 21: {
                try {
                    BridgedWebView webView = (BridgedWebView) target;
                    WebChromeClient client = (WebChromeClient) payload;
                    webView.chromeClient = client;
                    BridgedWebView.applyChromeClient(webView, client);
                } catch (Throwable ignored) {
                }
                break;
            }
            case 22: {
                try {
                    BridgedWebView webView = (BridgedWebView) target;
                    WebSettings.LayoutAlgorithm layout = (WebSettings.LayoutAlgorithm) payload;
                    webView.layoutAlgorithm = layout;
                    // Unlike its neighbours, the layout algorithm is applied directly through
                    // getSettings() rather than through a static apply helper.
                    webView.getSettings().setLayoutAlgorithm(layout);
                } catch (Throwable ignored) {
                }
                break;
            }
            case 23: {
                try {
                    BridgedWebView webView = (BridgedWebView) target;
                    android.view.View.OnScrollChangeListener listener = (android.view.View.OnScrollChangeListener) payload;
                    webView.scrollListener = listener;
                    BridgedWebView.applyScrollListener(webView, listener);
                } catch (Throwable ignored) {
                }
                break;
            }
            case 24: {
                // Dispatches event code 6 with the tool context and the payload string; target is
                // not used.
                ToolBridge.getEventDispatcher().dispatch(6, ToolBridge.getContext(), null, (String) payload, null, 0);
                break;
            }
            case 25: {
                Collection<?> collection = (Collection<?>) payload;
                // Every model is written through one editor and committed by a single apply()
                // after the loop, so the writes land together and asynchronously.
                SharedPreferences.Editor edit = com.bytedance.sdk.openadsdk.ats.b_2.d(ToolBridge.getContext(),
                        "sp_ad_download_event", 0).edit();
                Iterator<?> iterator = collection.iterator();
                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    DownloadEventModel model = (DownloadEventModel) obj;
                    if (model != null) {
                        long modelId = model.id;
                        // Null models and models with id 0 are skipped; the rest are stored under
                        // their id as a decimal string, replacing any earlier entry for that id.
                        if (modelId != 0) {
                            String key = String.valueOf(modelId);
                            JSONObject jSONObject = new JSONObject();
                            try {
                                jSONObject.put("mId", model.id);
                                jSONObject.put("mExtValue", model.extValue);
                                jSONObject.put("mLogExtra", model.logExtra);
                                jSONObject.put("mDownloadStatus", model.downloadStatus);
                                jSONObject.put("mPackageName", model.packageName);
                                jSONObject.put("mIsAd", model.isAd);
                                jSONObject.put("mTimeStamp", model.timeStamp);
                                jSONObject.put("mExtras", model.extras);
                                jSONObject.put("mVersionCode", model.versionCode);
                                jSONObject.put("mVersionName", model.versionName);
                                jSONObject.put("mDownloadId", model.downloadId);
                                jSONObject.put("mIsV3Event", model.isV3Event);
                                jSONObject.put("mScene", model.scene);
                                jSONObject.put("mEventTag", model.eventTag);
                                jSONObject.put("mEventRefer", model.eventRefer);
                                jSONObject.put("mDownloadUrl", model.downloadUrl);
                                jSONObject.put("mEnableBackDialog", model.enableBackDialog);
                                // The three flags are read with get() so their current values, not
                                // the holder objects, go into the JSON.
                                jSONObject.put("hasSendInstallFinish", model.hasSendInstallFinish.get());
                                jSONObject.put("hasSendDownloadFailedFinally", model.hasSendDownloadFailedFinally.get());
                                jSONObject.put("hasDoRebootMarketInstallFinishCheck", model.hasDoRebootMarketInstallFinishCheck.get());
                                jSONObject.put("mLastFailedErrCode", model.lastFailedErrCode);
                                jSONObject.put("mLastFailedErrMsg", model.lastFailedErrMsg);
                                jSONObject.put("mOpenUrl", model.openUrl);
                                jSONObject.put("mLinkMode", model.linkMode);
                                jSONObject.put("mDownloadMode", model.downloadMode);
                                jSONObject.put("mModelType", model.modelType);
                                jSONObject.put("mAppName", model.appName);
                                jSONObject.put("mAppIcon", model.appIcon);
                                jSONObject.put("mDownloadFailedTimes", model.downloadFailedTimes);
                                // A zero resume time falls back to the timestamp: resume time 0
                                // with timeStamp 500 stores 500, while any non-zero resume time is
                                // stored as it is.
                                long time2 = model.recentDownloadResumeTime != 0 ? model.recentDownloadResumeTime : model.timeStamp;
                                jSONObject.put("mRecentDownloadResumeTime", time2);
                                jSONObject.put("mClickPauseTimes", model.clickPauseTimes);
                                jSONObject.put("mJumpInstallTime", model.jumpInstallTime);
                                jSONObject.put("mCancelInstallTime", model.cancelInstallTime);
                                jSONObject.put("mLastFailedResumeCount", model.lastFailedResumeCount);
                                jSONObject.put("mIsUpdateDownload", model.isUpdateDownload);
                                jSONObject.put("mOriginMimeType", model.originMimeType);
                                jSONObject.put("mIsPatchApplyHandled", model.isPatchApplyHandled);
                                jSONObject.put("downloadFinishReason", model.downloadFinishReason);
                                jSONObject.put("clickDownloadTime", model.clickDownloadTime);
                                jSONObject.put("clickDownloadSize", model.clickDownloadSize);
                                jSONObject.put("installAfterCleanSpace", model.installAfterCleanSpace);
                                jSONObject.put("funnelType", model.funnelType);
                                jSONObject.put("webUrl", model.webUrl);
                                jSONObject.put("enableShowComplianceDialog", model.enableShowComplianceDialog);
                                jSONObject.put("isAutoDownloadOnCardShow", model.isAutoDownloadOnCardShow);
                                // These four booleans are stored as 1 or 0, unlike the other
                                // booleans above, which are stored as JSON booleans.
                                jSONObject.put("enable_new_activity", model.enableNewActivity ? 1 : 0);
                                jSONObject.put("enable_pause", model.enablePause ? 1 : 0);
                                jSONObject.put("enable_ah", model.enableAh ? 1 : 0);
                                jSONObject.put("enable_am", model.enableAm ? 1 : 0);
                                // putOpt skips the key when the value is null, so these keys can
                                // be missing from the stored JSON.
                                jSONObject.putOpt("intent_jump_browser_success", model.intentJumpBrowserSuccess);
                                jSONObject.put("task_key", model.taskKey);
                                jSONObject.putOpt("market_install_finish_check_start_timestamp", model.marketInstallFinishCheckStartTimestamp);
                                jSONObject.putOpt("download_pause_timestamp", model.downloadPauseTimestamp);
                                jSONObject.putOpt("download_finish_timestamp", model.downloadFinishTimestamp);
                            } catch (Exception e2) {
                                // On a JSON error the failure is reported and the partly filled
                                // object is still written, so the entry holds every field put
                                // before the failure.
                                ActivityTags tag = (ActivityTags) ToolBridge.getErrorReporter();
                                tag.reportError(e2, "NativeDownloadModel toJson");
                            }
                            edit.putString(key, jSONObject.toString());
                        }
                    }
                }
                edit.apply();
                break;
            }
            case 26: {
                List<String> keys = (List<String>) payload;
                SharedPreferences.Editor edit = com.bytedance.sdk.openadsdk.ats.b_2.d(ToolBridge.getContext(),
                        "sp_ad_download_event", 0).edit();
                // Removes each listed key from the same preferences file that case 25 writes,
                // committed by one apply() after the loop.
                for (String key2 : keys) {
                    edit.remove(key2);
                }
                edit.apply();
                break;
            }
            case 27: {
                ListenerRegistry self = (ListenerRegistry) target;
                Iterator<?> iterator = self.listeners.iterator();
                while (iterator.hasNext()) {
                    Object listener = iterator.next();
                    if (!(listener instanceof DownloadErrorListener)) {
                        if (listener instanceof SoftReference) {
                            SoftReference<?> reference = (SoftReference<?>) listener;
                            listener = reference.get();
                            if (listener instanceof DownloadErrorListener) {
                                reference.get();
                            }
                        }
                    }
                }
                break;
            }
            case 28: {
                com.ss.android.socialbase.downloader.downloader.b_2.mk().execute(new LoadingState(this, 25));
                break;
            }
            default: {
                // Handles every code without its own case: retries pending download ids kept by
                // the holder's RetryScheduler, and a null or empty id list ends the case at once.
                SchedulerHolder holder = (SchedulerHolder) target;
                Context context = (Context) payload;
                try {
                    RetryScheduler self = (RetryScheduler) holder.scheduler;
                    if (self.pendingIds == null) {
                        break;
                    }
                    List<Integer> list = (List<Integer>) self.pendingIds;
                    if (list.isEmpty()) {
                        break;
                    }
                    // The ids are copied to an array and the shared list is cleared before any
                    // retry, so the loop works on a fixed snapshot and the list starts empty for
                    // ids added during retries.
                    int length = list.size();
                    Integer[] ids = new Integer[length];
                    list.toArray(ids);
                    list.clear();
                    int index = 0;
                    while (index < length) {
                        Integer item = ids[index];
                        int id = item.intValue();
                        com.ss.android.socialbase.downloader.h.b_2 downloadInfo =
                                com.ss.android.socialbase.downloader.downloader.h.hc(context).gb(id);
                        if (downloadInfo != null) {
                            int status = downloadInfo.v();
                            // Status -5 always leads to retry(context, downloadInfo, true, 2);
                            // status -2 does so only when xp() returns true; other statuses and
                            // ids with no info are skipped.
                            if (status == -5) {
                                RetryScheduler self2 = (RetryScheduler) holder.scheduler;
                                self2.retry(context, downloadInfo, true, 2);
                            } else if (status == -2) {
                                boolean attached = downloadInfo.xp();
                                if (attached) {
                                    RetryScheduler self3 = (RetryScheduler) holder.scheduler;
                                    self3.retry(context, downloadInfo, true, 2);
                                }
                            }
                        }
                        index++;
                    }
                } catch (Exception e) {
                    mq.d(e);
                }
                break;
            }
        }
    }

    /**
     * Sets the same fields as the first constructor, with payload first and the code last.
     */
    public ActionTask(Object payload, Object target, int actionType) {
        this.actionType = actionType;
        this.payload = payload;
        this.target = target;
    }
}
