/*
 * Finds the data-binding class for a layout in this module. A static table turns each of two
 * layout resource ids into a small code, and getDataBinder uses that code and the root view's tag
 * to build the matching binding. collectDependencies adds the mappers of two other modules so
 * their layouts resolve too.
 */
package com.ht.hantang;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ht.hantang.databinding.VersionDialogBindingImpl;
import com.ht.hantang.databinding.WebActivityBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIdMap;

    static {
        // Codes start at 1 because SparseIntArray.get returns 0 for absent keys, and the lookups
        // below read 0 as a layout from elsewhere.
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(R.layout.version_dialog, 1);
        sparseIntArray.put(R.layout.web_activity, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.welderex.playlet.common.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return (String) BindingTagMap.tags.get(localId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int i2 = layoutIdMap.get(i);
        // A layout missing from the table maps to 0, so the method falls through and returns null.
        if (i2 > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                if (i2 == 1) {
                    // The tag must match the layout name with the suffix _0. Any other tag, such
                    // as one for a different layout, throws IllegalArgumentException.
                    if ("layout/version_dialog_0".equals(tag)) {
                        return new VersionDialogBindingImpl(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for version_dialog is invalid. Received: " + tag);
                } else if (i2 == 2) {
                    if ("layout/web_activity_0".equals(tag)) {
                        // mapBindings fills five slots from the view tree, and the casts in the
                        // constructor call depend on that slot order and on sViewsWithIds.
                        Object[] bindings = WebActivityBindingImpl.mapBindings(dataBindingComponent, view, 5, null, WebActivityBindingImpl.sViewsWithIds);
                        WebActivityBindingImpl binding = new WebActivityBindingImpl(dataBindingComponent, view, (FrameLayout) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[0], (FrameLayout) bindings[1], (BridgeWebView) bindings[4]);
                        // -1L sets every dirty bit, so invalidateAll makes the first rebind apply
                        // all expressions.
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for web_activity is invalid. Received: " + tag);
                }
            } else {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null name, or a name missing from the key table, returns 0.
        if (str == null || (num = (Integer) LayoutKeyMap.layoutIdMap.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Only the first view's tag is checked. The method returns null for a null or empty array,
        // an unknown layout or a tagged first view, and throws only when that first view has no
        // tag.
        if (viewArr == null || viewArr.length == 0 || layoutIdMap.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
