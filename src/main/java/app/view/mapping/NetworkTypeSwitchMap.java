/*
 * Builds a table indexed by NetworkType ordinal that gives each of the five listed constants a
 * fixed case number from 1 to 5, so a switch can branch on small constant ints instead of
 * ordinals.
 */
package app.view.mapping;

import app.network.NetworkType;

// Ordinal lookup table used by switches over NetworkType.
public abstract class NetworkTypeSwitchMap {
    /**
     * Sized from values() so every ordinal has a slot; any constant not assigned below keeps 0,
     * which matches no case.
     */
    public static final int[] $SwitchMap$app$network$NetworkType = new int[NetworkType.values().length];

    static {
        // Each assignment has its own catch, so a constant absent at run time (NoSuchFieldError)
        // leaves only its own slot at 0 while the others still fill.
        try {
            $SwitchMap$app$network$NetworkType[NetworkType.WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$network$NetworkType[NetworkType.MOBILE_2G.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$network$NetworkType[NetworkType.MOBILE_3G.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$network$NetworkType[NetworkType.MOBILE_4G.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$network$NetworkType[NetworkType.MOBILE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
