/*
 * Two-argument Compose lambda that replays one of two composable calls with captured arguments: a
 * menu tab via PlayMenuKt.setMenuTab, or a price item on a MyMembersActivity. Four arguments are
 * held as plain Objects and only cast to their real types inside invoke. The selector and the
 * object types given to the constructor must therefore match, or invoke fails with
 * ClassCastException.
 */
package app.zenbenex;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ht.hantang.view.MyMembersActivity;
import com.ht.hantang.viewmodel.PlayViewModel;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerScreenLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int $$default;
    /**
     * Holds a BaseListBean for selector 0, or the MyMembersActivity that owns priceItem otherwise.
     */
    public final Object $chaseObj;
    public final Object $focusedTabIndex;
    public final Object $chaseValue;
    public final Object $$dirty1;
    public final boolean $selected;
    public final Function0 $onClick;
    public final int $$changed;
    /**
     * Passed through untouched as the final argument of either call.
     */
    public final int $$defaultMask;

    public PlayerScreenLambda(Object first, Object second, Object third, Object fourth, boolean selected, Function0 onClick, int changed, int defaultMask, int selector) {
        this.$$default = selector;
        this.$chaseObj = first;
        this.$focusedTabIndex = second;
        this.$chaseValue = third;
        this.$$dirty1 = fourth;
        this.$selected = selected;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unitCompat = Unit.INSTANCE;
        int changed = this.$$changed;
        switch (this.$$default) {
            case 0: {
                BaseListBean baseListBean = (BaseListBean) this.$chaseObj;
                EpisodeBean episodeBean = (EpisodeBean) this.$focusedTabIndex;
                PlayViewModel playViewModel = (PlayViewModel) this.$chaseValue;
                PlayViewModel playViewModel2 = (PlayViewModel) this.$$dirty1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The Int passed by the caller is unboxed and ignored; only the captured flags are
                // used, with the lowest bit set before updateChangedFlags so setMenuTab treats
                // this as a forced call.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PlayMenuKt.setMenuTab(baseListBean, episodeBean, playViewModel, playViewModel2, this.$selected, this.$onClick, composer, updatedFlags, this.$$defaultMask);
                break;
            }
            default: {
                // Any non-zero selector takes this branch and calls priceItem on the captured
                // activity rather than a static function.
                MyMembersActivity myMembersActivity = (MyMembersActivity) this.$chaseObj;
                Modifier modifier = (Modifier) this.$focusedTabIndex;
                String title = (String) this.$chaseValue;
                String subtitle = (String) this.$$dirty1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int defaultIndex = MyMembersActivity.DEFAULT_INDEX;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                myMembersActivity.priceItem(modifier, title, subtitle, this.$selected, this.$onClick, composer, updatedFlags, this.$$defaultMask);
            }
        }
        return unitCompat;
    }
}
