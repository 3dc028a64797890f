/*
 * Adds a radio group to the base dialog and, on every show, checks one of two buttons according to
 * the checked flag.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;

public final class RadioDialog extends BaseDialog {
    public RadioGroup radioGroup;
    public boolean checked;

    @Override // dialog.BaseDialog, android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Looked up only after the base layout and the custom stub have been inflated.
        this.radioGroup = (RadioGroup) findViewById(2131231918);
    }

    @Override // dialog.BaseDialog
    public final void show() {
        super.show();
        RadioGroup radioGroup = this.radioGroup;
        if (radioGroup != null) {
            // Each call to show resets the selection to match checked and discards any earlier
            // unsaved choice. The confirm handler reads the first id as 1.
            if (this.checked) {
                radioGroup.check(2131231850);
            } else {
                radioGroup.check(2131230909);
            }
        }
    }

    public RadioDialog(Context context, int i) {
        super(context, i);
    }
}
