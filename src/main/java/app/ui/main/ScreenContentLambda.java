/*
 * Re-invokes one of ten composables with arguments captured at construction, so a Compose restart
 * can redraw it with the same inputs. The mode chosen at construction selects the target. The
 * three Object fields first, second and third are cast to whatever that target expects, so the
 * stored values must match the mode or invoke throws ClassCastException. The targets include the
 * mine page, pay sheet, theater page, phone binding page, menu tabs, episode selection, price item
 * and cash-out list.
 */
package app.ui.main;

import app.ui.PlayDetailsComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import com.ht.hantang.view.BindingPhoneActivity;
import com.ht.hantang.view.cashout.CashOutDetailsActivity;
import com.ht.hantang.viewmodel.CashOutViewModel;
import com.ht.hantang.viewmodel.DatabaseViewModel;
import com.ht.hantang.viewmodel.MainViewModel;
import com.ht.hantang.viewmodel.PlayViewModel;
import com.ht.hantang.viewmodel.SearchViewModel;
import com.ht.hantang.viewmodel.TheaterViewModel;
import com.ht.hantang.viewmodel.UserViewModel;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.EpisodeBean;
import com.welderex.playlet.common.entity.VideoBean;

import app.compose.sample.CommonCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.cashout.ui.AllPriceItemKt;

public final class ScreenContentLambda implements Function2 {

    /**
     * Values 0 to 8 select a named target, and any other value falls through to OneLineTwo.
     */
    public final int mode;

    public final Object first;
    public final Object third;
    public final Object second;
    /**
     * The meaning of these two depends on mode. In modes 1, 5 and 8, flags is an ordinary int
     * argument and extraFlags becomes the changed mask. In the other modes, flags is the changed
     * mask and extraFlags is passed through as is.
     */
    public final int flags;
    public final int extraFlags;

    /**
     * Fixes mode 2, the pay sheet, and stores the play view model in third and the user view model
     * in second, the slots case 2 reads them from.
     */
    public ScreenContentLambda(MutableState stateIn, PlayViewModel playViewModelIn, UserViewModel userViewModelIn, int flagsIn, int extraFlagsIn) {
        mode = 2;
        first = stateIn;
        third = playViewModelIn;
        second = userViewModelIn;
        flags = flagsIn;
        extraFlags = extraFlagsIn;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.mode) {
            case 0:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                MinePageKt.MinePageScreen((MainViewModel) first, (UserViewModel) second, (DatabaseViewModel) third, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The changed mask here is built from extraFlags with its lowest bit set, because
                // flags is passed as the plain int argument.
                int menuChangedFlags = RecomposeScopeImplKt.updateChangedFlags(extraFlags | 1);
                MinePageKt.MineMenuItem((Modifier) first, (String) second, flags, (Function0) third, composer, menuChangedFlags);
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The argument order is first, third, second, matching where the five-argument
                // constructor stored each view model.
                PayContainer.PlayDetailsPaySheetContainer((MutableState) first, (PlayViewModel) third, (UserViewModel) second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                TheaterContainerPageKt.TheaterContainerPage((MainViewModel) first, (TheaterViewModel) second, (SearchViewModel) third, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
                return Unit.INSTANCE;
            case 4:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((BindingPhoneActivity) first).bindingPhonePage((AnnotatedString) second, (Function2) third, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
                return Unit.INSTANCE;
            case 5:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PlayDetailsComposables.setSingleMenuTab((String) first, (String) second, flags, (Function1) third, composer, RecomposeScopeImplKt.updateChangedFlags(extraFlags | 1));
                return Unit.INSTANCE;
            case 6:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PlayDetailsComposables.selectionsContainer((EpisodeBean) first, (BaseListBean) second, (Function1) third, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
                return Unit.INSTANCE;
            case 7:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                AllPriceItemKt.AllPriceItem((String) first, (String) second, (Function0) third, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
                return Unit.INSTANCE;
            case 8:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((CashOutDetailsActivity) first).DetailsListPage((CashOutViewModel) second, flags, (androidx.compose.foundation.lazy.LazyListState) third, composer, RecomposeScopeImplKt.updateChangedFlags(extraFlags | 1));
                return Unit.INSTANCE;
        }
        composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int lineChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Reached for every mode outside 0 to 8, where first must be a VideoBean, second a String
        // and third a Function1.
        CommonCompose.OneLineTwo((VideoBean) first, (String) second, (Function1) third, composer, lineChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }


    /**
     * Takes flags before third, the order in which the int appears among the arguments of the mode
     * 1, 5 and 8 targets. The fields end up the same as with the other six-argument constructor.
     */
    public ScreenContentLambda(Object firstIn, Object secondIn, int flagsIn, Object thirdIn, int extraFlagsIn, int modeIn) {
        mode = modeIn;
        first = firstIn;
        second = secondIn;
        flags = flagsIn;
        third = thirdIn;
        extraFlags = extraFlagsIn;
    }


    /**
     * Takes the three objects first and both flag values after them. The choice of constructor
     * does not change how invoke reads the fields.
     */
    public ScreenContentLambda(Object firstIn, Object secondIn, Object thirdIn, int flagsIn, int extraFlagsIn, int modeIn) {
        mode = modeIn;
        first = firstIn;
        second = secondIn;
        third = thirdIn;
        flags = flagsIn;
        extraFlags = extraFlagsIn;
    }
}
