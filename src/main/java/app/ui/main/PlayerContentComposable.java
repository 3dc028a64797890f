/*
 * Holds every argument of one PlayPageKt.PlayerInit call, so the call can be made again later with
 * the same values once Compose supplies a Composer. invoke takes that Composer and an Integer,
 * adjusts the stored change masks, and forwards everything to PlayerInit in its original order.
 * The player, the MutableStates, the pager state and the view models are shared by reference with
 * the screen that built this object, so state the call changes reaches that screen too. The kind
 * value does not change the result, since both branches make the same call.
 */
package app.ui.main;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.aliyun.player.AliPlayer;
import com.ht.hantang.viewmodel.DatabaseViewModel;
import com.ht.hantang.viewmodel.MainViewModel;
import com.ht.hantang.viewmodel.PlayViewModel;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerContentComposable implements Function2 {
    public final int kind;
    /**
     * Callback forwarded as PlayerInit's first argument.
     */
    public final Function0 callback;
    /**
     * Size values forwarded unchanged as PlayerInit's second and third arguments.
     */
    public final int maxWidth;
    public final int maxHeight;
    public final AliPlayer player;
    public final boolean flag;
    public final MutableState playState;
    public final MutableState showControls;
    public final MutableState showEpisodeSheet;
    public final MutableState visible;
    public final PagerState pagerState;
    /**
     * The episode and the episode list are forwarded as the episode arguments of PlayerInit.
     */
    public final EpisodeBean playingEpisode;
    public final BaseListBean episodeList;
    public final PlayViewModel playViewModel;
    public final DatabaseViewModel databaseViewModel;
    public final MainViewModel mainViewModel;
    /**
     * Compose change bit masks recorded from the first call; they are reused on every later call
     * instead of being recomputed.
     */
    public final int changed;
    public final int changed1;
    /**
     * Default-argument mask, passed through unchanged.
     */
    public final int defaults;

    public PlayerContentComposable(Function0 callback, int maxWidth, int maxHeight, AliPlayer aliPlayer, boolean flag, MutableState playState, MutableState showControls, MutableState showEpisodeSheet, MutableState visible, PagerState pagerState, EpisodeBean episodeBean, BaseListBean baseListBean, PlayViewModel playViewModel, DatabaseViewModel databaseViewModel, MainViewModel mainViewModel, int changed, int changed1, int defaults, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.player = aliPlayer;
        this.flag = flag;
        this.playState = playState;
        this.showControls = showControls;
        this.showEpisodeSheet = showEpisodeSheet;
        this.visible = visible;
        this.pagerState = pagerState;
        this.playingEpisode = episodeBean;
        this.episodeList = baseListBean;
        this.playViewModel = playViewModel;
        this.databaseViewModel = databaseViewModel;
        this.mainViewModel = mainViewModel;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        int changed1 = this.changed1;
        int changed = this.changed;
        switch (i) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                PlayViewModel playViewModel = this.playViewModel;
                DatabaseViewModel databaseViewModel = this.databaseViewModel;
                // The low bit ORed into changed asks Compose to run PlayerInit's body rather than
                // skip it. Both masks pass through updateChangedFlags before use, and defaults
                // goes through as stored.
                PlayPageKt.PlayerInit(this.callback, this.maxWidth, this.maxHeight, this.player, this.flag, this.playState, this.showControls, this.showEpisodeSheet, this.visible, this.pagerState, this.playingEpisode, this.episodeList, playViewModel, databaseViewModel, this.mainViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaults);
                return unit;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                PlayViewModel playViewModel = this.playViewModel;
                DatabaseViewModel databaseViewModel = this.databaseViewModel;
                PlayPageKt.PlayerInit(this.callback, this.maxWidth, this.maxHeight, this.player, this.flag, this.playState, this.showControls, this.showEpisodeSheet, this.visible, this.pagerState, this.playingEpisode, this.episodeList, playViewModel, databaseViewModel, this.mainViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaults);
                return unit;
            }
        }
    }
}
