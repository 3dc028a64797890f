/*
 * Handles two JS-bridge navigation calls, chosen by the type given at construction: type 0 opens
 * the login screen, and any other type opens a native page named in the call's JSON. The target
 * object is cast by branch, to a MutableState for type 0 and to a MainViewModel otherwise, so a
 * non-null target of the wrong kind fails with a ClassCastException. Every screen is started from
 * the WebView's context, and JSON parse failures propagate unchecked through rethrow$.
 */
package app.compose.sample;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.compose.runtime.MutableState;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ht.hantang.view.AdActivity;
import com.ht.hantang.view.LoginActivity;
import com.ht.hantang.view.MainActivity;
import com.ht.hantang.view.WebActivity;
import com.ht.hantang.view.cashout.CashOutActivity;
import com.ht.hantang.view.cashout.CashOutDetailsActivity;
import com.ht.hantang.viewmodel.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class NativeNavigationHandler implements BridgeHandler {
    /**
     * May be null; both branches check for null before using it.
     */
    public final Object target;
    public final int type;
    public final BridgeWebView webView;

    public NativeNavigationHandler(BridgeWebView webView, Object target, int type) {
        this.type = type;
        this.webView = webView;
        this.target = target;
    }

    @Override
    public final void handle(String str, CallBackFunction jsCallback) {
        try {
            switch (this.type) {
                case 0:
                    String str2 = "js成功调用 native showLoginPage方法，传入的参数为：" + str;
                    Intrinsics.checkNotNullParameter(str2, "msg");
                    LoginActivity.Companion loginStarter = LoginActivity.Companion;
                    BridgeWebView bridgeWebView = this.webView;
                    Context context = bridgeWebView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // After the login screen is launched, the pending JS callback is stored in the
                    // target state, where observers of that state can reach it; nothing is replied
                    // here.
                    loginStarter.start(context);
                    MutableState mutableState = (MutableState) this.target;
                    if (mutableState != null) {
                        mutableState.setValue(jsCallback);
                        return;
                    }
                    return;
                default:
                    String str3 = "js成功调用 native navigationTo方法，传入的参数为：" + str;
                    Intrinsics.checkNotNullParameter(str3, "msg");
                    JSONObject jSONObject = new JSONObject(str);
                    String str4 = "sourceData = " + jSONObject;
                    Intrinsics.checkNotNullParameter(str4, "msg");
                    // A missing key yields null from opt, and the comparisons below use equals, so
                    // only string values equal to the listed page names match; any other page does
                    // nothing.
                    Object opt = jSONObject.opt("page");
                    Object opt2 = jSONObject.opt("type");
                    Object opt3 = jSONObject.opt("url");
                    boolean areEqual = Intrinsics.areEqual(opt, "withdraw");
                    BridgeWebView bridgeWebView2 = this.webView;
                    if (areEqual) {
                        CashOutActivity.Companion cashOutStarter = CashOutActivity.Companion;
                        Context context2 = bridgeWebView2.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        cashOutStarter.start(context2);
                        return;
                    }
                    // With a view model present, the main tab state switches to index 0 in place;
                    // without one, MainActivity is started with init_page_index_key 0 and the
                    // current activity is finished, provided the context is an Activity.
                    if (Intrinsics.areEqual(opt, "shorts")) {
                        MainViewModel mainViewModel = (MainViewModel) this.target;
                        Activity activity = null;
                        if (mainViewModel != null) {
                            mainViewModel.getTabState().setValue(0);
                            return;
                        } else {
                            Intent intent = new Intent(bridgeWebView2.getContext(), (Class<?>) MainActivity.class);
                            intent.putExtra("init_page_index_key", 0);
                            Context context3 = bridgeWebView2.getContext();
                            if (context3 instanceof Activity) {
                                activity = (Activity) context3;
                            }
                            if (activity != null) {
                                activity.startActivity(intent);
                                activity.finish();
                                return;
                            }
                            return;
                        }
                    }
                    if (Intrinsics.areEqual(opt, "adPage")) {
                        AdActivity.Companion adStarter = AdActivity.Companion;
                        Context context4 = bridgeWebView2.getContext();
                        Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                        adStarter.start(context4);
                        return;
                    }
                    if (Intrinsics.areEqual(opt, "balance")) {
                        // String.valueOf turns a missing type into the text null, which matches
                        // neither gold nor cash, so nothing opens; gold maps to details type 0 and
                        // cash to type 1.
                        if (TextUtils.equals(String.valueOf(opt2), "gold")) {
                            CashOutDetailsActivity.Companion cashOutDetailsStarter = CashOutDetailsActivity.Companion;
                            Context context5 = bridgeWebView2.getContext();
                            Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                            cashOutDetailsStarter.startWithType(0, context5);
                            return;
                        }
                        if (TextUtils.equals(String.valueOf(opt2), "cash")) {
                            CashOutDetailsActivity.Companion cashOutDetailsStarter2 = CashOutDetailsActivity.Companion;
                            Context context6 = bridgeWebView2.getContext();
                            Intrinsics.checkNotNullExpressionValue(context6, "getContext(...)");
                            cashOutDetailsStarter2.startWithType(1, context6);
                            return;
                        }
                        return;
                    }
                    if (Intrinsics.areEqual(opt, "newWebPage")) {
                        WebActivity.Companion webStarter = WebActivity.Companion;
                        Context context7 = bridgeWebView2.getContext();
                        Intrinsics.checkNotNullExpressionValue(context7, "getContext(...)");
                        // Any url value, string or not, is converted with String.valueOf before
                        // the web page is opened.
                        webStarter.startWebPage(context7, String.valueOf(opt3), "");
                        return;
                    }
                    return;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same unchecked rethrow as in the other bridge handlers: the erased cast lets checked
     * exceptions escape handle without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
