/*
 * Handles child clicks in the activity's expandable list by looking up the RitConfig at the
 * clicked group and child, then opening AdRitDetailActivity with it for a result under request
 * code 33.
 */
package testtool.listeners;

import testmodel.RitConfig;
import testmodel.TestToolGroup;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.bytedance.mtesttools.act.AdRitDetailActivity;
import com.bytedance.mtesttools.act.TestToolMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 开发者工具子项点击监听实现
 * 点击子项时打开广告广告位详情页
 */
public final class TestToolChildClickListener implements ExpandableListView.OnChildClickListener {

    public final TestToolMainActivity activity;

    public TestToolChildClickListener(TestToolMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View view,
                                int groupPosition, int childPosition, long id) {
        TestToolMainActivity activity = this.activity;
        ArrayList<TestToolGroup> groups = activity.d.b;
        // Positions past the end yield no group or child, so out-of-range clicks open nothing; for
        // example childPosition 3 in a group of three children is skipped.
        TestToolGroup group = groupPosition < groups.size() ? groups.get(groupPosition) : null;
        List<RitConfig> children = group != null ? group.children : null;
        if (children != null && children.size() > childPosition) {
            Intent intent = new Intent(activity.getApplicationContext(), AdRitDetailActivity.class);
            intent.putExtra("rit_config", children.get(childPosition));
            activity.startActivityForResult(intent, 33);
        }
        // Returns false even after opening the detail screen, which reports the click to the list
        // as not handled.
        return false;
    }
}
