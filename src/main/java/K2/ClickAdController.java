/*
 * One class serving several unrelated roles, chosen by the integer type given at construction,
 * with data holding the state that role uses: a click-event SQLite store (type 0, also the lazily
 * created singleton), a stack of page contents to cancel (type 1), a remote config (type 9), a map
 * (type 10), a dialog listener relay and a permission request relay. Most instance methods cast
 * data to the type their role expects, so calling a method meant for another role throws
 * ClassCastException. The permission role needs requestPermissions before
 * onRequestPermissionsResult, since the first stores the callback the second reads.
 */
package K2;

import A2.PermissionRequester;

import B2.DownloadManager;

import C2.DownloadHandler;
import C2.ToolBridge;

import F.PlayerPageContent;

import H2.DownloadEntry;
import H2.DownloadRepository;

import J2.DialogListeners;

import O1.ActivityTags;

import R2.DownloadModel;
import R2.RemoteConfig;

import T.DownloadEvents;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.arch.core.util.Function;

import com.bytedance.sdk.component.utils.mq;
import com.bytedance.sdk.openadsdk.api.plugin.hc_2;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.downloader.uo.d;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

import org.json.JSONObject;

import z0.DeviceIdProvider;
import z0.ServiceLocator;

import z2.DialogListener;
import z2.PermissionCallback;

public final class ClickAdController implements Function, DialogListener, PermissionRequester {
    /**
     * Volatile so the double-checked locking in getInstance does not publish a half-built instance
     * to another thread.
     */
    public static volatile ClickAdController sInstance;

    // selects which role this instance plays; data holds the matching state object
    public int type;
    public Object data;

    public ClickAdController() {
        // The null argument selects the (int, Object) constructor, so a default instance has type
        // 7 and null data.
        this(7, null);
    }

    public static ClickAdController getInstance() {
        if (sInstance == null) {
            synchronized (ClickAdController.class) {
                if (sInstance == null) {
                    // Two int arguments select the (int, int) constructor; type 0 falls to its
                    // default branch and opens the click_event database.
                    sInstance = new ClickAdController(0, 0);
                }
            }
        }
        return sInstance;
    }

    public ClickAdController(int i, int ignored) {
        this.type = i;
        switch (i) {
            case 1:
                this.data = new Stack();
                return;
            case 9:
                RemoteConfig remoteConfig = new RemoteConfig();
                remoteConfig.enabled = true;
                remoteConfig.visible = false;
                this.data = remoteConfig;
                return;
            default:
                // Every type other than 1 and 9 lands here, including 0 and unknown values. If
                // opening the database throws, the error is logged and data stays null, which
                // hasClickEvent treats as no events.
                SQLiteOpenHelper helper = new ClickEventDbHelper(ToolBridge.getContext(), "click_event", null, 1);
                try {
                    this.data = helper.getWritableDatabase();
                } catch (Throwable th) {
                    ActivityTags.logException(true, th, "ClickEventHelper");
                }
                return;
        }
    }

    /**
     * Keeps only the type; data stays null, and requestPermissions is the only method here that
     * assigns it later.
     */
    public ClickAdController(int i, Object obj) {
        this.type = i;
    }

    /**
     * The only constructor taking a caller-supplied state object, such as the DialogListeners the
     * dialog callbacks cast data to.
     */
    public ClickAdController(Object obj, int i) {
        this.type = i;
        this.data = obj;
    }

    public ClickAdController(Context context) {
        this.type = 3;
        this.data = hc_2.hc(context, "npth", 0);
    }

    /**
     * The argument is ignored and type is fixed at 10. Capacity is (int)(12 / 0.75 + 1) = 17, so
     * twelve entries fit under the default 0.75 load factor without rehashing.
     */
    public ClickAdController(int i) {
        this.type = 10;
        this.data = new LinkedHashMap((int) (12 / 0.75f + 1.0f));
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogListeners dialogListeners = (DialogListeners) this.data;
        // Forwards the cancel only when a listener is set and the dialog is non-null; the click
        // relays below check only the listener.
        if (dialogListeners.cancelListener != null && dialogInterface != null) {
            dialogListeners.cancelListener.onCancel(dialogInterface);
        }
    }

    /**
     * Type 0 reports whether the click_event_switch setting equals 2, so its default of 0 gives
     * false; every other type reports whether the stack in data is empty.
     */
    public final boolean check() {
        switch (type) {
            case 0:
                return d.b().d("click_event_switch", 0) == 2;
            default:
                return ((Stack) this.data).isEmpty();
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Casts the argument to Integer, so 3 gives "Hello world from section: 3" and a
        // non-Integer throws ClassCastException.
        return "Hello world from section: " + (Integer) obj;
    }

    @Override
    public final boolean hasPermission(Context context, String str) {
        // A null context counts as not granted; 0 is PackageManager.PERMISSION_GRANTED, checked
        // for this process and user.
        return context != null
                && context.checkPermission(str, android.os.Process.myPid(), android.os.Process.myUid()) == 0;
    }

    public final String getDeviceId() {
        String id2 = ((DeviceIdProvider) ServiceLocator.instance.provider).getId();
        // Prefers the provider's id and falls back to the stored device_id preference when that id
        // is empty or "0"; data must be SharedPreferences here.
        return (TextUtils.isEmpty(id2) || "0".equals(id2)) ? ((SharedPreferences) this.data).getString("device_id", "0") : id2;
    }

    @Override
    public final void onPositiveClick(DialogInterface dialogInterface) {
        DialogListeners dialogListeners = (DialogListeners) this.data;
        if (dialogListeners.positiveListener != null) {
            // -1 is DialogInterface.BUTTON_POSITIVE, the code a positive-button listener receives.
            dialogListeners.positiveListener.onClick(dialogInterface, -1);
        }
    }

    @Override
    public final void requestPermissions(Activity activity, String[] strArr, PermissionCallback permissionCallback) {
        // Stores the callback before asking so the result handler can find it; the request code 1
        // is not checked when the result arrives.
        this.data = permissionCallback;
        activity.requestPermissions(strArr, 1);
    }

    @Override
    public final void onNegativeClick(DialogInterface dialogInterface) {
        DialogListeners dialogListeners = (DialogListeners) this.data;
        if (dialogListeners.negativeListener != null) {
            // -2 is DialogInterface.BUTTON_NEGATIVE.
            dialogListeners.negativeListener.onClick(dialogInterface, -2);
        }
    }

    /**
     * Answers whether a click for this ad and for the req_id inside the JSON string is stored
     * within the window. A null or closed database, an adId of zero or less, an empty string, a
     * missing req_id, or a parse or query error all yield false.
     */
    public final boolean hasClickEvent(long adId, String str) {
        Cursor cursor = null;
        boolean z = false;
        if (this.data == null) {
            return false;
        }
        if (!((SQLiteDatabase) this.data).isOpen()) return false;
        if (!(adId <= 0)) {
            if (TextUtils.isEmpty(str)) {
                return false;
            }

            try {
                String optString = new JSONObject(str).optString("req_id");

                if (TextUtils.isEmpty(optString)) {
                    return false;
                }

                String str2 = "time > ?" +
                        " AND " + "ad_id" + " = ?" +
                        " AND " + "req_id" + " = ?";

                // only click events from the last 14 days count
                String[] strArr =
                        {String.valueOf(System.currentTimeMillis() - 1209600000L), String.valueOf(adId),
                                optString + ""};

                cursor = ((SQLiteDatabase) this.data).query("click_event", ClickEventDbHelper.projection,
                        str2, strArr, null, null, null, null);

                // Any matching row is enough; two stored clicks with the same ad_id and req_id
                // inside the window also give true.
                if (cursor.getCount() > 0) {
                    z = true;
                }
                return z;
            } catch (Exception e) {
                mq.d(e);
            } finally {
                // Runs on both the return and the exception path, so the cursor is closed before
                // the result goes back.
                if (cursor != null) {
                    cursor.close();
                }
            }

            return false;
        }

        return false;
    }

    public final void put(String key, Object value) {
        ((Map) this.data).put(key, value);
    }

    @Override
    public final void onRequestPermissionsResult(Activity activity, int i, String[] strArr, int[] iArr) {
        // Only the first permission's result is read: -1 (PERMISSION_DENIED) reports that
        // permission's name, 0 reports success, and an empty result array does nothing.
        if (iArr.length > 0) {
            PermissionCallback permissionCallback = (PermissionCallback) this.data;
            if (permissionCallback != null) {
                int result = iArr[0];
                if (result == -1) {
                    permissionCallback.onDenied(strArr[0]);
                    return;
                }
                if (result == 0) {
                    permissionCallback.onGranted();
                }
            }
        }
    }

    /**
     * Opens the delegate activity with type 10 and the given app info id, using the context from
     * ToolBridge; nothing starts when that context is null.
     */
    public static void startDelegateActivity(long j) {
        Object delegate = TTDelegateActivity.d_4;
        Intent intent = new Intent(ToolBridge.getContext(), TTDelegateActivity.class);
        intent.addFlags(268435456);
        int i = 10;
        intent.putExtra("type", i);
        intent.putExtra("app_info_id", j);
        if (ToolBridge.getContext() != null) {
            ToolBridge.getContext().startActivity(intent);
        }
    }

    public final void cancelAll() {
        switch (type) {
            case 1:
                // Only type 1 cancels: each PlayerPageContent is cancelled from the bottom of the
                // stack to the top, then the stack is emptied so none is cancelled twice.
                if (!check()) {
                    Iterator it = ((Stack) this.data).iterator();
                    while (it.hasNext()) {
                        ((PlayerPageContent) it.next()).cancel();
                    }
                    ((Stack) this.data).clear();
                }
                return;
            default:
                return;
        }
    }

    public static void startDownload(long j) {
        // Resolves the stored entry for the id, then the handler registered under its model's key;
        // a missing handler is reported with event code 11 and logged instead of starting.
        DownloadEntry entry = DownloadRepository.instance.getEntry(j);
        DownloadHandler handler = DownloadManager.getInstance().getHandler(((DownloadModel) entry.model).handlerKey);
        if (handler != null) {
            handler.start(true, true);
            return;
        }

        DownloadEvents.report(11, j);
        ActivityTags.logError("startDownload handler null");
    }
}
