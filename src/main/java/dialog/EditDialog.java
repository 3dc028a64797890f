/*
 * Adds one labeled text field per entry in fields to the dialog's custom layout. The labels and
 * starting values come from each Pair. Each EditText is added to editViews in list order, and the
 * confirm handler joins them in that order.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class EditDialog extends BaseDialog {
    /**
     * Holds Pairs of a label string and an initial value string. A null or empty list adds no
     * fields.
     */
    public List fields;
    /**
     * Not created in this class, so it must be assigned before onCreate runs.
     */
    public ArrayList editViews;

    @Override // dialog.BaseDialog, android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        List list = this.fields;
        if (list == null || list.isEmpty()) {
            return;
        }
        LinearLayout linearLayout = this.customView instanceof LinearLayout ? (LinearLayout) this.customView : null;
        // Fields are added only when the custom view is a LinearLayout. Otherwise the dialog shows
        // no inputs.
        if (linearLayout instanceof LinearLayout) {
            for (Pair pair : (List<Pair>) this.fields) {
                String str = (String) pair.first;
                String str2 = (String) pair.second;
                View inflate = LayoutInflater.from(getContext()).inflate(2131427568, (ViewGroup) null);
                ((TextView) inflate.findViewById(2131231739)).setText(str + ":");
                EditText editText = (EditText) inflate.findViewById(2131232172);
                // A null initial value becomes an empty string, so the field starts blank.
                if (str2 == null) {
                    str2 = "";
                }
                editText.setText(str2);
                this.editViews.add(editText);
                // Each row takes the full width and only the height its content needs.
                linearLayout.addView(inflate, new LinearLayout.LayoutParams(-1, -2));
            }
        }
    }

    @Override // dialog.BaseDialog
    public final void show() {
        super.show();
    }

    public EditDialog(Context context, int i) {
        super(context, i);
    }
}
