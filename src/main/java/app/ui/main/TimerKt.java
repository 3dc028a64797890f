package app.ui.main;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/** The count that {@link FlagResetAction} 5 resets to 1 before it raises its flag. */
public final class TimerKt {
    public static final MutableIntState counterState = SnapshotIntStateKt.mutableIntStateOf(1);

    private TimerKt() {
    }
}
