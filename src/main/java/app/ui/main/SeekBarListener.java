/*
 * Turns a slider fraction into a playback position, stores it in a shared long state and seeks the
 * player there in accurate mode. Both kinds compute and seek the same way.
 */
package app.ui.main;

import app.ui.PlayDetailsComposables;

import androidx.compose.runtime.MutableLongState;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeekBarListener implements Function1 {
    public final int kind;
    public final AliPlayer player;
    /**
     * Shared position state; the seek reads its value back after writing it, so both always agree.
     */
    public final MutableLongState position;

    public SeekBarListener(MutableLongState mutableLongState, AliPlayer aliPlayer, int kind) {
        this.kind = kind;
        this.position = mutableLongState;
        this.player = aliPlayer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        MutableLongState mutableLongState = this.position;
        IPlayer iPlayer = this.player;
        float fraction = ((Float) arg).floatValue();
        switch (i) {
            case 0:
                // The cast to long truncates: 0.25 of a 120000 duration gives 30000, and 0.3333 of
                // 1000 gives 333.
                mutableLongState.setLongValue((long) (fraction * iPlayer.getDuration()));
                iPlayer.seekTo(mutableLongState.getLongValue(), IPlayer.SeekMode.Accurate);
                return unit;
            default:
                float tabWidth = PlayDetailsComposables.tabWidth;
                mutableLongState.setLongValue((long) (fraction * iPlayer.getDuration()));
                iPlayer.seekTo(mutableLongState.getLongValue(), IPlayer.SeekMode.Accurate);
                return unit;
        }
    }
}
