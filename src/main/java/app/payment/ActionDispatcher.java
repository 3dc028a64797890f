/*
 * Implements several callback interfaces in one object, and each method casts payload to the type
 * it needs: an AuthTask for perform, a PrintWriter for writeLine, an AlertDialog for d() and hc(),
 * and a String for toString under kind 9. The methods that take a download info object do
 * different jobs. b routes a notification click to an app link: it tries the model's open URL
 * first, falls back to the package name, and reports each outcome. d(info) returns a flag taken
 * from per-download settings.
 */
package app.payment;

import actions.Action;
import admodel.LinkModel;
import applink.ModelStore;
import applink.OpenResult;
import bridge.ToolBridge;
import conversion.ValueConverter;
import core.SdkCore;
import dialogs.DialogController;
import downloads.DownloadGlobals;
import app.welvomex.ui.ActivityTags;
import linking.AppLinkHelper;
import reporting.AppLinkReporter;
import support.DownloadEventHandler;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.c.ba;
import com.ss.android.socialbase.downloader.c.s_2;
import com.ss.android.socialbase.downloader.notification.hc;

import java.io.PrintWriter;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

// One class serving several roles; kind selects the role and payload holds its state.
public final class ActionDispatcher implements ValueConverter, Action, ba, DialogController {
   /**
    * Only kind 4 gets a payload from the kind-only constructor, and only kind 9 changes toString;
    * any other value is stored and has no effect on this class.
    */
   public int kind;
    /**
     * The runtime type must match the method called on it, or the cast in that method throws
     * ClassCastException.
     */
    public Object payload;

    /**
     * Defaults to kind 3, which leaves payload null.
     */
    public ActionDispatcher() {
        this(3);
    }

    public ActionDispatcher(int kind) {
        this.kind = kind;
        // Every kind except 4 returns here with payload still null.
        if(kind != 4) {
            return;
        }
        this.payload = new ConcurrentHashMap<>();
    }

    public ActionDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public ActionDispatcher(AlertDialog.Builder builder) {
        this.kind = 8;
        if(builder != null) {
            // Builder.show() creates and displays the dialog and returns it, so payload holds the
            // live AlertDialog. A null builder leaves payload null, which d() and hc() both
            // tolerate.
            this.payload = builder.show();
        }
    }

    @Override
    public Object deserialize(String text, Type type) {
        // Returns null for every input; serialize does the same.
        return null;
    }

    @Override
    public void perform() {
        // Requires payload to be the AuthTask given to the two-argument constructor.
        AuthTask.a((AuthTask)this.payload);
    }

    @Override
    public boolean b(com.ss.android.socialbase.downloader.h.b_2 info) {
        if(info == null) {
            return false;
        } else {
            // With no stored model for this info, the else branch passes the click to
            // AppLinkReporter.openFromNotification instead.
            LinkModel model = ModelStore.instance.getModel(info);
            if(model != null) {
                String openUrl = model.openUrl;
                // params carries the model info plus the click source, and the click event and
                // every later report share it.
                JSONObject params = new JSONObject();
                SdkCore.putModelInfo(params, model);
                AppLinkHelper.putJson(params, "applink_source", "notify_click_by_sdk");
                ActivityTags.logEvent(null, "applink_click", params, model);
                OpenResult result = AppLinkHelper.openByUrl(model, openUrl);
                // URL type 2 triggers the package-name fallback. The failure is reported only when
                // a URL was set, so an empty openUrl falls back without a report.
                if(result.getType() == 2) {
                    if(!TextUtils.isEmpty(openUrl)) {
                        AppLinkReporter.reportUrlFailure("notify_by_url", result, params, model);
                    }

                    result = AppLinkHelper.openByPackage(ToolBridge.getContext(), model.packageName, model);
                }

                // After a fallback, result holds the package attempt's outcome and not the URL's.
                // For example, URL type 2 followed by package type 3 reports notify_by_package as
                // opened.
                switch(result.getType()) {
                    case 1:
                        AppLinkReporter.reportUrlOpened("notify_by_url", params, model);
                        break;
                    case 2:
                    default:
                        ActivityTags.logMessage("AppLinkClickNotification default");
                        break;
                    case 3:
                        AppLinkReporter.reportPackageOpened("notify_by_package", params, model);
                        break;
                    case 4:
                        AppLinkReporter.reportPackageFailure("notify_by_package", result, params, model);
                }
            } else {
                AppLinkReporter.openFromNotification(ToolBridge.getContext(), info.us());
            }

            // Runs after both branches, and the method then returns true whatever the open
            // outcome.
            hc.d().an(info.h());
            return true;
        }
    }

   /**
    * Writes the value's String form followed by a line separator.
    */
   public void writeLine(Object value) {
        ((PrintWriter)this.payload).println(value);
    }

    @Override
    public void d() {
        // Shows the stored dialog again; does nothing when the builder was null.
        if(this.payload != null) {
            ((AlertDialog)this.payload).show();
        }

    }

    @Override
    public boolean d(com.ss.android.socialbase.downloader.h.b_2 info) {
        com.ss.android.socialbase.downloader.uo.d settings = com.ss.android.socialbase.downloader.uo.d.d(info.h());
        // When hc returns 1 for notification_opt_2, the method always returns true. If info.w() is
        // also -2, it first passes the info, the global event handler and the listener fetched for
        // info.h() to DownloadHandlerService.a.
        if(settings.hc("notification_opt_2") == 1) {
            if(info.w() == -2) {
                DownloadEventHandler eventHandler = DownloadGlobals.getInstance().eventHandler;
                s_2 listener = com.ss.android.socialbase.downloader.downloader.h.hc(ToolBridge.getContext()).tt(info.h());
                DownloadHandlerService.a(ToolBridge.getContext(), info, eventHandler, listener);
            }

            return true;
        } else {
            JSONObject config = ToolBridge.config;
            boolean disabled;
            // Otherwise the result is true only when d returns 1 for disable_delete_dialog.
            if(settings.d("disable_delete_dialog", 0) == 1) {
                disabled = true;
            } else {
                disabled = false;
            }

            return disabled;
        }
    }

    @Override
    public boolean hc() {
        boolean showing = false;
        // Reports false instead of throwing when no dialog was stored.
        if(this.payload != null) {
            showing = ((AlertDialog)this.payload).isShowing();
        }

        return showing;
    }

    @Override
    public boolean hc(com.ss.android.socialbase.downloader.h.b_2 info) {
        // Always false, whatever the info.
        return false;
    }

    @Override
    public String serialize(Object value) {
        return null;
    }

    @Override
    public String toString() {
        // Only kind 9 gets a custom form: payload "abc" becomes "<abc>". All other kinds use
        // Object's class-and-hash text.
        switch(this.kind) {
            case 9:
                StringBuilder builder = new StringBuilder();
                builder.append('<');
                builder.append((String)this.payload);
                builder.append('>');
                return builder.toString();
            default:
                return super.toString();
        }
    }
}
