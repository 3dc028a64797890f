/*
 * Concrete binding for the version dialog: the static table maps six view ids to slots in the
 * array filled by mapBindings, and the constructor casts those slots into the base-class fields.
 * The layout binds no variables, so the dirty-flag cycle only marks a rebind as pending and clears
 * it in executeBindings.
 */
package com.welderex.playlet.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VersionDialogBindingImpl extends VersionDialogBinding {

    /**
     * Slot 0 holds the root LinearLayout, so ids start at 1; slot 1 (contentLayout) is mapped but
     * kept in no field.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welderex.playlet.common.R.id.contentLayout, 1);
        sViewsWithIds.put(com.welderex.playlet.common.R.id.confirmText, 2);
        sViewsWithIds.put(com.welderex.playlet.common.R.id.contentText, 3);
        sViewsWithIds.put(com.welderex.playlet.common.R.id.cancelText, 4);
        sViewsWithIds.put(com.welderex.playlet.common.R.id.divider, 5);
        sViewsWithIds.put(com.welderex.playlet.common.R.id.titleText, 6);
    }

    public long mDirtyFlags = -1L;

    /** Constructor */
    public VersionDialogBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        // 7 is the array size: the root plus the six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private VersionDialogBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Indices follow sViewsWithIds (4 cancel, 6 title, 2 confirm, 5 divider, 3 content) in the
        // super constructor's parameter order.
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (View) bindings[5]
            , (TextView) bindings[3]
        );

        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting flag 1 makes hasPendingBindings return true until executeBindings resets
                // it to 0.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set without storing the value anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
