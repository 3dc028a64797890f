/*
 * Click handler bound to one page index. Each click on the view moves the given ViewPager to that
 * page.
 */
package app.tabs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class TabClickListener implements View.OnClickListener {

    public final int page;
    public final ViewPager pager;

    public TabClickListener(ViewPager viewPager, int page) {
        this.pager = viewPager;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.pager.setCurrentItem(this.page);
    }
}
