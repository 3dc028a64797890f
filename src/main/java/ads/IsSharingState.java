/*
 * Maps the player's integer state changes onto four no-argument callbacks fixed at construction.
 * It keeps no state, so every change is handled on its own and a repeated state runs its callback
 * again.
 */
package ads;

import com.aliyun.player.IPlayer;

import kotlin.jvm.functions.Function0;

/**
 * The player state listener PlayerListeners.bindListeners sets: prepared, started, paused and
 * completion each run their callback; the other states run none.
 */
public final class IsSharingState implements IPlayer.OnStateChangedListener {
    /**
     * Each callback's return value is discarded, and it runs on the thread that calls
     * onStateChanged.
     */
    private final Function0 onPrepared;
    private final Function0 onStarted;
    private final Function0 onPaused;
    private final Function0 onCompleted;

    public IsSharingState(Function0 onPrepared, Function0 onStarted, Function0 onPaused, Function0 onCompleted) {
        this.onPrepared = onPrepared;
        this.onStarted = onStarted;
        this.onPaused = onPaused;
        this.onCompleted = onCompleted;
    }

    @Override
    public void onStateChanged(int newState) {
        switch (newState) {
            case IPlayer.prepared:
                onPrepared.invoke();
                break;
            case IPlayer.started:
                onStarted.invoke();
                break;
            case IPlayer.paused:
                onPaused.invoke();
                break;
            case IPlayer.completion:
                onCompleted.invoke();
                break;
            // Any other state value, known or not, runs nothing.
            default:
                break;
        }
    }
}
