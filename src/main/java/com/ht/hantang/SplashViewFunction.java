/*
 * Acts on the bound SplashActivity in one of three ways chosen by mode. Mode 0 stores a non-null
 * View in dialogState. Mode 1 navigates on when given status 1 or 2. Any other mode returns the
 * stored View and throws if none was stored.
 */
package com.ht.hantang;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
public final class SplashViewFunction implements Function1 {
    // 0：保存开屏广告视图；1：根据状态值决定是否进入下一页；其他：返回已保存的视图
    public final int mode;
    public final SplashActivity contextBinding;

    public SplashViewFunction(SplashActivity activity, int mode) {
        this.mode = mode;
        this.contextBinding = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        Object result;
        SplashActivity instance = this.contextBinding;
        switch (mode) {
            case 0:
                View view = (View) p0;
                if (view != null) {
                    instance.dialogState.setValue(view);
                }
                result = Unit.INSTANCE;
                break;
            case 1:
                // p0 is unboxed, so a null or non-Integer argument throws.
                int state = (Integer) p0;
                // 状态为1或2时进入下一页
                if (state == 1 || state == 2)
                    instance.navigateToNext();
                result = Unit.INSTANCE;
                break;
            default:
                View dialogView = (View) instance.dialogState.getValue();
                // Throws NullPointerException when mode 0 has not yet stored a view.
                Intrinsics.checkNotNull(dialogView);
                result = dialogView;
                break;
        }
        return result;
    }
}
