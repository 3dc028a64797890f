/*
 * Accepts item clicks on an AdapterView and does nothing with them.
 */
package testtool.listeners;

import android.view.View;
import android.widget.AdapterView;

/**
 * 空实现点击监听（无点击）。
 */
public final class NoOpItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
