/*
 * Builds default task info and task state for landing-page downloads, and re-dispatches a stored
 * download by its id. createLandingTaskInfo and createTaskState return freshly filled objects on
 * each call. handleDownload reads the model, task info and task state from the shared ModelStore.
 * It swaps placeholders for defaults, or for values taken from the native model, prepares the info
 * and posts a DownloadTaskSimple through the downloader field.
 */
package app.landing.download;

import app.config.model.LaunchState;
import app.config.model.RemoteConfig;
import app.config.model.SdkConfig;
import app.download.DownloadModel;
import app.download.EmptyTaskInfo;
import app.download.NoOpTaskState;
import app.download.TaskInfo;
import app.download.TaskState;
import appinfo.AppInfo;
import K2.ClickAdController;
import downloadapi.DownloadActionHandler;
import modelstore.ModelStore;
import modelstore.ModelStoreHolder;
import nativemodel.NativeDownloadModel;

public final class LandingDownloadHelper implements DownloadActionHandler {
    public static volatile LandingDownloadHelper instance;
    /**
     * This field must be set before handleDownload runs; its getClass call throws a
     * NullPointerException when the field is null.
     */
    public FilterKeyProvider downloader;

    public static RemoteConfig createLandingTaskInfo() {
        // The ClickAdController's instance field is cast to RemoteConfig and filled with
        // landing-button tags, detail labels and download scene 1, with click events and V3 events
        // turned off.
        Object config = new ClickAdController(9, 0).instance;
        ((RemoteConfig) config).clickButtonTag = "landing_h5_download_ad_button";
        ((RemoteConfig) config).clickItemTag = "landing_h5_download_ad_button";
        ((RemoteConfig) config).clickStartLabel = "click_start_detail";
        ((RemoteConfig) config).clickPauseLabel = "click_pause_detail";
        ((RemoteConfig) config).clickContinueLabel = "click_continue_detail";
        ((RemoteConfig) config).clickInstallLabel = "click_install_detail";
        ((RemoteConfig) config).storageDenyLabel = "storage_deny_detail";
        ((RemoteConfig) config).downloadScene = 1;
        ((RemoteConfig) config).enableClickEvent = false;
        ((RemoteConfig) config).enableV3Event = false;
        return (RemoteConfig) config;
    }

    /**
     * The flag sets only the level, 2 when true and 0 when false; every other field of the
     * returned state is fixed.
     */
    public static LaunchState createTaskState(boolean z) {
        LaunchState launchState = new LaunchState();
        launchState.showConfirmDialog = true;
        launchState.showToast = true;
        launchState.showNotification = true;
        launchState.autoOpen = true;
        launchState.enableBackDialog = true;
        launchState.extra = null;
        launchState.phase = 0;
        launchState.enabledFlag = true;
        launchState.activeFlag = false;
        if (z) {
            launchState.level = 2;
        } else {
            launchState.level = 0;
        }
        return launchState;
    }

    public final void handleDownload(long id) {
        ModelStore store = ModelStoreHolder.store;
        DownloadModel model = store.getDownloadModel(id);
        NativeDownloadModel nativeModel = store.getNativeModel(id);
        if (model == null && nativeModel != null) {
            model = nativeModel.toDownloadModel();
        }
        // An id with neither a download model nor a native model in the store is ignored.
        if (model == null) {
            return;
        }
        TaskInfo info = (TaskInfo) store.taskInfos.get(id);
        TaskState state = (TaskState) store.taskStates.get(id);
        // Placeholder info and state are treated as absent, so the defaults below can replace
        // them.
        if (info instanceof EmptyTaskInfo) {
            info = null;
        }
        if (state instanceof NoOpTaskState) {
            state = null;
        }
        // With no native model, the generic landing defaults are used. With one, the info copies
        // its button tag, refer and V3 flag, and the state comes from nativeModel.toTaskState().
        if (nativeModel == null) {
            if (info == null) {
                info = createLandingTaskInfo();
            }
            if (state == null) {
                state = createTaskState(false);
            }
        } else {
            if (info == null) {
                ClickAdController clickAdController = new ClickAdController(9, 0);
                Object config = clickAdController.instance;
                ((RemoteConfig) config).clickButtonTag = nativeModel.clickButtonTag;
                ((RemoteConfig) config).refer = nativeModel.refer;
                ((RemoteConfig) config).enableV3Event = nativeModel.enableV3Event;
                ((RemoteConfig) config).enableClickEvent = false;
                ((RemoteConfig) config).clickStartLabel = "click_start_detail";
                ((RemoteConfig) config).clickPauseLabel = "click_pause_detail";
                ((RemoteConfig) config).clickContinueLabel = "click_continue_detail";
                ((RemoteConfig) config).clickInstallLabel = "click_install_detail";
                ((RemoteConfig) config).storageDenyLabel = "storage_deny_detail";
                info = (RemoteConfig) config;
            }
            if (state == null) {
                state = nativeModel.toTaskState();
            }
        }
        // The info is prepared before posting, matching the re-dispatch path in
        // LandingDownloadAction.
        info.prepare();
        String url = ((SdkConfig) model).downloadUrl;
        FilterKeyProvider filterKeyProvider = this.downloader;
        filterKeyProvider.getClass();
        AppInfo.post(new DownloadTaskSimple(filterKeyProvider, url, id, 2, info, state));
    }
}
