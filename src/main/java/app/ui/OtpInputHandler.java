/*
 * Handles an edit to one cell of a multi-cell verification-code input built from Compose text
 * fields. Each instance is bound to one cell index and shares the codeStates and focusRequesters
 * lists with the handlers of the other cells, so one handler can write into later cells and move
 * focus between them. A single typed character fills the cell and moves focus to the next one,
 * while longer text is spread across this cell and those after it. Once no cell is empty, the
 * joined code is passed to onCodeComplete.
 */
package app.ui;

import android.text.TextUtils;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import com.ht.hantang.view.InputVerCodeActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.UiCallbackLambda;

import kotlin.jvm.internal.Intrinsics;
import app.text.StringUtils;
import collections.ListUtils2;
import kotlin.Unit;
public final class OtpInputHandler implements Function1 {
    /**
     * Holds one TextFieldValue per cell. codeStates and focusRequesters are read with the same
     * indices, so both need at least codeLength entries.
     */
    public final SnapshotStateList codeStates;
    public final int index;
    public final InputVerCodeActivity inputActivity;
    public final List focusRequesters;
    /**
     * The number of cells. It bounds how much pasted text is kept and which cell is the last focus
     * target.
     */
    public final int codeLength;
    public final Function1 onCodeComplete;

    public OtpInputHandler(SnapshotStateList codeStates, int index, InputVerCodeActivity activity, List focusRequesters, int codeLength, Function1 onCodeComplete) {
        this.codeStates = codeStates;
        this.index = index;
        this.inputActivity = activity;
        this.focusRequesters = focusRequesters;
        this.codeLength = codeLength;
        this.onCodeComplete = onCodeComplete;
    }

    @Override
    public final Object invoke(Object invoke) {
        TextFieldValue it = (TextFieldValue) invoke;
        int stability = InputVerCodeActivity.$stable;
        Intrinsics.checkNotNullParameter(it, "newValue");
        // Only a real text change is handled: a selection-only change leaves the text equal and
        // returns without writing anything. When the new text is empty, nothing is written either,
        // so the cell keeps its previous value.
        if (!TextUtils.equals(((TextFieldValue) this.codeStates.get(this.index)).getText(), it.getText())) {
            if (it.getText().length() > 0) {
                // The text is trimmed before the branch is chosen, so " 5" counts as one character
                // and input made only of whitespace reaches the clearing branch below.
                String verCode = String.valueOf(StringUtils.trim(it.getText()));
                InputVerCodeActivity inputVerCodeActivity = this.inputActivity;
                inputVerCodeActivity.getClass();
                int possibleDestIndex = this.index + 1;
                Intrinsics.checkNotNullParameter("[" + possibleDestIndex + "] = " + verCode, "msg");
                if (String.valueOf(verCode).length() > 1) {
                    // Keeps only the tail that fits from this cell to the end. Example: codeLength
                    // 6, index 2 and pasted "123456" give takeLast(4) = "3456", which is written
                    // one character per cell into cells 2 to 5.
                    String lastSrc = StringUtils.takeLast(this.codeLength - this.index, verCode);
                    // Pasted text: spread its characters over this and the following cells
                    for (int srcStartIndex = 0; srcStartIndex < lastSrc.length(); srcStartIndex++) {
                        char last = lastSrc.charAt(srcStartIndex);
                        int destIndex = srcStartIndex + this.index;
                        if (destIndex < this.codeLength) {
                            // Each cell receives a single character, with its selection placed at
                            // the length of the whole trimmed paste.
                            this.codeStates.set(destIndex, TextFieldValue.copy_3r_uNRQ$default_2(((TextFieldValue) this.codeStates.get(destIndex)), String.valueOf(last), TextRangeKt.TextRange(String.valueOf(StringUtils.trim(verCode)).length()), null, 4, null));
                        }
                    }
                    // With the example above, min(4 + 2, 5) = 5, the last cell. The min keeps the
                    // focus index inside focusRequesters when the paste reaches the end.
                    int lastIndex = Math.min(lastSrc.length() + this.index, this.codeLength - 1);
                    Intrinsics.checkNotNullParameter("lastIndex = " + lastIndex, "msg");
                    ((FocusRequester) this.focusRequesters.get(lastIndex)).requestFocus();
                } else if (verCode.length() > 0) {
                    // A single character is stored with the cursor after it. Focus then moves to
                    // index + 1 unless this is the last cell, codeLength - 1, where focus stays
                    // put.
                    this.codeStates.set(this.index, TextFieldValue.copy_3r_uNRQ$default_2(((TextFieldValue) this.codeStates.get(this.index)), String.valueOf(StringUtils.trim(verCode)), TextRangeKt.TextRange(String.valueOf(StringUtils.trim(verCode)).length()), null, 4, null));
                    if (this.index < this.codeLength - 1) {
                        Intrinsics.checkNotNullParameter("index + 1 = " + possibleDestIndex, "msg");
                        ((FocusRequester) this.focusRequesters.get(possibleDestIndex)).requestFocus();
                    }
                } else {
                    // Reached only for whitespace-only text: the cell is reset to empty text with
                    // the cursor at 0.
                    this.codeStates.set(this.index, TextFieldValue.copy_3r_uNRQ$default_2(((TextFieldValue) this.codeStates.get(this.index)), "", 0L, null, 6, null));
                }
                // Only report the code once every cell holds a character
                if (!codeStates.isEmpty()) {
                    Iterator it2 = codeStates.iterator();
                    while (it2.hasNext()) {
                        if (((TextFieldValue) it2.next()).getText().length() <= 0) {
                            return Unit.INSTANCE;
                        }
                    }
                }
                // Reached only when every cell holds text, or when codeStates is empty, in which
                // case the loop above never runs. The cells are joined with no separator after
                // each is mapped by UiCallbackLambda(14).
                this.onCodeComplete.invoke(ListUtils2.joinToString(codeStates, "", null, null, new UiCallbackLambda(14), 30));
            }
        }
        return Unit.INSTANCE;
    }
}
