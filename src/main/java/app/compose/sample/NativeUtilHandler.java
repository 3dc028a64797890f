/*
 * Serves four JS-bridge calls chosen by the type given at construction: login status, device
 * metrics, clearing an invalid token, and starting a file download. The status and metrics
 * branches answer through the callback with a JSON string. The token branch sends no reply and
 * only changes stored preferences, and the download branch acknowledges at once and then hands the
 * callback to the downloader's listeners. Failures such as malformed JSON propagate unchecked
 * through rethrow$.
 */
package app.compose.sample;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import app.compose.ComposeHelpers;
import app.text.StringUtils;
import app.ui.main.ActivityAction;
import app.ui.main.WelfarePageKt;
import app.ui.FilterItemBuilder;

import com.welderex.playlet.common.base.BaseApplication;
import com.welderex.playlet.common.ext.StringExtensionKt;

import download.FileDownloader;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class NativeUtilHandler implements BridgeHandler {
    public final int type;

    public NativeUtilHandler(int type) {
        this.type = type;
    }

    @Override
    public final void handle(String str, CallBackFunction jsCallback) {
        try {
            switch (this.type) {
                case 0:
                    Intrinsics.checkNotNullParameter("js成功调用 native getLoginStatus方法，传入的参数为：" + str, "msg");
                    jsCallback.onCallBack(WelfarePageKt.createLoginInfo().toString());
                    return;
                case 1:
                    Intrinsics.checkNotNullParameter("js成功调用 native getDeviceInfo方法，传入的参数为：" + str, "msg");
                    JSONObject jSONObject = new JSONObject();
                    Resources system = Resources.getSystem();
                    int identifier = system.getIdentifier("status_bar_height", "dimen", "android");
                    // Heights are converted from pixels to dp by dividing by the system density
                    // and truncating; for example, 63 px at density 2.625 gives 24.
                    jSONObject.putOpt("statusBarHeight", Integer.valueOf((int) (system.getDimensionPixelSize(identifier) / Resources.getSystem().getDisplayMetrics().density)));
                    Resources system2 = Resources.getSystem();
                    int identifier2 = system2.getIdentifier("navigation_bar_height", "dimen", "android");
                    // A device without a navigation bar dimension reports 0 instead of failing.
                    jSONObject.putOpt("bottomSafeAreaHeight", Integer.valueOf((int) ((identifier2 != 0 ? system2.getDimensionPixelSize(identifier2) : 0) / Resources.getSystem().getDisplayMetrics().density)));
                    WindowManager windowManager = (WindowManager) BaseApplication.getContext().getSystemService("window");
                    int screenWidth;
                    if (windowManager == null) {
                        screenWidth = -1;
                    } else {
                        Point point = new Point();
                        // getRealSize reports the full display in pixels, including system bars;
                        // -1 is reported when no WindowManager is returned.
                        windowManager.getDefaultDisplay().getRealSize(point);
                        screenWidth = point.x;
                    }
                    jSONObject.putOpt("screenWidth", Integer.valueOf(screenWidth));
                    WindowManager windowManager2 = (WindowManager) BaseApplication.getContext().getSystemService("window");
                    int screenHeight = -1;
                    if (windowManager2 != null) {
                        Point point = new Point();
                        windowManager2.getDefaultDisplay().getRealSize(point);
                        screenHeight = point.y;
                    }
                    jSONObject.putOpt("screenHeight", Integer.valueOf(screenHeight));
                    jsCallback.onCallBack(jSONObject.toString());
                    return;
                case 2:
                    String str2 = "js成功调用 native handleTokenInvalid方法，传入的参数为：" + str;
                    Intrinsics.checkNotNullParameter(str2, "msg");
                    SharedPreferences preferences = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                    String string = preferences != null ? preferences.getString("user_token", "") : null;
                    // Nothing is cleared or shown when no token is stored or the stored one is
                    // blank, so after the first call clears it, repeated calls do nothing.
                    if (string == null || StringUtils.isBlank(string)) {
                        return;
                    }
                    SharedPreferences sharedPreferences = BaseApplication.getContext().getSharedPreferences("config_sp_name", 0);
                    SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                    // The token is overwritten with an empty string rather than removed, and apply
                    // writes it asynchronously.
                    SharedPreferences.Editor putString = edit != null ? edit.putString("user_token", "") : null;
                    if (putString != null) {
                        putString.apply();
                    }
                    StringExtensionKt.showToast("未登录或登录过期，请重新登录。");
                    return;
                default:
                    String str3 = "js成功调用 native downloadFile方法，传入的参数为：" + str;
                    Intrinsics.checkNotNullParameter(str3, "msg");
                    JSONObject jSONObject2 = new JSONObject();
                    // The page receives code 0 with an empty msg before its JSON is even parsed,
                    // so this reply does not mean the download succeeded.
                    jSONObject2.putOpt("code", 0);
                    jSONObject2.putOpt("msg", "");
                    jsCallback.onCallBack(jSONObject2.toString());
                    JSONObject jSONObject3 = new JSONObject(str);
                    String optString = jSONObject3.optString("url");
                    // optString returns an empty string for a missing key, never null, so the null
                    // checks below pass.
                    String optString2 = baseFileName(jSONObject3.optString("fileName"));
                    Intrinsics.checkNotNull(optString);
                    Intrinsics.checkNotNull(optString2);
                    // The same JS callback goes to both listener objects passed to the downloader.
                    FileDownloader.download(optString, optString2, new FilterItemBuilder(jsCallback, 1), new ActivityAction(jsCallback, 21), 60);
                    return;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Keeps only the last path segment, so the name has no directory part: for "../a/b.txt" the
     * result is b.txt, and a bare . or .. becomes empty.
     */
    private static String baseFileName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name).getName();
        return ".".equals(base) || "..".equals(base) ? "" : base;
    }

    /**
     * Erased-type cast that rethrows any throwable unchecked, letting handle skip a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
