/*
 * Tap handlers for the teen mode screen, switching on variant. Variant 0 flips the activity's
 * isAgreed value. Variant 1 opens the password setup screen only when isAgreed is true, and
 * otherwise shows a toast. Variant 2 opens a web page at youthConventionUrl. Any other value
 * finishes the activity.
 */
package app.welvomex.ui;

import com.ht.hantang.AppConstants;
import com.ht.hantang.view.WebActivity;
import com.ht.hantang.view.welvomex.WelvoMexActivity;
import com.ht.hantang.view.welvomex.WelvoMexSetPwActivity;
import com.welderex.playlet.common.ext.StringExtensionKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;


// Click handlers of the teen mode screen, selected by variant.
public final class WelvoMexClickAction implements Function0 {
    public final int variant;
    public final WelvoMexActivity activity;

    public WelvoMexClickAction(WelvoMexActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        int variant = this.variant;
        WelvoMexActivity activity = this.activity;
        switch (variant) {
            case 0:
                {
                    // reading the companion keeps the activity class initialised
                    // Unboxing assumes isAgreed always holds a non-null Boolean. A null value
                    // throws here.
                    Boolean toggled = !(Boolean) activity.isAgreed.getValue();
                    activity.isAgreed.setValue(toggled);
                    return result;
                }
            case 1:
                {
                    // Unboxing works as in case 0: a null isAgreed value throws before either
                    // branch runs.
                    if (!(Boolean) activity.isAgreed.getValue()) {
                        StringExtensionKt.showToast("\u8bf7\u5148\u52fe\u9009\u540c\u610f\u540e\u5f00\u542f");
                    } else {
                        WelvoMexSetPwActivity.Companion.start(activity);
                    }
                    return result;
                }
            case 2:
                {
                    WebActivity.Companion webCompanion = WebActivity.Companion;
                    String page = AppConstants.youthConventionUrl;
                    // The page title comes from a string resource. checkNotNullExpressionValue
                    // throws NullPointerException if it is null, before the web screen opens.
                    String title = activity.getString(2131755322);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    webCompanion.open(activity, page, title);
                    return result;
                }
            // Variant 3, which the container's close image uses, lands here along with every
            // unknown variant.
            default:
                activity.finish();
                return result;
        }
    }
}
