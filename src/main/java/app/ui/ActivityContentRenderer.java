/*
 * Calls one activity's page composable again, using arguments saved from a previous call, with a
 * new Composer. screenId picks which activity class to cast to and which model type goes with it.
 * The activity, model and both flag words are captured at construction and never change, so every
 * invocation repeats the same call. Before passing the flags on, one of them is run through
 * RecomposeScopeImplKt.updateChangedFlags with bit 0 set.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ht.hantang.view.AccountAndSafeActivity;
import com.ht.hantang.view.AdActivity;
import com.ht.hantang.view.MoreActivity;
import com.ht.hantang.view.MyMembersActivity;
import com.ht.hantang.view.PrivacyManagerActivity;
import com.ht.hantang.view.SearchActivity;
import com.ht.hantang.view.SettingActivity;
import com.ht.hantang.viewmodel.SearchViewModel;
import com.ht.hantang.viewmodel.SquareViewModel;
import com.ht.hantang.viewmodel.UserViewModel;
import com.ht.hantang.viewmodel.WelfareViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityContentRenderer implements Function2 {
    /**
     * 0 = AccountAndSafeActivity with UserViewModel, 1 = AdActivity with WelfareViewModel, 2 =
     * MoreActivity with SquareViewModel, 3 = MyMembersActivity with UserViewModel, 4 =
     * PrivacyManagerActivity with a String, 5 = SearchActivity with SearchViewModel. Any other
     * value means SettingActivity with WelfareViewModel.
     */
    public final int screenId;
    /**
     * Must be an instance of the class that screenId selects, or the cast in invoke throws
     * ClassCastException.
     */
    public final ComponentActivity activity;
    /**
     * Its runtime type must match the model type that screenId expects; for screen 4 it is a
     * String.
     */
    public final Object model;
    public final int changed;
    public final int changedFlags;

    public ActivityContentRenderer(ComponentActivity activity, Object model, int changed, int changedFlags, int screenId) {
        this.screenId = screenId;
        this.activity = activity;
        this.model = model;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is unboxed but its value is ignored; only the stored flags reach the target
        // composable.
        int i = this.screenId;
        int changedFlags = this.changedFlags;
        int changed = this.changed;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((AccountAndSafeActivity) this.activity).Page((UserViewModel) this.model, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((AdActivity) this.activity).AdView((WelfareViewModel) this.model, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((MoreActivity) this.activity).Page((SquareViewModel) this.model, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((MyMembersActivity) this.activity).Page((UserViewModel) this.model, composer4, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedFlags);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((PrivacyManagerActivity) this.activity).renderPage((String) this.model, composer5, changed, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((SearchActivity) this.activity).container((SearchViewModel) this.model, composer6, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((SettingActivity) this.activity).renderPage((WelfareViewModel) this.model, composer7, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedFlags);
                return Unit.INSTANCE;
        }
    }
}
