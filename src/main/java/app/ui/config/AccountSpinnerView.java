/*
 * Fold-out list that adds one row per entry of model.items, showing each item's title and a flag
 * icon telling whether the item already holds a value. Clickable rows get an InfoClickListener
 * with action 0, which opens an editor dialog for that item. The model and context fields must be
 * set before rebuildItems runs, since it reads both for every row.
 */
package app.ui.config;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.tools.R;
import com.bytedance.tools.ui.view.FoldSpinnerView;

import model.ConfigItem;

public final class AccountSpinnerView extends FoldSpinnerView {
    public static final int TYPE_NONE = 0;
    public ConfigItem model;
    public Context context;

    /**
     * Kind 0 items count as set only when value is exactly "1". Kind 1 items count as set when
     * some comma-separated part is neither empty nor the text "null", so "null,30.5" is set and
     * ",null" is not. A kind 1 item with a null value is unset, and so is every other kind.
     */
    public static boolean hasValue(ConfigItem item) {
        int kind = item.kind;
        if (kind == 0) {
            return "1".equals(item.value);
        }
        if (kind != 1) {
            return false;
        }
        String[] split = item.value != null ? item.value.split(",") : null;
        if (split == null || split.length == 0) {
            return false;
        }
        for (String part : split) {
            if (!"null".equals(part) && !TextUtils.isEmpty(part)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b(boolean checked) {
        // Stores the checked state on the model so it survives a rebuild of the rows.
        this.model.checked = checked;
    }

    public final void rebuildItems() {
        for (int i = 0; i < this.model.items.size(); i++) {
            ConfigItem configItem = (ConfigItem) this.model.items.get(i);
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_account_item_view, this, false);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_ac_title);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_flag);
            textView.setText(configItem.title);
            if (hasValue(configItem)) {
                imageView.setImageResource(R.mipmap.icon_item_has_config);
            } else {
                imageView.setImageResource(R.mipmap.icon_item_not_config);
            }
            if (configItem.clickable) {
                inflate.setOnClickListener(new InfoClickListener(this, configItem, inflate, 0));
            } else {
                inflate.setOnClickListener(null);
            }
            addView(inflate);
        }
        a();
    }

    public AccountSpinnerView(Context context) {
        super(context);
    }
}
