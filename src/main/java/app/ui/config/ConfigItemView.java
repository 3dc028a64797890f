/*
 * Base view for one option in a list of aid and cid sources. It inflates a shared row with a
 * title, a radio button and a hidden detail area, and subclasses add their own inputs to
 * detailLayout. The constructor calls bind right after inflating, so an overriding bind runs
 * before the subclass constructor body and must call super.bind first to get the shared views and
 * config. Subclasses report whether the input is valid, the entered AidConfig and an image mode.
 */
package app.ui.config;

import common.TagsContent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bytedance.tools.R;

import java.util.ArrayList;
import java.util.List;

import model.AidConfig;

public abstract class ConfigItemView extends LinearLayout {
    public List<AidConfig> aidConfigs;
    public AidConfig config;
    public RadioGroup group;
    public RadioButton radioButton;
    public LinearLayout detailLayout;
    public TextView titleView;

    public ConfigItemView(Context context, RadioGroup group, AidConfig model, ArrayList<AidConfig> candidates) {
        super(context);
        View.inflate(context, R.layout.item_aid_config, this);
        // Fills the parent's width and wraps its height.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        bind(group, model, candidates);
    }

    public void bind(RadioGroup group, AidConfig model, ArrayList<AidConfig> candidates) {
        this.group = group;
        this.titleView = (TextView) findViewById(R.id.tv_aid_cid_title);
        this.radioButton = (RadioButton) findViewById(R.id.rb_selected);
        this.detailLayout = (LinearLayout) findViewById(R.id.ll_detail);
        this.detailLayout.setVisibility(GONE);
        this.config = model;
        this.aidConfigs = candidates;
        setOnClickListener(new TagsContent(this, 4));
    }

    public void setChecked(boolean checked) {
        // The detail area shows only while the option is checked.
        this.detailLayout.setVisibility(checked ? VISIBLE : GONE);
        this.radioButton.setChecked(checked);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public abstract boolean isInputInvalid();

    public abstract AidConfig getConfigModel();

    public abstract String getImageMode();
}
