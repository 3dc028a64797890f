/*
 * Handles taps in a chooser list by storing the tapped position as the adapter's selected index.
 * It then refreshes the adapter so the rows redraw with the new selection.
 */
package app.ui.config;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import adapters.SelectionAdapter;

public final class SelectionItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final BaseAdapter adapter;

    public SelectionItemClickListener(SelectionAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // All four branches do the same thing. So neither the listener's kind (0 for the aid
        // chooser and 1 for the cid chooser, as ChooserClickListener sets them) nor the adapter's
        // kind changes the outcome.
        switch (this.kind) {
            case 0:
                SelectionAdapter adapter = (SelectionAdapter) this.adapter;
                switch (adapter.kind) {
                    case 0:
                        adapter.selected = position;
                        adapter.notifyDataSetChanged();
                        return;
                    default:
                        adapter.selected = position;
                        adapter.notifyDataSetChanged();
                        return;
                }
            default:
                SelectionAdapter adapter2 = (SelectionAdapter) this.adapter;
                switch (adapter2.kind) {
                    case 0:
                        adapter2.selected = position;
                        adapter2.notifyDataSetChanged();
                        return;
                    default:
                        adapter2.selected = position;
                        adapter2.notifyDataSetChanged();
                        return;
                }
        }
    }
}
