/*
 * Maps two layout key strings to integer layout ids in a HashMap that is filled once when the
 * class loads.
 */
package com.ht.hantang;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public abstract class LayoutKeyMap {
    @NotNull
    public static final HashMap<String, Integer> layoutIdMap;

    static {
        layoutIdMap = new HashMap<>(2);
        layoutIdMap.put("layout/version_dialog_0", 2131427684);
        layoutIdMap.put("layout/web_activity_0", 2131427687);
    }
}
