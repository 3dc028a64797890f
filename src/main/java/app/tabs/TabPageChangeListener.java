/*
 * Forwards ViewPager page selections to a ToolsActivity. Scroll and scroll-state events are
 * ignored, and each selected position is passed to the activity's k method.
 */
package app.tabs;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.tools.ui.ToolsActivity;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final ToolsActivity activity;

    public TabPageChangeListener(ToolsActivity toolsActivity) {
        this.activity = toolsActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * This fires once the pager settles on a new page, whether it got there by swipe or by a
     * TabClickListener.
     */
    @Override
    public final void onPageSelected(int position) {
        ToolsActivity toolsActivity = this.activity;
        int value = ToolsActivity.d;
        toolsActivity.k(position);
    }
}
