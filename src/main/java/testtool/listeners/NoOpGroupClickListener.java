/*
 * Returning true reports every group click as handled, so the ExpandableListView does not expand
 * or collapse a group on click.
 */
package testtool.listeners;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 空实现分组点击监听（不展开/收起）。
 */
public final class NoOpGroupClickListener implements ExpandableListView.OnGroupClickListener {

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        return true;
    }
}
