/*
 * Hides a dialog shown by the main screen. Both modes set the shared isVisible state to false.
 * Mode 0 also pushes false into dialogVisible, and any other mode clears dialogData with null.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import com.ht.hantang.view.MainActivity;
import com.ht.hantang.viewmodel.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainResetAction implements Function0 {
    public final int mode;
    public final MainViewModel mainViewModel;
    /**
     * A MutableState holding a Boolean. Both branches write Boolean.FALSE, so every holder of the
     * same state object sees the change.
     */
    public final MutableState isVisible;

    public MainResetAction(MutableState isVisible, MainViewModel mainViewModel, int i) {
        this.mode = i;
        this.isVisible = isVisible;
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    int stable = MainActivity.$stable;
                    Boolean hidden = Boolean.FALSE;
                    // The same Boolean.FALSE goes to the local state and to the view model,
                    // keeping the two in step.
                    this.isVisible.setValue(hidden);
                    this.mainViewModel.dialogVisible.update(hidden);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int stable = MainActivity.$stable;
                    this.isVisible.setValue(Boolean.FALSE);
                    this.mainViewModel.dialogData.update(null);
                    return Unit.INSTANCE;
                }
        }
    }
}
