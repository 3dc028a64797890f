/*
 * Re-invokes one of four composables for the mine and welfare pages, using a view model and flags
 * captured at construction. Modes 0, 1 and 2 pick the not-logged-in container, the expired
 * container and the menu. Every other mode falls through to WelfarePage.
 */
package app.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ht.hantang.viewmodel.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainScreenForwarder implements Function2 {

    public final int mode;
    public final MainViewModel viewModel;
    public final int flags;


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.mode) {
            case 0:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Each branch sets the lowest bit of the stored flags and normalises them with
                // updateChangedFlags before passing them as the changed mask. The welfare call
                // below repeats the same step.
                int notLoginFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MinePageKt.NotLoginContainer(viewModel, composer, notLoginFlags);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int expiredFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MinePageKt.ExpiredContainer(viewModel, composer, expiredFlags);
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int menuFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MinePageKt.MineMenu(viewModel, composer, menuFlags);
                return Unit.INSTANCE;
        }
        composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int welfareFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        WelfarePageKt.WelfarePage(viewModel, composer, welfareFlags);
        return Unit.INSTANCE;
    }


    /**
     * The parameter order is view model, flags, then mode, which differs from the field order.
     */
    public MainScreenForwarder(MainViewModel mainViewModel, int flags, int modeIn) {
        mode = modeIn;
        viewModel = mainViewModel;
        this.flags = flags;
    }
}
