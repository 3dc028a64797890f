/*
 * Config option whose detail area lets the user pick an aid and then one of its cids from dialogs
 * instead of typing them. bind restores the earlier choice by matching the saved config against
 * the candidate aids, then wires both rows to ChooserClickListener. Validation, the result model
 * and the image mode all read the two selections, selectedAid and selectedCid.
 */
package app.ui.config;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

import ad.feed.ActionClickListener;
import model.AidConfig;
import model.CidConfig;
import adapters.SelectionAdapter;

public final class AidCidConfigView extends ConfigItemView {
    /**
     * bind runs inside the superclass constructor, before this class's field initializers, so any
     * initializer added to these fields would wipe what bind stores.
     */
    public TextView aidText;
    public View aidRow;
    public View cidRow;
    public TextView cidText;
    public AidConfig selectedAid;
    public CidConfig selectedCid;

    public AidCidConfigView(Context context, RadioGroup group, AidConfig model, ArrayList<AidConfig> candidates) {
        super(context, group, model, candidates);
    }

    /**
     * Shows a screen-wide dialog listing the adapter's items, with taps on rows going to
     * itemClickListener. One button goes to ActionClickListener with the view and the dialog. The
     * other goes to InfoClickListener, which runs confirmListener and then dismisses the dialog.
     */
    public static void showSelectionDialog(AidCidConfigView configView, SelectionAdapter adapter, SelectionItemClickListener itemClickListener, ActionClickListener confirmListener) {
        Dialog dialog = new Dialog(configView.getContext(), 2131820837);
        View view = LayoutInflater.from(configView.getContext()).inflate(2131427574, null);
        ListView listView = (ListView) view.findViewById(2131231898);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        view.findViewById(2131231896).setOnClickListener(new ActionClickListener(7, configView, dialog));
        view.findViewById(2131231897).setOnClickListener(new InfoClickListener(configView, confirmListener, dialog, 1));
        dialog.setContentView(view);
        // The view was inflated without a parent and has no layout params until setContentView
        // attaches it, so the width can only be set afterwards.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = configView.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(80);
        dialog.getWindow().setWindowAnimations(2131821733);
        dialog.show();
    }

    @Override
    public final void bind(RadioGroup group, AidConfig model, ArrayList<AidConfig> candidates) {
        super.bind(group, model, candidates);
        View.inflate(getContext(), 2131427573, this.detailLayout);
        this.aidRow = findViewById(2131231950);
        this.cidRow = findViewById(2131231952);
        this.aidText = (TextView) findViewById(2131231951);
        this.cidText = (TextView) findViewById(2131231953);
        // Takes the first candidate whose aid matches the saved config and searches its cids for
        // the saved cid. A cid match ends both loops, and an aid with no cids stops the search at
        // once. If none of an aid's cids match, the search goes on to later aids. Example: A1
        // (cids x, y) and A2 (cid z) both match and the saved cid is z; selectedAid ends as A2 and
        // selectedCid as z. With saved cid w instead, selectedAid is the last match and no cid is
        // shown.
        if (candidates != null && candidates.size() != 0) {
            aidLoop:
            for (int i = 0; i < candidates.size(); i++) {
                if (((AidConfig) candidates.get(i)).matches(this.config)) {
                    this.selectedAid = (AidConfig) candidates.get(i);
                    this.aidText.setText(this.selectedAid.getDisplayText());
                    if (this.selectedAid.cidConfigs != null && this.selectedAid.cidConfigs.size() != 0) {
                        for (int i2 = 0; i2 < this.selectedAid.cidConfigs.size(); i2++) {
                            if (((CidConfig) this.selectedAid.cidConfigs.get(i2)).cid.equals(this.config.cid)) {
                                this.selectedCid = (CidConfig) this.selectedAid.cidConfigs.get(i2);
                                this.cidText.setText(this.selectedCid.getDisplayText());
                                break aidLoop;
                            }
                        }
                        // No cid of this aid matched; keep looking at the later aids.
                        continue;
                    }
                    break;
                }
            }
        }
        // Both rows share the candidate list; kind 0 opens the aid chooser and kind 1 opens the
        // cid chooser.
        this.aidRow.setOnClickListener(new ChooserClickListener(this, candidates, 0));
        this.cidRow.setOnClickListener(new ChooserClickListener(this, candidates, 1));
    }

    @Override
    public final boolean isInputInvalid() {
        String cid = "";
        String aid = this.selectedAid != null ? this.selectedAid.aid : "";
        if (this.selectedCid != null) {
            cid = this.selectedCid.cid;
        }
        return TextUtils.isEmpty(aid) || TextUtils.isEmpty(cid) || TextUtils.getTrimmedLength(aid) != 16 || TextUtils.getTrimmedLength(cid) != 16;
    }

    @Override
    public final AidConfig getConfigModel() {
        // A missing selection becomes an empty string in the model.
        return new AidConfig(this.selectedAid != null ? this.selectedAid.aid : "", this.selectedCid != null ? this.selectedCid.cid : "");
    }

    @Override
    public final String getImageMode() {
        // Only a chosen cid carries an image mode; without one the mode is empty.
        return this.selectedCid != null ? this.selectedCid.imageMode : "";
    }
}
