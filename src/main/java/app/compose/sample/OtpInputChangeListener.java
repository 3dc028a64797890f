/*
 * Change handler for one box of a multi-box code input: it stores the trimmed text in that box,
 * moves focus forward after an entry, and calls onComplete with the joined text once every box is
 * filled. Each box has its own instance, bound by index to the shared values list and the
 * focusRequesters list, both expected to hold length items.
 */
package app.compose.sample;

import android.text.TextUtils;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import app.collection.ListUtils2;
import app.text.TextTrimmer;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OtpInputChangeListener implements Function1 {
    public final List focusRequesters;
    public final Function1 onComplete;
    public final SnapshotStateList values;
    public final int index;
    public final int length;

    public OtpInputChangeListener(SnapshotStateList snapshotStateList, int index, List list, int length, Function1 function1) {
        this.values = snapshotStateList;
        this.index = index;
        this.focusRequesters = list;
        this.length = length;
        this.onComplete = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldValue textFieldValue = (TextFieldValue) obj;
        Intrinsics.checkNotNullParameter(textFieldValue, "newValue");
        SnapshotStateList snapshotStateList = this.values;
        int i = this.index;
        // Changes that keep the same text, such as cursor moves, are ignored entirely.
        if (!TextUtils.equals(((TextFieldValue) snapshotStateList.get(i)).getText(), textFieldValue.getText())) {
            String valueOf = String.valueOf(TextTrimmer.trim(textFieldValue.getText()));
            if (valueOf.length() > 0) {
                // The cursor is placed at the end of the trimmed text, and a pasted value of
                // several characters is kept whole in this one box.
                snapshotStateList.set(i, TextFieldValue.copy_3r_uNRQ$default_2((TextFieldValue) snapshotStateList.get(i), String.valueOf(TextTrimmer.trim(valueOf)), TextRangeKt.TextRange(String.valueOf(TextTrimmer.trim(valueOf)).length()), null, 4, null));
                // Focus moves forward only from boxes before the last one.
                if (i < this.length - 1) {
                    ((FocusRequester) this.focusRequesters.get(i + 1)).requestFocus();
                }
            } else {
                snapshotStateList.set(i, TextFieldValue.copy_3r_uNRQ$default_2((TextFieldValue) snapshotStateList.get(i), "", 0L, null, 6, null));
            }
            // Any empty box ends the handler here, so onComplete fires only when every box holds
            // text: with four boxes holding 1, 2, 3 and empty, typing 4 into the last one
            // completes the input.
            if (!snapshotStateList.isEmpty()) {
                Iterator it = snapshotStateList.iterator();
                while (it.hasNext()) {
                    if (((TextFieldValue) it.next()).getText().length() <= 0) {
                        return Unit.INSTANCE;
                    }
                }
            }
            String joined = ListUtils2.joinToString$default(snapshotStateList, "", null, null, new DispatchFunction1(1), 30);
            this.onComplete.invoke(joined);
        }
        return Unit.INSTANCE;
    }
}
