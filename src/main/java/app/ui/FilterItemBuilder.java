/*
 * Handles an error pair of code and message in one of two ways, picked by kind. For kind 0 the
 * target is an ad screen, which shows a retry toast and closes. For any other kind the target is a
 * JS bridge callback, which receives the pair as JSON. Any throwable from either branch is
 * rethrown unchanged through sneakyThrow, including checked ones from JSONObject.
 */
package app.ui;

import com.ht.hantang.view.AdActivity;
import com.welderex.playlet.common.ext.StringExtensionKt;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FilterItemBuilder implements Function2 {
    public final int kind;
    /**
     * Its runtime type must match kind: an AdActivity for 0 and a CallBackFunction otherwise. Any
     * other type makes the cast in invoke throw ClassCastException.
     */
    public final Object target;

    public FilterItemBuilder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit checkAppUpdate;
        try {
            Unit checkAppUpdate2 = Unit.INSTANCE;
            int i = this.kind;
            switch (i) {
                case 0: {
                    AdActivity adActivity = (AdActivity) this.target;
                    int code = (Integer) obj;
                    String str = (String) obj2;
                    AdActivity.Companion companion = AdActivity.Companion;
                    Intrinsics.checkNotNullParameter("激励视频 onError：code:" + code + ",msg:" + str, "msg");
                    // The toast carries both values, so code 3 with message "timeout" shows as
                    // code:3,msg:timeout.
                    StringExtensionKt.showToast("广告加载错误，请重试。onError：code:" + code + ",msg:" + str);
                    adActivity.finish();
                    checkAppUpdate = checkAppUpdate2;
                    break;
                }
                default: {
                    CallBackFunction callback = (CallBackFunction) this.target;
                    int code = ((Integer) obj).intValue();
                    String str2 = (String) obj2;
                    Intrinsics.checkNotNullParameter(str2, "msg");
                    // Builds a flat object, so code 2 with message "fail" becomes
                    // {"code":2,"msg":"fail"}. The message was null-checked above, so the msg key
                    // is always present.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.putOpt("code", Integer.valueOf(code));
                    jSONObject.putOpt("msg", str2);
                    callback.onCallBack(jSONObject.toString());
                    checkAppUpdate = checkAppUpdate2;
                    break;
                }
            }
            return checkAppUpdate;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
