/*
 * Builds a static table from Lifecycle.Event ordinal to a small case number for switch statements:
 * ON_RESUME maps to 1, ON_PAUSE to 2, ON_STOP to 3 and all others to 0. A missing constant is
 * skipped by catching NoSuchFieldError.
 */
package app.ui.main;

import androidx.lifecycle.Lifecycle;

public abstract class LifecyclePauseSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        try {
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = iArr;
    }
}
