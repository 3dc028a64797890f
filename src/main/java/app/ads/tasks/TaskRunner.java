package app.ads.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.util.Log;
import android.util.SparseArray;
import android.widget.EditText;

import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.bytedance.sdk.component.utils.mq;
import com.bytedance.tools.ToolsProvider;
import com.bytedance.tools.ui.FeedBackActivity;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.ss.android.socialbase.downloader.e.an;

import action.DownloadAction;
import bridge.SpCleaner;
import bridge.ToolBridge;
import common.CacheCleaner;
import app.playback.FlowConverters;
import device.DeviceIdUtils;
import device.RomInfo;
import encoding.Encoding;
import entity.TaskInfo;
import app.welvomex.ui.ActivityTags;
import feedback.ActivityHolder;
import feedback.FeedbackHolder;
import fileio.AppInfo;
import flags.FlagHolder;
import helper.AppContextProvider;
import helper.CoroutineExt;
import https.HttpsHelper;
import app.landing.download.CallInfo;
import model.Holder;
import model.Registry;
import model.TaskStore;
import notification.Notifications;
import refresh.Refresher;
import report.Reporter;
import sdk.SdkCore;
import security.SecurityCheck;
import storage.Storage;
import toollog.ToolLog;
import upload.UploadCallback;
import app.webview.ProxyWebView;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one deferred action chosen by kind. The target's type must match the kind, because every
 * branch casts it without checking, and a mismatch throws ClassCastException when run() is called.
 */
public final class TaskRunner implements Runnable {
    
    public final int kind;
    
    public final Object target;
    
    public TaskRunner(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * Does nothing when there is no draw loader or the context reference yields null. Success is
     * reported with the current width and height of view, which may be 0 if layout has not
     * happened yet.
     */
    private void renderDrawView() {
        if (((KsDrawNativeAd)this.target).drawLoader != null) {
            final Context context = (Context)((KsDrawNativeAd)this.target).contextRef.get();
            if (context != null) {
                ((KsDrawNativeAd)this.target).drawView = ((KsDrawNativeAd)this.target).drawLoader.getDrawView(context);
                ((KsDrawNativeAd)this.target).notifyRenderSuccess(((KsDrawNativeAd)this.target).view.getWidth(), ((KsDrawNativeAd)this.target).view.getHeight());
            }
        }
    }
    
    private void showPlayerPage() {
        ((PlayerPageContent)this.target).show();
    }
    
    private void showPayBottomSheet() {
        ((PayBottomSheetContent)this.target).show();
    }
    
    private void enterPip() {
        ((PipAutoEnterHelper)this.target).enter();
    }
    
    /**
     * The interaction listener is detached before the ad reference is dropped. A second call finds
     * the field null and only logs.
     */
    private void destroyFullVideoAd() {
        final KsFullVideoLoader ksFullVideoLoader = (KsFullVideoLoader)this.target;
        ksFullVideoLoader.getClass();
        MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
        final KsFullScreenVideoAd fullScreenAd = ksFullVideoLoader.fullScreenAd;
        if (fullScreenAd != null) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(null);
            ksFullVideoLoader.fullScreenAd = null;
        }
    }
    
    private void loadBanner() {
        ((BannerLoader)this.target).load();
    }
    
    /**
     * Same teardown order as destroyFullVideoAd. Calling it twice is harmless.
     */
    private void destroyInterstitialAd() {
        final KsInterstitialLoader ksInterstitialLoader = (KsInterstitialLoader)this.target;
        final KsInterstitialAd interstitialAd = ksInterstitialLoader.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setAdInteractionListener(null);
            ksInterstitialLoader.interstitialAd = null;
        }
    }
    
    /**
     * Posts the provider params as gzip-encoded UTF-8 JSON. If the params have no "aid" entry, the
     * literal text "null" is appended to the query. Every failure is swallowed, so callers never
     * see an error.
     */
    private static void uploadSessionMetrics() {
        final Map params = SdkCore.paramsProvider.getParams();
        try {
            final byte[] bytes = FlowConverters.toJson(params).toString().getBytes("UTF-8");
            final Object value = params.get("aid");
            final StringBuilder sb = new StringBuilder("https://apmplus.volces.com/monitor/collect/c/session?device_platform=android&version_code=137&iid=iid&aid=");
            sb.append(value);
            final String string = sb.toString();
            try {
                Reporter.post(string, bytes, Encoding.GZIP, true);
            }
            catch (Throwable t) {
                final Context context = SdkCore.context;
                t.getMessage();
            }
        }
        catch (Throwable ignored) {
        }
    }
    
    /**
     * Blocks the calling thread for at least 60 seconds, then polls every 5 seconds until
     * AppContextProvider.init accepts the context. Interrupts are only logged and do not end the
     * loop, so this must run on a background thread.
     */
    private void initToolsLog() {
        try {
            Thread.sleep(60000L);
        }
        catch (InterruptedException ex) {
            Log.w("TT_TOOLS", ex);
        }
        // wait until the tools are enabled for this context, then start the tool log
        while (true) {
            final ToolsProvider toolsProvider = (ToolsProvider)this.target;
            final Context a = ToolsProvider.a;
            if (AppContextProvider.init(toolsProvider.getContext())) {
                final Context context = toolsProvider.getContext();
                try {
                    // initClog is tried only while the flag is false. An exception from initClog
                    // or startClog resets the flag, so a later call retries.
                    if (!ToolLog.clogInitialized) {
                        ToolLog.clogInitialized = ToolLog.initClog(context);
                    }
                    if (!ToolLog.clogInitialized) {
                        Log.w("TT_TOOLS", "init clog failed");
                    }
                    else {
                        ToolLog.startClog();
                        ToolLog.clogInitialized = true;
                        Log.w("TT_TOOLS", "init tool log success!");
                    }
                }
                catch (Exception ex) {
                    ToolLog.clogInitialized = false;
                    Log.w("TT_TOOLS", ex);
                }
                Log.d("TT_TOOLS", "init tool finished!");
                return;
            }
            try {
                Thread.sleep(5000L);
            }
            catch (InterruptedException ex2) {
                Log.w("TT_TOOLS", ex2);
            }
        }
    }
    
    /**
     * Kind 13 and any unlisted value fall through to the default branch, which expects a
     * DownloadAction target.
     */
    @Override
    public final void run() {
        final int kind = this.kind;
        switch (kind) {
            default: {
                final DownloadAction downloadAction = (DownloadAction)this.target;
                com.ss.android.socialbase.downloader.downloader.h.hc(downloadAction.context).b(downloadAction.downloadInfo.h());
                break;
            }
            case 26: {
                ((Refresher)this.target).refresh();
                break;
            }
            case 25: {
                final Object holder = this.target;
                try {
                    if (((com.ss.android.socialbase.downloader.h.b_2)((DownloadInfoHolder)holder).info).nu()) {
                        an.hc((com.ss.android.socialbase.downloader.h.b_2)((DownloadInfoHolder)holder).info);
                    }
                }
                catch (Throwable t) {
                    mq.d(t);
                }
                break;
            }
            case 24: {
                try {
                    final ArrayList<String> list = new ArrayList<String>();
                    list.add("application/vnd.android.package-archive");
                    list.add("mime_type_plg");
                    com.ss.android.socialbase.downloader.downloader.h.hc(com.ss.android.socialbase.downloader.downloader.b_2.tr()).d(list);
                }
                catch (Exception ex) {
                    mq.d(ex);
                }
                break;
            }
            case 23: {
                // Locks on CallInfo.class so two clears cannot interleave. Any failure silently
                // ends the remaining clearing steps.
                synchronized (CallInfo.class) {
                    try {
                        // The loop below is bounded by the literal 13, so adding or removing a
                        // name here means changing that bound too.
                        final String[] array = { "sp_ad_download_event", "sp_download_finish_cache", "sp_delay_operation_info", "sp_ttdownloader_md5", "sp_name_installed_app", "misc_config", "sp_ad_install_back_dialog", "sp_ttdownloader_clean", "sp_order_download", "sp_a_b_c", "sp_ah_config", "sp_download_info", "sp_appdownloader" };
                        for (int n = 0; n < 13; ++n) {
                            final SharedPreferences preferences = com.bytedance.sdk.openadsdk.ats.b_2.d(ToolBridge.getContext(), array[n], 0);
                            if (preferences != null) {
                                preferences.edit().clear().apply();
                            }
                        }
                        final com.ss.android.socialbase.downloader.downloader.mq np = com.ss.android.socialbase.downloader.downloader.b_2.np();
                        if (np instanceof com.ss.android.socialbase.downloader.impls.c_2) {
                            final SparseArray<com.ss.android.socialbase.downloader.h.b_2> infos = ((com.ss.android.socialbase.downloader.impls.c_2)np).d().d();
                            // Walks the sparse array from the end by index, not by key.
                            for (int i = infos.size() - 1; i >= 0; --i) {
                                final com.ss.android.socialbase.downloader.h.b_2 info = infos.get(infos.keyAt(i));
                                if (info != null) {
                                    com.ss.android.socialbase.downloader.downloader.h.hc(ToolBridge.getContext()).tc(info.h());
                                }
                            }
                        }
                    }
                    catch (Throwable ignored) {
                    }
                }
                break;
            }
            case 22: {
                // ensureLoaded fills the registry before its task map is read.
                final Registry registry = Holder.instance;
                registry.ensureLoaded();
                final Collection<TaskInfo> values = (Collection<TaskInfo>)registry.tasks.values();
                for (final TaskInfo task : values) {
                    final int downloadId = task.downloadId;
                    if (downloadId != 0) {
                        final com.ss.android.socialbase.downloader.uo.d settings = com.ss.android.socialbase.downloader.uo.d.d(downloadId);
                        // Each download opts in through its own settings. Per-download counters
                        // below cap each reminder at the configured times, default 1, across
                        // restarts.
                        if (settings.hc("notification_opt_2") != 1) {
                            continue;
                        }
                        final com.ss.android.socialbase.downloader.h.b_2 gb = com.ss.android.socialbase.downloader.downloader.h.hc(ToolBridge.getContext()).gb(downloadId);
                        if (gb == null) {
                            continue;
                        }
                        final boolean installed = Storage.isInstalled(task);
                        final ActivityTags notifier = Notifications.instance;
                        // An installed app that was never launched gets an open-app reminder. The
                        // counter is raised only after scheduling.
                        if (installed && !Storage.isLaunched(task.packageName)) {
                            final int uo = gb.uo("restart_notify_open_app_count");
                            if (uo < settings.d("noti_open_restart_times", 1)) {
                                notifier.scheduleOpenAppNotify(task, 5L);
                                gb.d("restart_notify_open_app_count", String.valueOf(uo + 1));
                            }
                        }
                        else {
                            // Status -2 schedules a continue reminder. Status -3 schedules an
                            // install reminder, but only when an.b accepts the info and the
                            // package is still not installed.
                            if (gb.v() == -2) {
                                final int uo2 = gb.uo("restart_notify_continue_count");
                                if (uo2 >= settings.d("noti_continue_restart_times", 1)) {
                                    continue;
                                }
                                notifier.scheduleContinueNotify(task);
                                gb.d("restart_notify_continue_count", String.valueOf(uo2 + 1));
                            }
                            else {
                                if (gb.v() != -3 || !an.b(gb)) {
                                    continue;
                                }
                                if (Storage.isInstalled(task)) {
                                    continue;
                                }
                                final int uo3 = gb.uo("restart_notify_install_count");
                                if (uo3 >= settings.d("noti_install_restart_times", 1)) {
                                    continue;
                                }
                                notifier.scheduleInstallNotify(task, 5L);
                                gb.d("restart_notify_install_count", String.valueOf(uo3 + 1));
                            }
                        }
                    }
                }
                break;
            }
            case 21: {
                ToolBridge.getToaster().show(5, ToolBridge.getContext(), null, "\u65e0\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e", null, 0);
                break;
            }
            case 20: {
                // The channel is cleared before init so that version is re-read. Only version
                // "V12" switches the downloader flag on.
                RomInfo.setChannel("");
                RomInfo.init();
                if ("V12".equals(RomInfo.version)) {
                    com.ss.android.socialbase.downloader.downloader.b_2.d(true);
                }
                // The probe runs only while disable_security_init is 1, which is also its default.
                if (com.ss.android.socialbase.downloader.uo.d.b().d("disable_security_init", 1) != 1) {
                    break;
                }
                final Context context = ToolBridge.getContext();
                synchronized (SecurityCheck.class) {
                    // The result is computed once per process under the class lock, and later
                    // calls keep the cached value.
                    if (SecurityCheck.suspicious == null) {
                        boolean suspicious = false;
                        // emulators, debuggable builds, USB charging and missing SIM cards skip the local port probe
                        check: {
                            if (SecurityCheck.isEmulator()) {
                                break check;
                            }
                            try {
                                // 0x2 is ApplicationInfo.FLAG_DEBUGGABLE.
                                if ((context.getApplicationInfo().flags & 0x2) != 0x0) {
                                    break check;
                                }
                            }
                            catch (Exception ignored) {
                            }
                            final Intent battery = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                            // Plugged value 2 is BatteryManager.BATTERY_PLUGGED_USB.
                            if (battery != null && battery.getIntExtra("plugged", -1) == 2) {
                                break check;
                            }
                            try {
                                final int simState = ((TelephonyManager)context.getSystemService("phone")).getSimState();
                                // SIM states 1 and 0 are SIM_STATE_ABSENT and SIM_STATE_UNKNOWN.
                                // Failure to read the state also skips the probe.
                                if (simState == 1 || simState == 0) {
                                    break check;
                                }
                            }
                            catch (Throwable t) {
                                break check;
                            }
                            // A successful connection leaves the result false. Only an IOException
                            // combined with a failed isEnvironmentSafe check marks the process as
                            // suspicious.
                            try {
                                InetAddress.getByName(an.d("3132372e302e302e31"));
                                new Socket(an.d("3132372e302e302e31"), Integer.parseInt(an.d("3237303432"))).close();
                            }
                            catch (IOException ex) {
                                if (!SecurityCheck.isEnvironmentSafe(context)) {
                                    suspicious = true;
                                }
                            }
                        }
                        SecurityCheck.suspicious = suspicious;
                    }
                }
                break;
            }
            case 19: {
                try {
                    SpCleaner.clear((SpCleaner)this.target);
                }
                catch (Exception ex3) {
                    ActivityTags.logError(false, ex3, "\u8bfb\u53d6sp\u51fa\u9519");
                }
                break;
            }
            case 18: {
                // Double-checked load: the map is filled before loaded is set, so a caller that
                // sees loaded true never refills it.
                if (!((Registry)this.target).loaded) {
                    synchronized (Registry.class) {
                        if (!((Registry)this.target).loaded) {
                            ((Registry)this.target).tasks.putAll(ActivityTags.getTagMap());
                            ((Registry)this.target).loaded = true;
                        }
                    }
                }
                break;
            }
            case 17: {
                final com.ss.android.socialbase.downloader.h.b_2 b_3 = (com.ss.android.socialbase.downloader.h.b_2)this.target;
                if (b_3 == null) {
                    break;
                }
                final TaskInfo task = Holder.instance.toTask(b_3);
                if (task == null) {
                    break;
                }
                ActivityTags.reportEvent("cleanspace_task", null, task);
                // Space needed equals (clean_min_install_size + 1) times mb(), minus js(),
                // truncated to long. For example, ratio 0.5, mb() 200 and js() 50 give 250.
                final long longValue = Double.valueOf((com.ss.android.socialbase.downloader.uo.d.d(b_3.h()).d("clean_min_install_size", 0.0) + 1.0) * b_3.mb()).longValue() - b_3.js();
                // Free space is sampled before and after cleanup, and the difference is reported
                // as quite_clean_size.
                final long freeSpace = Storage.getFreeSpace();
                final JSONObject config = ToolBridge.config;
                CacheCleaner.prepare();
                CacheCleaner.flush();
                // The external cache directory is deleted only when the per-task setting is 1. A
                // deletion error is logged and the space check still runs.
                if (com.ss.android.socialbase.downloader.uo.d.d(task.downloadId).d("clean_app_cache_dir", 0) == 1) {
                    final Context context = ToolBridge.getContext();
                    if (context != null) {
                        final File externalCacheDir = context.getExternalCacheDir();
                        if (externalCacheDir != null) {
                            try {
                                CacheCleaner.deleteRecursively(externalCacheDir.getPath());
                            }
                            catch (Exception ex4) {
                                mq.d(ex4);
                            }
                        }
                    }
                }
                final long freeSpace2 = Storage.getFreeSpace();
                // With enough space, the task is marked and persisted with cleanFlag "1", then u()
                // is called for the download id. Otherwise only the window-show event with result
                // 3 is reported.
                if (freeSpace2 >= longValue) {
                    task.cleanFlag = "1";
                    TaskStore.instance.update(task);
                    final JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.putOpt("quite_clean_size", freeSpace2 - freeSpace);
                    }
                    catch (JSONException ex5) {
                        mq.d(ex5);
                    }
                    ActivityTags.reportEvent("cleanspace_download_after_quite_clean", jsonObject, task);
                    com.ss.android.socialbase.downloader.downloader.h.hc(ToolBridge.getContext()).u(b_3.h());
                    break;
                }
                final JSONObject jsonObject2 = new JSONObject();
                try {
                    jsonObject2.putOpt("show_dialog_result", 3);
                }
                catch (JSONException ex6) {
                    mq.d(ex6);
                }
                ActivityTags.reportEvent("cleanspace_window_show", jsonObject2, task);
                break;
            }
            case 16: {
                final FeedBackActivity activity = (FeedBackActivity)((FeedbackHolder)this.target).activity;
                final int feedbackFlag = FeedBackActivity.e_3;
                activity.getClass();
                // The same random id names the zip and is sent as recordId, so the upload and the
                // message can be matched.
                final String string = UUID.randomUUID().toString();
                final UploadCallback uploadCallback = new UploadCallback(activity, string, 8);
                final EditText a = activity.a;
                String s;
                Editable text;
                // A missing input field or missing text sends an empty message.
                if (a != null && (text = a.getText()) != null) {
                    s = text.toString();
                }
                else {
                    s = "";
                }
                final String logDir = ToolLog.logDir;
                final String zipName = androidx.compose.material.a_2.j(string, ".zip");
                File zipFile = null;
                ZipOutputStream zipStream = null;
                // pack the files of the log folder into a zip file next to it
                try {
                    final File logFolder = new File(logDir);
                    // The zip goes into the parent of the log folder, so it is not packed into
                    // itself on a later run.
                    final File target = new File(logFolder.getParentFile(), zipName);
                    if (logFolder.exists() && logFolder.isDirectory()) {
                        zipStream = new ZipOutputStream(new FileOutputStream(target));
                        for (final File logFile : logFolder.listFiles()) {
                            zipStream.putNextEntry(new ZipEntry(logFile.getName()));
                            AppInfo.writeFile(zipStream, logFile);
                            zipStream.closeEntry();
                        }
                        zipStream.flush();
                        zipFile = target;
                    }
                }
                catch (IOException ex7) {
                    Log.w("TT_TOOLS", ex7);
                }
                finally {
                    // The stream is closed on every path, including after a partial write.
                    AppInfo.closeQuietly(zipStream);
                }
                if (zipFile != null) {
                    try {
                        final JSONObject info = new JSONObject();
                        info.putOpt("app_name", ToolsProvider.a.getPackageName());
                        info.putOpt("app_id", ToolLog.getDeviceInfo(2));
                        info.putOpt("device", ToolLog.getDeviceInfo(3));
                        info.putOpt("os_api", Build.VERSION.SDK_INT);
                        info.putOpt("os_version", Build.VERSION.RELEASE);
                        info.putOpt("manufacturer", Build.MANUFACTURER);
                        info.putOpt("imei", ToolLog.getDeviceInfo(6));
                        info.putOpt("oaid", ToolLog.getDeviceInfo(7));
                        info.putOpt("android_id", ToolLog.getDeviceInfo(9));
                        info.putOpt("did", CoroutineExt.getDidValue(16, ToolsProvider.a));
                        info.putOpt("sdk_version", DeviceIdUtils.getPackageVersion("com.byted.pangle"));
                        info.putOpt("sdk_api_version", DeviceIdUtils.getPackageVersion("com.byted.pangle"));
                        info.putOpt("live_sdk_version", DeviceIdUtils.getPackageVersion("com.byted.live.lite"));
                        info.putOpt("live_sdk_api_version", DeviceIdUtils.getApiVersion());
                        info.putOpt("msg", s);
                        info.putOpt("recordId", string);
                        // If building the JSON fails, the raw message text is sent in its place.
                        s = CoroutineExt.encode(info).toString();
                    }
                    catch (JSONException ex8) {
                        Log.w("TT_TOOLS", ex8);
                    }
                    final UploadCallback fileCallback = new UploadCallback(7, uploadCallback, zipFile);
                    HttpsURLConnection connection = null;
                    DataOutputStream output = null;
                    try {
                        // Connect timeout is 10 seconds and read timeout is 20 seconds. The socket
                        // factory uses the helper's trust store, not the default one.
                        connection = (HttpsURLConnection)new URL("https://cloudapi.bytedance.net/faas/services/tty8am/invoke/user_alog_upload").openConnection();
                        connection.setRequestMethod("POST");
                        connection.setReadTimeout(20000);
                        connection.setConnectTimeout(10000);
                        connection.setDoOutput(true);
                        connection.setDoInput(true);
                        connection.setUseCaches(false);
                        final String boundary = UUID.randomUUID().toString();
                        connection.setRequestProperty("Connection", "Keep-Alive");
                        connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
                        connection.setSSLSocketFactory(HttpsHelper.createSocketFactory(HttpsHelper.loadTrustStore()));
                        connection.connect();
                        output = new DataOutputStream(connection.getOutputStream());
                        // Multipart body order: file part header, zip bytes, CRLF, form fields,
                        // then the closing boundary with a trailing "--".
                        output.writeBytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"logFile\"; filename=\"" + zipFile.getName() + "\"\r\nContent-Type: multipart/form-data\r\nContent-Length: " + zipFile.length() + "\r\n\r\n");
                        output.flush();
                        AppInfo.writeFile(output, zipFile);
                        output.writeBytes("\r\n");
                        output.writeBytes(HttpsHelper.buildFormFields(s, boundary).toString());
                        output.writeBytes("--" + boundary + "--\r\n");
                        output.flush();
                        output.close();
                        final int responseCode = connection.getResponseCode();
                        // HttpURLConnection throws from getInputStream for error status codes, so
                        // such responses reach the catch and report -1.
                        final InputStream inputStream = connection.getInputStream();
                        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        final StringBuilder sb2 = new StringBuilder();
                        while (true) {
                            final String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            sb2.append(line);
                        }
                        if (responseCode == 200) {
                            fileCallback.onSuccess(sb2.toString());
                        }
                        else {
                            fileCallback.onFailure(responseCode, sb2.toString());
                        }
                    }
                    catch (Exception ex9) {
                        Log.w("TT_TOOLS", ex9);
                        fileCallback.onFailure(-1, ex9.getMessage());
                    }
                    finally {
                        // The connection is disconnected and the stream closed on every path,
                        // whatever the outcome.
                        if (connection != null) {
                            connection.disconnect();
                        }
                        AppInfo.closeQuietly(output);
                    }
                    break;
                }
                uploadCallback.onFailure(-1, "zip file failed!");
                break;
            }
            case 15: {
                this.initToolsLog();
                break;
            }
            case 14: {
                // Skipped when the web view is absent.
                if (((ProxyWebView)this.target).webView != null) {
                    ((ProxyWebView)this.target).webView.computeScroll();
                    break;
                }
                break;
            }
            case 12: {
                uploadSessionMetrics();
                break;
            }
            case 11: {
                ((FlagHolder)this.target).enabled = false;
                break;
            }
            case 10: {
                final File file = (File)this.target;
                // A failed delete is only logged, and the file stays.
                if (!file.delete()) {
                    Log.e("LogUtils", "delete " + file + " failed!");
                    break;
                }
                break;
            }
            case 9: {
                try {
                    UploadCallback.process((UploadCallback)this.target);
                }
                catch (Exception ex10) {
                    // Exceptions from processing are reported instead of being thrown to the
                    // executor.
                    Reporter.reportError(ex10);
                }
                break;
            }
            case 8: {
                ((ActivityHolder)this.target).activity.finish();
                break;
            }
            case 7: {
                // Detaches the reward listener before dropping the ad. A second run does nothing.
                final KsDrawLoader ksDrawLoader = (KsDrawLoader)this.target;
                final KsRewardVideoAd rewardAd = ksDrawLoader.rewardAd;
                if (rewardAd != null) {
                    rewardAd.setRewardAdInteractionListener(null);
                    ksDrawLoader.rewardAd = null;
                    break;
                }
                break;
            }
            case 6: {
                this.destroyInterstitialAd();
                break;
            }
            case 5: {
                this.loadBanner();
                break;
            }
            case 4: {
                this.destroyFullVideoAd();
                break;
            }
            case 3: {
                this.enterPip();
                break;
            }
            case 2: {
                this.showPayBottomSheet();
                break;
            }
            case 1: {
                this.showPlayerPage();
                break;
            }
            case 0: {
                this.renderDrawView();
                break;
            }
        }
    }
}
