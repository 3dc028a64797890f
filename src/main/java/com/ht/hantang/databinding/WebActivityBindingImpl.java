/*
 * Binding for the web activity layout. Its caller hands in the views directly (a container, the
 * title, the bar, a second container and a BridgeWebView), and the base class holds them. It binds
 * no variables, so a rebind only resets the dirty flags.
 */
package com.ht.hantang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebActivityBindingImpl extends WebActivityBinding {
    /**
     * Layout view ids paired with binding indexes 1 to 4; the constructor below does not read this
     * map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // layout view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131232193, 1);
        sViewsWithIds.put(2131232195, 2);
        sViewsWithIds.put(2131232196, 3);
        sViewsWithIds.put(2131232194, 4);

    }

    /**
     * Starts at 0, so hasPendingBindings stays false until invalidateAll sets it to 1.
     */
    public long mDirtyFlags ;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the pending state without touching any view.
            mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return  false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // requestRebind afterwards schedules executeBindings, which resets the flag to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, yet nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    public WebActivityBindingImpl(Object bindingComponent,
                                   @NonNull View root,
                                   @NonNull FrameLayout container,
                                   @NonNull TextView titleView,
                                   @NonNull LinearLayout bar,
                                   @NonNull FrameLayout containerLayout,
                                   @NonNull BridgeWebView webView){
        // The views go straight to the base class, with no id lookup.
        super(bindingComponent, root, container, titleView, bar, containerLayout, webView);

    }

}
