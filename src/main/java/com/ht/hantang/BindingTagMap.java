/*
 * Maps binding tag id 0 to the name _all in a one-entry SparseArray that is built when the class
 * loads.
 */
package com.ht.hantang;

import android.util.SparseArray;

import org.jetbrains.annotations.NotNull;

public abstract class BindingTagMap {
    @NotNull
    public static final SparseArray<String> tags;

    static {
        tags = new SparseArray<>(1);
        tags.put(0, "_all");
    }
}
