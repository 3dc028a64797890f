/*
 * Maps each z0.CrashType ordinal to a case number, JAVA to 1, ANR to 2 and CUSTOM_JAVA to 3,
 * leaving every other constant at 0. Each assignment catches NoSuchFieldError, so a constant
 * missing at runtime only leaves its slot at 0.
 */
package app.activity;

public abstract class CrashTypeSwitchMap {
    public static final int[] $SwitchMap$z0$CrashType = new int[z0.CrashType.values().length];

    static {
        try {
            $SwitchMap$z0$CrashType[z0.CrashType.JAVA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$z0$CrashType[z0.CrashType.ANR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$z0$CrashType[z0.CrashType.CUSTOM_JAVA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
