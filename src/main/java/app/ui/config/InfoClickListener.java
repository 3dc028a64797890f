/*
 * One click listener class serving two uses, picked by action. With action 0, container must be an
 * AccountSpinnerView and payload its ConfigItem; the dialog argument is then the row view and goes
 * unused. With any other action, dialog must be a Dialog, as it is in AidCidConfigView's chooser.
 */
package app.ui.config;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.action.AppTaskRunner;
import dialog.BaseDialog;
import dialog.EditDialog;
import dialog.RadioDialog;
import model.ConfigItem;

public final class InfoClickListener implements View.OnClickListener {
    public final int action;
    public final LinearLayout container;
    public final Object payload;
    public final KeyEvent.Callback dialog;

    public InfoClickListener(LinearLayout container, Object payload, KeyEvent.Callback dialog, int action) {
        this.action = action;
        this.container = container;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Object result;

        // Action 0 opens the editor for a ConfigItem payload; otherwise the payload is a
        // click listener to forward to before dismissing the dialog.
        switch (this.action) {
            case 0:
                ConfigItem item = (ConfigItem) this.payload;
                int kind = item.kind;
                LinearLayout owner = this.container;

                // Kind 1 items are edited as text fields. Any other kind gets a RadioDialog that
                // starts checked only when value is "1". Field labels follow item.type, using the
                // same numbers AdCustomController reads: 8 gives latitude and longitude, 10 IMEI,
                // 13 OAID, 18 MAC, and any other type gets no field at all.
                if (kind == 1) {
                    EditDialog editDialog = new EditDialog(((AccountSpinnerView) owner).context, 2131427386);
                    editDialog.editViews = new ArrayList<>();
                    int type = item.type;
                    String value = item.value;
                    ArrayList<Pair<String, String>> pairs = new ArrayList<>();
                    if (type != 8) {
                        if (type != 10) {
                            if (type != 13) {
                                if (type == 18) pairs.add(new Pair<>("MAC", value));
                            } else {
                                pairs.add(new Pair<>("OAID", value));
                            }
                        } else {
                            pairs.add(new Pair<>("IMEI", value));
                        }
                    } else {
                        // A location value splits at the comma. "31.2,121.4" fills both fields,
                        // "31.2" leaves longitude empty, and an empty value leaves both empty.
                        String lat = "";
                        String lng = "";
                        if (!TextUtils.isEmpty(value)) {
                            String[] split = value.split(",");
                            if (split != null) {
                                if (split.length > 0) lat = split[0];
                                if (split.length > 1) lng = split[1];
                            }
                        }
                        pairs.add(new Pair<>("Latitude", lat));
                        pairs.add(new Pair<>("Longitude", lng));
                    }
                    editDialog.fields = pairs;
                    result = editDialog;
                } else {
                    RadioDialog radioDialog = new RadioDialog(((AccountSpinnerView) owner).context, 2131427385);
                    radioDialog.checked = false;
                    radioDialog.checked = "1".equals(item.value);
                    result = radioDialog;
                }

                // The value from before editing is kept and passed, with the dialog, to the
                // AppTaskRunner set as the dialog's result handler.
                String originalValue = item.value;
                BaseDialog dialog = (BaseDialog) result;
                dialog.message = item.title;
                dialog.result = new AppTaskRunner(5, this, result, originalValue);
                dialog.show();
                return;
            default:
                View.OnClickListener listener = (View.OnClickListener) this.payload;
                // A null payload still dismisses the dialog.
                if (listener != null) listener.onClick(v);
                ((Dialog) this.dialog).dismiss();
        }
    }
}
