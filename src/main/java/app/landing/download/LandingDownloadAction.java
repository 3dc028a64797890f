/*
 * Runs a download click coming from a landing page. If the model id is already in the shared
 * ModelStore, as a download model or a native model, the existing download is either re-dispatched
 * directly or handed to LandingDownloadHelper.handleDownload. Otherwise a DownloadStartTask is
 * posted, landing defaults fill in any missing task info or state, and then either a confirmation
 * dialog is shown or a LandingClickTask is posted at once. performAction returns the dialog it
 * showed, or null on every other path.
 */
package app.landing.download;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

import adapi.DialogFactory;
import adapi.DownloadCallback;
import adcomponent.DialogParams;
import adcomponent.WebUrlInfo;
import app.config.model.SdkConfig;
import app.download.DownloadListener2;
import app.download.DownloadModel;
import app.download.EmptyTaskInfo;
import app.download.NoOpTaskState;
import app.download.TaskInfo;
import app.download.TaskState;
import appinfo.AppInfo;
import downloadcore.ToolBridge;
import downloadutil.DownloadUtils;
import modelstore.ModelStore;
import modelstore.ModelStoreHolder;
import monitor.AdPlatformSdkInternal;
import nativemodel.NativeDownloadModel;

public final class LandingDownloadAction {
    public final LandingDownloadHelper helper;
    public final Context context;
    /**
     * When true, the confirmation dialog is suppressed in the same way as when the
     * disable_lp_dialog setting is 1.
     */
    public final boolean skipDialog;
    public final DownloadModel downloadModel;
    public final TaskInfo taskInfo;
    public final TaskState taskState;
    public final DownloadListener2 listener;
    public final int sourceId;
    public final boolean checkExisting;
    public final DownloadCallback callback;

    public LandingDownloadAction(LandingDownloadHelper helper, Context context, String str, boolean skipDialog, DownloadModel downloadModel, TaskInfo taskInfo, TaskState taskState, DownloadListener2 listener, int sourceId, DownloadCallback callback) {
        this.helper = helper;
        this.context = context;
        this.skipDialog = skipDialog;
        this.downloadModel = downloadModel;
        this.taskInfo = taskInfo;
        this.taskState = taskState;
        this.listener = listener;
        this.sourceId = sourceId;
        this.checkExisting = true;
        this.callback = callback;
    }

    public final Object performAction() {
        LandingDownloadHelper helper = this.helper;
        DownloadModel model = downloadModel;
        // The model must be an SdkConfig; its id selects the ModelStore entry and its downloadUrl
        // gates the new-download path.
        SdkConfig config = (SdkConfig) model;
        long id = config.id;
        ModelStore store = ModelStoreHolder.store;
        // A model counts as known if either the download-model map or the native-model map holds
        // its id.
        boolean exists = store.getDownloadModel(id) != null || store.getNativeModel(id) != null;
        TaskInfo info = taskInfo;
        TaskState state = taskState;
        Dialog dialog = null;
        if (exists) {
            if (checkExisting) {
                long existingId = config.id;
                ModelStore existingStore = ModelStoreHolder.store;
                DownloadModel existingModel = existingStore.getDownloadModel(existingId);
                NativeDownloadModel nativeModel = existingStore.getNativeModel(existingId);
                // When only a native model is stored, it is converted so that its downloadUrl can
                // be read.
                if (existingModel == null && nativeModel != null) {
                    existingModel = nativeModel.toDownloadModel();
                }
                if (existingModel != null) {
                    // The caller's own info and state are used for an immediate re-dispatch only
                    // when both are real objects. If either is null or a placeholder
                    // (EmptyTaskInfo, NoOpTaskState), the helper rebuilds them from the store
                    // instead.
                    if (info != null && state != null && !(info instanceof EmptyTaskInfo) && !(state instanceof NoOpTaskState)) {
                        info.prepare();
                        String url = ((SdkConfig) existingModel).downloadUrl;
                        FilterKeyProvider downloader = helper.downloader;
                        downloader.getClass();
                        // Source id 2 is the same value LandingDownloadHelper.handleDownload uses
                        // for re-dispatch.
                        AppInfo.post(new DownloadTaskSimple(downloader, url, existingId, 2, info, state));
                    } else {
                        helper.handleDownload(existingId);
                    }
                }
            } else {
                helper.handleDownload(config.id);
            }
        } else {
            Context context = this.context;
            // With no context or an empty download URL, nothing is started and null is returned.
            if (context != null && !TextUtils.isEmpty(config.downloadUrl)) {
                FilterKeyProvider downloader = helper.downloader;
                downloader.getClass();
                AppInfo.post(new DownloadStartTask(downloader, context, sourceId, listener, model));
                // The caller's info is listed first and a fresh landing task info second; the same
                // order is used for the state on the next line. The chosen info is then prepared
                // before any dialog or click task uses it.
                TaskInfo resolvedInfo = (TaskInfo) DownloadUtils.firstNonNull(new TaskInfo[]{info, LandingDownloadHelper.createLandingTaskInfo()});
                TaskState resolvedState = (TaskState) DownloadUtils.firstNonNull(new TaskState[]{state, LandingDownloadHelper.createTaskState(false)});
                resolvedInfo.prepare();
                // The bitwise OR evaluates both sides; either the setting being 1 or skipDialog
                // turns the dialog off.
                boolean noDialog = (ToolBridge.getSettings().optInt("disable_lp_dialog", 0) == 1) | skipDialog;
                // Breaking out of this labeled block skips the dialog check and goes straight to
                // posting the click task.
                confirmDialog: {
                    // landing pages outside the allowed hosts skip the confirmation dialog
                    if (resolvedState.isLandingPage() && config.isAd && ToolBridge.getSettings().optInt("ad_lp_show_app_dialog") != 0) {
                        WebUrlInfo webUrlInfo = config.webUrlInfo;
                        String webUrl;
                        if (webUrlInfo == null) {
                            webUrl = null;
                        } else {
                            webUrl = webUrlInfo.url;
                        }
                        // The web URL is tested against the ad_allow_web_url_regex setting, which
                        // has a built-in default pattern. An empty web URL skips this test, so the
                        // normal dialog rule then applies. A non-matching URL bypasses the dialog
                        // even when dialogs are enabled.
                        if (!TextUtils.isEmpty(webUrl) && !Pattern.compile(ToolBridge.getSettings()
                                .optString("ad_allow_web_url_regex",
                                        ".+(www.chengzijianzhan.com|www.toutiaopage.com/tetris/page|ad.toutiao.com/tetris/page).+"))
                                .matcher(webUrl).matches()) {
                            break confirmDialog;
                        }
                    }
                    if (!noDialog) {
                        DialogFactory dialogFactory = ToolBridge.getDialogFactory();
                        String appName = config.appName;
                        // The DownloadSupport instance receives the helper, model and resolved
                        // info and state, and acts as the dialog's button listener.
                        DownloadSupport clickListener = new DownloadSupport(helper, model, resolvedInfo, resolvedState);
                        DialogParams params = new DialogParams();
                        params.context = context;
                        params.title = appName;
                        params.message = "\u786e\u8ba4\u8981\u4e0b\u8f7d\u6b64\u5e94\u7528\u5417\uff1f";
                        params.positiveText = "\u786e\u8ba4";
                        params.negativeText = "\u53d6\u6d88";
                        // The dialog's message and button texts are fixed, and the dialog cannot
                        // be dismissed by cancelling.
                        params.cancelable = false;
                        params.icon = null;
                        params.listener = clickListener;
                        params.type = 0;
                        dialog = dialogFactory.showDialog(params);
                        // The show event is sent after the dialog is shown. Returning here means
                        // no LandingClickTask is posted on this path.
                        AdPlatformSdkInternal.sendEvent("landing_download_dialog_show", model, resolvedInfo, resolvedState);
                        return dialog;
                    }
                }
                String url = config.downloadUrl;
                long modelId = config.id;
                // Posted only when no dialog was shown, carrying the caller's DownloadCallback
                // along with the resolved info and state.
                AppInfo.post(new LandingClickTask(downloader, url, modelId, resolvedInfo, resolvedState, this.callback));
                dialog = null;
            } else {
                dialog = null;
            }
        }
        return dialog;
    }
}
