/*
 * Handles key events for one cell of a multi-cell code input whose texts live in a
 * SnapshotStateList, with a parallel list of focus requesters. On a Backspace key-down it clears
 * the current cell. If the cell is not the first, it then moves focus to the previous cell and
 * places that cell's cursor after its text. It returns true for any Backspace event and false for
 * every other key, which tells Compose whether the event is consumed.
 */
package app.ui;

import android.view.KeyEvent;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BackspaceKeyHandler implements Function1 {
    /**
     * Position of this cell. Both lists are read at this index and at index-1, so they must share
     * one order and hold at least index+1 entries.
     */
    public final int index;
    public final List focusRequesters;
    public final SnapshotStateList textValues;

    public BackspaceKeyHandler(int index, SnapshotStateList snapshotStateList, List list) {
        this.textValues = snapshotStateList;
        this.index = index;
        this.focusRequesters = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object event) {
        SnapshotStateList snapshotStateList = this.textValues;
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).unbox_impl();
        V0.a_2.z(keyEvent, "keyEvent");
        int position = this.index;
        boolean isBackspace = Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(keyEvent), Key.Companion.getBackspace_EK5gGoQ());
        if (isBackspace && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Replaces the cell's text with an empty string; the other copy parameters keep their
            // defaults.
            snapshotStateList.set(position, TextFieldValue.copy_3r_uNRQ$default_2((TextFieldValue) snapshotStateList.get(position), "", 0L, null, 6, null));
            // The first cell has no previous cell, so for index 0 only the clear happens and focus
            // stays put.
            if (position > 0) {
                int previous = position - 1;
                ((FocusRequester) this.focusRequesters.get(previous)).requestFocus();
                // Keeps the previous text and sets a collapsed selection at its length. For
                // example, text "7" gives TextRange(1), so the cursor sits after the digit.
                snapshotStateList.set(previous, TextFieldValue.copy_3r_uNRQ$default_2((TextFieldValue) snapshotStateList.get(previous), ((TextFieldValue) snapshotStateList.get(previous)).getText(), TextRangeKt.TextRange(((TextFieldValue) snapshotStateList.get(previous)).getText().length()), null, 4, null));
            }
        }
        // A Backspace key-up also returns true, so it is consumed even though it changes nothing.
        return Boolean.valueOf(isBackspace);
    }
}
