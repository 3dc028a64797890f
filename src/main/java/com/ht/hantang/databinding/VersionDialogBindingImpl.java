/*
 * Binding for the version dialog that has no variables and no observed fields. The constructor
 * maps the views, moves the tag from the layout onto the root and schedules a first rebind. That
 * rebind, executeBindings, only clears the dirty flags, so no view content is ever set from here.
 */
package com.ht.hantang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VersionDialogBindingImpl extends VersionDialogBinding {

    /**
     * Keys are layout view ids and values are their slots in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // layout view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230964, 1);
        sViewsWithIds.put(2131230961, 2);
        sViewsWithIds.put(2131230962, 3);
        sViewsWithIds.put(2131230959, 4);
        sViewsWithIds.put(2131230963, 5);
        sViewsWithIds.put(2131230960, 6);
    }

    public VersionDialogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a 7-slot array: slot 0 holds the root LinearLayout and slots 1 to 6
        // hold the views whose ids are listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private VersionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root tag lets ViewDataBinding find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag used; any nonzero value keeps hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flags is the whole rebind.
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
