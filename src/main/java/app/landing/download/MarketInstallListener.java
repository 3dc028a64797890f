/*
 * Detects when an app installed through a market finishes installing. It registers an install
 * broadcast receiver for a limited time and polls the install state on background threads, and
 * once DownloadUtils.isInstalled reports true, the polling path fires
 * InstallEventDispatcher.onInstalled. The instance methods also implement device-fingerprint
 * reporting: they build a report request, run it on a new thread and wait on a static result slot
 * for up to five minutes. A log-upload call works through the same static report client. The image
 * loader and cache callbacks are stubs.
 */
package app.landing.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bytedance.sdk.component.utils.mq;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.tasks.ActionTask;
import devicefp.DeviceFpRequest;
import devicefp.DeviceFpResult;
import devicefpapi.DeviceFpReporter;
import downloadcore.InstallListenTask;
import downloadcore.PollingInstallChecker;
import downloadcore.ToolBridge;
import downloadutil.DownloadUtils;
import imagecache.ImageCacheListener;
import imageloader.ImageLoader;
import imageloader.ImageRequest;
import imageloader.ImageResult;
import installreceiver.InstallReceiverManager;
import modelstore.InstallFinishChecker;
import monitor.AdPlatformSdkInternal;
import nativemodel.NativeDownloadModel;
import netutil.NetworkUtils;
import nettype.NetworkType;
import service.ReportServiceHolder;
import util.AppContextProvider;
import util.CoroutineExt;

public final class MarketInstallListener implements DeviceFpReporter, ImageLoader, ImageCacheListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Latches after the first registration, so the receiver's install callback is set only once
     * and later records never replace it.
     */
    public static boolean registered = false;
    public static MarketInstallListener pollingInstance = null;
    public static MarketInstallListener mainListener = null;
    public static volatile MarketInstallListener instance = null;
    /**
     * The report client must be set before requestApdid or reportLog run; both call getClass on
     * it, which throws a NullPointerException when it is null.
     */
    public static ReportServiceHolder client;

    /**
     * Active network type 0 (mobile) maps through its subtype, and type 1 maps to WIFI. No active
     * network, any other type, or any exception while reading yields NONE.
     */
    public static NetworkType getNetworkType(Context context) {
        try {
            NetworkInfo info = NetworkUtils.getActiveNetworkInfo(context);
            if (info != null && info.getType() == 0) {
                return NetworkType.fromSubtype(info.getSubtype());
            }
            if (info != null && info.getType() == 1) {
                return NetworkType.WIFI;
            }
            return NetworkType.NONE;
        } catch (Exception e) {
            return NetworkType.NONE;
        }
    }

    /**
     * The install callback is attached only on the first call in the process. Registration is
     * skipped when enable_app_install_receiver is 0 or below; its default is 1. Otherwise the
     * receiver is registered and its unregistration is scheduled using installDetectTime, which
     * checkMarketInstallFinish passes as the check-time setting in seconds.
     */
    public static void registerInstallReceiver(int installDetectTime, FilterItemBuilder downloadTaskRecord) {
        "\u52a8\u6001\u5e7f\u64ad\u76d1\u542c\u7684\u6301\u7eed\u65f6\u95f4\u4e3a:".concat(String.valueOf(installDetectTime));
        boolean isEmpty = TextUtils.isEmpty("l");
        if (!isEmpty) {
            TextUtils.isEmpty("registerMarketInstallFinishBroadcast");
        }
        if (!registered) {
            InstallReceiverManager.getInstance().installCallback = downloadTaskRecord;
            registered = true;
        }
        InstallReceiverManager receiverManager = InstallReceiverManager.getInstance();
        if (com.ss.android.socialbase.downloader.uo.d.b().d("enable_app_install_receiver", 1) <= 0) {
            return;
        }
        receiverManager.register();
        receiverManager.scheduleUnregister(installDetectTime);
    }

    /**
     * This method blocks the calling thread through SystemClock.sleep, so it must not run on the
     * main thread. Detect count and interval come from per-model config, with defaults of 15 and
     * 20000 ms. The two-phase polling below applies only to market installs with the
     * polling-thread switch on; every other case makes one plain pass of 15 checks, 20 s apart.
     */
    public static void listenInstallFinish(MarketInstallListener listener, NativeDownloadModel adModel) {
        listener.getClass();
        new JSONObject();
        int detectCount = AppContextProvider.forModel(adModel).getInt("ttdownloader_app_install_detect_count", 15);
        int detectInterval = AppContextProvider.forModel(adModel).getInt("ttdownloader_app_install_detect_interval_ms", 20000);
        boolean pollingThread = ToolBridge.getSettings().optInt("market_install_finish_opt_polling_thread", 0) == 1
                || AppContextProvider.forModel(adModel).getInt("market_install_finish_opt_polling_thread", 0) == 1;
        if (pollingThread && AppContextProvider.isMarketInstall(adModel)) {
            if (!TextUtils.isEmpty("l")) {
                TextUtils.isEmpty("tryListenInstallFinishEvent");
            }
            int keepTime;
            // Link mode 4 takes its window from market_install_finish_check_time (default 600 s).
            // Other modes use app_install_keep_receiver_time_s (default 60 s).
            if (adModel.linkMode == 4) {
                keepTime = ToolBridge.getSettings().optInt("market_install_finish_check_time", 600);
            } else {
                keepTime = AppContextProvider.forModel(adModel).getInt("app_install_keep_receiver_time_s", 60);
            }
            // one poll every 20 seconds while the receiver is alive
            int pollCount = keepTime * 1000 / 20000 + 1;
            "\u4e00\u7ea7\u8f6e\u8be2\u6b21\u6570\uff0c\u5373\u5e7f\u64ad\u751f\u6548\u671f\u5185\u7684\u8f6e\u8be2\u6b21\u6570\u4e3a:"
                    .concat(String.valueOf(pollCount));
            if (!TextUtils.isEmpty("l")) {
                TextUtils.isEmpty("realListenInstallFinishEventOpt");
            }
            if (pollInstallFinish(adModel, pollCount, 20000)) {
                return;
            }
            // A second phase runs only when the first window is shorter than the configured total
            // (default 600000 ms). A 60 s window gives 60000 < 600000, so it runs; link mode 4 at
            // 600 s gives 600000, which is not smaller, so it does not.
            if (keepTime * 1000L < AppContextProvider.forModel(adModel).getLong("ttdownloader_app_install_detect_sum_timestamp", 600000L)) {
                if (!TextUtils.isEmpty("l")) {
                    TextUtils.isEmpty("tryListenInstallFinishEventOpt");
                }
                if (!pollInstallFinish(adModel, detectCount, detectInterval) && !TextUtils.isEmpty("l")) {
                    TextUtils.isEmpty("tryListenInstallFinishEventOpt");
                }
            } else if (!TextUtils.isEmpty("l")) {
                TextUtils.isEmpty("tryListenInstallFinishEventOpt");
            }
            return;
        }
        if (!TextUtils.isEmpty("l")) {
            TextUtils.isEmpty("tryListenInstallFinishEvent");
        }
        // Fifteen checks at 20 s intervals, including the initial sleep, span about 300 s before
        // giving up.
        pollInstallFinish(adModel, 15, 20000);
    }

    /**
     * Does nothing unless market_install_finish_opt_switch is 1, either in the global settings or
     * in the model's config, or when the model is already marked as listening, in which case a
     * fixed message is logged instead. For market installs, the receiver is registered at most
     * once per check-time window. Polling and InstallFinishChecker then run for any model that
     * passes the switch, not only for market installs. Any exception is reported rather than
     * rethrown.
     */
    public static void checkMarketInstallFinish(NativeDownloadModel adModel) {
        if (ToolBridge.getSettings().optInt("market_install_finish_opt_switch", 0) != 1
                && AppContextProvider.forModel(adModel).getInt("market_install_finish_opt_switch", 0) != 1) {
            if (!TextUtils.isEmpty("l")) {
                TextUtils.isEmpty("checkMarketInstallFinishEvent");
            }
            return;
        }
        if (adModel.listeningInstall) {
            mq.c("[TTDownloaderLogger]",
                    (!TextUtils.isEmpty("l") && !TextUtils.isEmpty("checkMarketInstallFinishEvent")
                            ? androidx.compose.material.a_2.B("sdk:", "l", ".checkMarketInstallFinishEvent:") : "")
                            + "\u6b63\u5728\u76d1\u542c\u4e2d,\u4e0d\u91cd\u590d\u76d1\u542c");
            return;
        }
        try {
            if (!TextUtils.isEmpty("l")) {
                TextUtils.isEmpty("checkMarketInstallFinishEvent");
            }
            if (AppContextProvider.isMarketInstall(adModel)) {
                if (!TextUtils.isEmpty("l")) {
                    TextUtils.isEmpty("checkMarketInstallFinishEvent");
                }
                int optInt = ToolBridge.getSettings().optInt("market_install_finish_check_time", 600);
                // A lastListenTime of 0 means the receiver was never registered for this model.
                // Example: with 600 s and the last registration 300000 ms ago, 300000 ≤ 600000, so
                // no new registration happens.
                if (adModel.lastListenTime != 0L && System.currentTimeMillis() - adModel.lastListenTime <= optInt * 1000L) {
                    if (!TextUtils.isEmpty("l")) {
                        TextUtils.isEmpty("checkMarketInstallFinishEvent");
                    }
                } else {
                    // The timestamp is set before registering, so a repeat call inside the window
                    // skips registration.
                    adModel.lastListenTime = System.currentTimeMillis();
                    registerInstallReceiver(optInt, new FilterItemBuilder(adModel, 0));
                }
            }
            if (ToolBridge.getSettings().optInt("market_install_finish_opt_polling_thread", 0) == 1
                    || AppContextProvider.forModel(adModel).getInt("market_install_finish_opt_polling_thread", 0) == 1) {
                if (!TextUtils.isEmpty("l")) {
                    TextUtils.isEmpty("checkMarketInstallFinishEvent");
                }
                PollingInstallChecker.instance.startPolling(adModel);
            }
            InstallFinishChecker.instance.check(adModel);
        } catch (Exception e) {
            AdPlatformSdkInternal.reportError(false,
                    "\u76d1\u542c\u5546\u5e97\u573a\u666f\u5b89\u88c5\u5b8c\u6210\u4e8b\u4ef6\u53d1\u751f\u5f02\u5e38");
        }
    }

    /**
     * Sleeps one interval before the first check, then checks up to remaining times with one
     * interval between checks and none after the last. It returns true right after firing
     * onInstalled. Example: remaining 3 and interval 20000 take at most 60 s. A value of 0 or
     * below still sleeps once and then returns false without checking.
     */
    public static boolean pollInstallFinish(NativeDownloadModel adModel, int remaining, int interval) {
        if (!TextUtils.isEmpty("l")) {
            TextUtils.isEmpty("realListenInstallFinishEvent");
        }
        long sleepMillis = interval;
        SystemClock.sleep(sleepMillis);
        while (remaining > 0) {
            if (DownloadUtils.isInstalled(adModel)) {
                InstallEventDispatcher.getInstance().onInstalled(adModel.id);
                "\u68c0\u6d4b\u5230\u5b89\u88c5\u6210\u529f\uff0c\u5f53\u524d\u5269\u4f59\u7684\u8f6e\u8be2\u6b21\u6570\u4e3a"
                        .concat(String.valueOf(remaining));
                if (!TextUtils.isEmpty("l")) {
                    TextUtils.isEmpty("realListenInstallFinishEvent");
                }
                return true;
            }
            remaining--;
            if (remaining == 0) {
                break;
            }
            SystemClock.sleep(sleepMillis);
        }
        return false;
    }

    /**
     * A null request gives a null result. Otherwise the request carries the caller's os, rpc
     * version and device data, business type "1", and four token fields in its business map. The
     * method returns null when no report result is available.
     */
    public DeviceFpResult requestApdid(DeviceFpRequest requestParams) throws InterruptedException {
        DataReportResult dataReportResult;
        DataReportRequest dataReportRequest = new DataReportRequest();
        DeviceFpResult result = null;
        if (requestParams == null) {
            dataReportRequest = null;
        } else {
            dataReportRequest.os = requestParams.os;
            dataReportRequest.rpcVersion = requestParams.rpcVersion;
            dataReportRequest.bizType = "1";
            HashMap hashMap = new HashMap();
            dataReportRequest.bizData = hashMap;
            hashMap.put("apdid", requestParams.apdid);
            dataReportRequest.bizData.put("apdidToken", requestParams.apdidToken);
            dataReportRequest.bizData.put("umidToken", requestParams.umidToken);
            dataReportRequest.bizData.put("dynamicKey", requestParams.dynamicKey);
            dataReportRequest.deviceData = requestParams.deviceData;
        }
        ReportServiceHolder reportServiceHolder = client;
        reportServiceHolder.getClass();
        if (dataReportRequest == null) {
            dataReportResult = null;
        } else {
            if (reportServiceHolder.dataReportService != null) {
                // The static result slot is cleared before the worker thread starts, so the wait
                // below ends on this request's result rather than on one left by an earlier call.
                ReportServiceHolder.lastResult = null;
                new Thread(new ActionTask(5, reportServiceHolder, dataReportRequest)).start();
                // wait up to five minutes for the background report to deliver its result
                int waitMillis = 300000;
                while (true) {
                    // The loop polls every 50 ms. It exits once a result appears or waitMillis
                    // drops below zero: after 6000 sleeps it reaches 0, one more sleep brings it
                    // to -50, so the longest wait is about 300.05 s.
                    if (ReportServiceHolder.lastResult != null || waitMillis < 0) {
                        break;
                    }
                    Thread.sleep(50L);
                    waitMillis -= 50;
                }
            }
            dataReportResult = ReportServiceHolder.lastResult;
        }
        // Starts as unsuccessful with empty result code and degrade fields; these values are
        // returned only when a report result exists.
        DeviceFpResult fpResult = new DeviceFpResult();
        fpResult.success = false;
        fpResult.resultCode = "";
        fpResult.apseDegrade = "";
        if (dataReportResult != null) {
            fpResult.success = dataReportResult.success;
            fpResult.resultCode = dataReportResult.resultCode;
            Map<String, String> map = dataReportResult.resultData;
            if (map != null) {
                fpResult.apdid = map.get("apdid");
                fpResult.apdidToken = map.get("apdidToken");
                fpResult.dynamicKey = map.get("dynamicKey");
                fpResult.timeInterval = map.get("timeInterval");
                fpResult.webrtcUrl = map.get("webrtcUrl");
                fpResult.extraInfo = "";
                // Only the first and third characters are used. For example "1,0" sets primary "1"
                // and secondary "0", while a two-character value sets only the primary.
                String str = map.get("drmSwitch");
                if (CoroutineExt.isNotEmpty(str)) {
                    if (str.length() >= 1) {
                        fpResult.drmSwitchPrimary = "" + str.charAt(0);
                    }
                    if (str.length() >= 3) {
                        fpResult.drmSwitchSecondary = "" + str.charAt(2);
                    }
                }
                if (map.containsKey("apse_degrade")) {
                    fpResult.apseDegrade = map.get("apse_degrade");
                }
            }
            result = fpResult;
        }
        return result;
    }

    /**
     * Posts an InstallListenTask for the model to the shared executor held by
     * DownloadSupportHolder.instance. That executor is created on first use inside a lock on
     * DownloadSupport.class, with the null test repeated inside the lock so that two racing
     * callers build it only once. It is constructed with core size 5, maximum Integer.MAX_VALUE, a
     * 30 s keep-alive and a SynchronousQueue.
     */
    public final void checkInstallFinishAsync(final NativeDownloadModel adModel) {
        if (!TextUtils.isEmpty("l")) {
            TextUtils.isEmpty("tryListenInstallFinish");
        }
        DownloadSupport support = DownloadSupportHolder.instance;
        InstallListenTask task = new InstallListenTask(1, this, adModel);
        // lazily create the shared install-check pool
        if ((ExecutorService) support.executor == null) {
            synchronized (DownloadSupport.class) {
                if ((ExecutorService) support.executor == null) {
                    support.executor = new com.bytedance.sdk.component.tc.c.c_2(5, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS,
                            new SynchronousQueue(),
                            new com.ss.android.socialbase.downloader.k.d(FilterKeyProvider.class.getName()
                                    .concat("-InstallFinishCheckCPUThreadPool")));
                }
            }
        }
        ((ExecutorService) support.executor).execute(task);
    }

    /**
     * Returns false for an empty message, when there is no bug-track service, or when logCollect
     * throws or returns an empty response. A non-empty response must be JSON with a boolean
     * "success" entry. A malformed response or a missing key throws JSONException, and a
     * non-boolean value throws ClassCastException.
     */
    public final boolean reportLog(String str) throws JSONException {
        ReportServiceHolder reportServiceHolder = client;
        reportServiceHolder.getClass();
        boolean success = false;
        if (!CoroutineExt.isEmpty(str)) {
            BugTrackMessageService bugTrackService = reportServiceHolder.bugTrackService;
            if (bugTrackService != null) {
                String response = null;
                try {
                    response = bugTrackService.logCollect(CoroutineExt.encode(str));
                } catch (Throwable ignored) {
                }
                if (!CoroutineExt.isEmpty(response)) {
                    success = (Boolean) new JSONObject(response).get("success");
                }
            }
        }
        return success;
    }

    /**
     * The image loader and cache callbacks are stubs: no placeholder is ever supplied, the loader
     * always reports itself enabled, and load, progress, start and shutdown events are ignored.
     */
    @Override
    public final ImageResult createPlaceholder(ImageRequest context) {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onImageLoaded(ImageRequest context, Bitmap bitmap, Map containerMap, int i2) {
    }

    @Override
    public final void onProgress(int i2) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void shutdown() {
    }
}
