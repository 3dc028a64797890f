/*
 * Click handler for the two rows of AidCidConfigView. Kind 0 lists every aid config in a chooser;
 * any other kind lists the cids of the currently selected aid. Confirmation is handed to an
 * ActionClickListener built with this listener and the adapter, using 5 for the aid chooser and 6
 * for the cid chooser.
 */
package app.ui.config;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ad.feed.ActionClickListener;
import app.playback.ClickModifiers;
import model.AidConfig;
import adapters.SelectionAdapter;

public final class ChooserClickListener implements View.OnClickListener {
    public final int kind;
    public final AidCidConfigView view;
    public final List configs;

    public ChooserClickListener(AidCidConfigView view, ArrayList list, int kind) {
        this.kind = kind;
        this.view = view;
        this.configs = list;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                SelectionAdapter selectionAdapter = new SelectionAdapter(this.view.getContext(), this.configs, 0);
                AidCidConfigView.showSelectionDialog(this.view, selectionAdapter, new SelectionItemClickListener(selectionAdapter, 0), new ActionClickListener(5, this, selectionAdapter));
                return;
            default:
                List aidList = this.configs;
                AidCidConfigView aidCidConfigView = this.view;
                SelectionAdapter selectionAdapter2 = new SelectionAdapter(aidCidConfigView.getContext(), new ArrayList(), 1);
                // Finds the first aid in the list that matches the view's selectedAid and shows
                // its cids. If none matches, for instance because no aid has been picked yet, a
                // toast asks the user to select an aid before choosing a cid, and no dialog opens.
                int i = 0;
                while (true) {
                    if (i >= aidList.size()) {
                        ClickModifiers.showToast(aidCidConfigView.getContext(), "请先选中aid，再选择cid");
                        return;
                    } else if (((AidConfig) aidList.get(i)).matches(aidCidConfigView.selectedAid)) {
                        // The adapter starts with an empty list, takes the matching aid's cid
                        // list, and is then told to redraw.
                        selectionAdapter2.items = ((AidConfig) aidList.get(i)).cidConfigs;
                        selectionAdapter2.notifyDataSetChanged();
                        AidCidConfigView.showSelectionDialog(aidCidConfigView, selectionAdapter2, new SelectionItemClickListener(selectionAdapter2, 1), new ActionClickListener(6, this, selectionAdapter2));
                        return;
                    } else {
                        i++;
                    }
                }
        }
    }
}
