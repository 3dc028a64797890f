/*
 * Packs three actions behind one Function1, chosen by kind and read from reused Object fields.
 * Kind 0 registers a PlayerLifecycleObserver on the lifecycle owner and returns an object built
 * from the player, owner and observer. Kind 1 installs a PlayPauseClickListener on the TextureView
 * and returns that view. Kind 2 reads its argument as a Boolean and hands an EpisodePlayAction to
 * r1.c_2.N with the scope. Only kind 2 uses the invoke argument.
 */
package app.ui.main;

import app.ui.EpisodePlayAction;

import android.content.Context;
import android.view.TextureView;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;

import com.aliyun.player.AliPlayer;
import com.ht.hantang.page.RefreshPlayPageKt$PlayerInit$lambda$74$lambda$73$$inlined$onDispose$1;
import com.ht.hantang.viewmodel.MainViewModel;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.jvm.functions.Function1;

public final class PlayerPageActions implements Function1 {
    public final int kind;
    public final Object owner;
    public final MutableState state;
    public final Object context;
    public final Object model;
    public final Object player;
    public final Object episode;

    /**
     * Kind 1 constructor: the listener later reads model as its paused state, episode as its play
     * state and context as its speed counter, so handler, activeIndex and currentIndex fill those
     * roles.
     */
    public PlayerPageActions(TextureView tvm, MutableState autoPlay, AliPlayer player, MutableState handler, State activeIndex, MutableIntState currentIndex) {
        this.kind = 1;
        this.owner = tvm;
        this.state = autoPlay;
        this.player = player;
        this.model = handler;
        this.episode = activeIndex;
        this.context = currentIndex;
    }

    /**
     * Kind 0 constructor: stores what PlayerLifecycleObserver needs, plus the lifecycle owner the
     * observer is added to.
     */
    public PlayerPageActions(LifecycleOwner lifecycleOwner, MainViewModel mainViewModel, EpisodeBean survivor, AliPlayer aliPlayer, MutableState autoPlay, Context context) {
        this.kind = 0;
        this.owner = lifecycleOwner;
        this.model = mainViewModel;
        this.episode = survivor;
        this.player = aliPlayer;
        this.state = autoPlay;
        this.context = context;
    }

    /**
     * Kind 2 constructor: owner holds the scope value and player holds the ModalBottomSheetState,
     * whatever the field names say.
     */
    public PlayerPageActions(F3.Unit coroutineScope, MutableState mutableState, Context context, MutableState mutableState2, ModalBottomSheetState modalBottomSheetState, EpisodeBean episodeBean) {
        this.kind = 2;
        this.owner = coroutineScope;
        this.state = mutableState;
        this.context = context;
        this.model = mutableState2;
        this.player = modalBottomSheetState;
        this.episode = episodeBean;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlayerLifecycleObserver observer = new PlayerLifecycleObserver((MainViewModel) this.model, (EpisodeBean) this.episode, (AliPlayer) this.player, this.state, (Context) this.context);
                ((LifecycleOwner) this.owner).getLifecycle().addObserver(observer);
                // The observer added just above is passed to the returned object along with the
                // player and owner, and a new observer is created on every invoke.
                return new RefreshPlayPageKt$PlayerInit$lambda$74$lambda$73$$inlined$onDispose$1((AliPlayer) this.player, (LifecycleOwner) this.owner, observer);

            case 1:
                PlayPauseClickListener LAYOUT_PARAMS = new PlayPauseClickListener((MutableState) this.state,
                        (AliPlayer) this.player, (MutableState) this.model, (State)
                        this.episode, (MutableIntState) this.context);
                ((TextureView) this.owner).setOnClickListener(LAYOUT_PARAMS);


                // Returns the same TextureView, now carrying the click listener.
                return this.owner;

            default:
                F3.Unit coroutineScope = (F3.Unit) this.owner;
                Context context = (Context) this.context;
                MutableState mutableState = (MutableState) this.model;
                ModalBottomSheetState modalBottomSheetState = (ModalBottomSheetState) this.player;
                EpisodeBean episodeBean = (EpisodeBean) this.episode;
                MutableState mutableState2 = this.state;
                // obj must be a non-null Boolean; anything else fails before r1.c_2.N is called.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                r1.c_2.N(coroutineScope, null, null, new EpisodePlayAction(booleanValue, mutableState2, context, mutableState, modalBottomSheetState, episodeBean, null), 3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
