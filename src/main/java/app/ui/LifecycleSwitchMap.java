/*
 * Maps lifecycle events to switch case numbers: resume is 1, pause is 2, stop is 3, and every
 * other event is 0.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleSwitchMap {
    // 生命周期事件到 switch 分支序号的映射
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Each entry has its own try, so a missing enum constant leaves only that slot at 0
        // instead of breaking class initialisation.
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
