/*
 * Function0 handlers chosen by variant. Variants 0 and 1 only read the companion of
 * WelvoMexActivity or WelvoMexCloseActivity. Variant 3 returns a CashOutViewModel scoped to the
 * second-to-last activity in ActivityStack. Every other variant just returns Unit.
 */
package app.welvomex.ui;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ht.hantang.view.welvomex.WelvoMexActivity;
import com.ht.hantang.view.welvomex.WelvoMexCloseActivity;
import com.ht.hantang.viewmodel.CashOutViewModel;
import com.ht.hantang.wxapi.WXEntryActivity;

import app.activity2.ActivityStack;

import kotlin.Unit;
import java.util.LinkedList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.update.UpdateDialog;

public final class WelvoMexSupplier implements Function0 {
    public final int variant;

    public WelvoMexSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                {
                    WelvoMexActivity.Companion companion = WelvoMexActivity.Companion;
                    return result;
                }
            case 1:
                {
                    WelvoMexCloseActivity.Companion companion = WelvoMexCloseActivity.Companion;
                    return result;
                }
            case 3:
                {
                    LinkedList activities = ActivityStack.activities;
                    // With activities [A, B, C], the last index is 2, so index 1 picks B. With
                    // fewer than two activities the index is negative, and get throws
                    // IndexOutOfBoundsException.
                    Object top = activities.get(kotlin.collections.CollectionsKt.getLastIndex(activities) - 1);
                    Intrinsics.checkNotNullExpressionValue(top, "get(...)");
                    ComponentActivity activity = (ComponentActivity) (Activity) top;
                    // ViewModelProvider returns the CashOutViewModel already stored for that
                    // activity and creates one on first request. The cast above throws if the
                    // entry is not a ComponentActivity.
                    return (CashOutViewModel) new ViewModelProvider(activity).get(CashOutViewModel.class);
                }
            case 4:
                {
                    return result;
                }
            case 5:
                {
                    return result;
                }
            default:
                return result;
        }
    }
}
