/*
 * Handles key events for one field in a row of text fields. A Backspace press empties this field
 * and, unless it is the first, moves focus and the cursor to the field before it. fields and
 * focusRequesters are read with the same index, so position n in one matches position n in the
 * other.
 */
package app.compose.sample;

import android.view.KeyEvent;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

// ============ BackspaceKeyHandler ============
/**
 * 处理器 - 退格键监听
 */
public final class BackspaceKeyHandler implements Function1 {
    public final SnapshotStateList fields;
    public final int index;
    public final List focusRequesters;

    public BackspaceKeyHandler(int index, SnapshotStateList snapshotStateList, List list) {
        this.fields = snapshotStateList;
        this.index = index;
        this.focusRequesters = list;
    }

    @Override
    public Object invoke(Object obj) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        Intrinsics.checkNotNullParameter(keyEvent, "keyEvent");
        int index = this.index;
        // Only the key-down action counts, so a Backspace release falls through and returns false,
        // leaving the event to other handlers.
        if (Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(keyEvent), Key.Companion.getBackspace_EK5gGoQ()) && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // The text is replaced by an empty string, and the remaining copy arguments are left
            // at their defaults.
            fields.set(index, TextFieldValue.copy_3r_uNRQ$default_2((TextFieldValue)fields.get(index), "", 0L, null, 6, null));
            if (index > 0) {
                // Move focus to the previous field and put the cursor at its end
                int n = index - 1;
                ((FocusRequester)this.focusRequesters.get(n)).requestFocus();
                // Keeps the previous field's text and places a collapsed selection at its length.
                // For example, text "37" gives TextRange(2), so the cursor sits after the last
                // character.
                fields.set(n, TextFieldValue.copy_3r_uNRQ$default_2((TextFieldValue)fields.get(n), ((TextFieldValue)fields.get(n)).getText(), TextRangeKt.TextRange(((TextFieldValue)fields.get(n)).getText().length()), null, 4, null));
            }
            // Returning true marks the Backspace press as consumed, including at index 0, where
            // only the clearing happens.
            return true;
        } else {
            return false;
        }
    }
}
