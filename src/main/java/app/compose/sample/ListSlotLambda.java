/*
 * Repeats one of two CommonCompose calls depending on classId: TitleTabItemType1 for 0 and 1, and
 * AlphaTextBox for anything else. The content and callback fields are shared by both forms. They
 * hold a List and a Function4 for the tab item, or a String and a Function0 for the text box, and
 * invoke casts them back according to classId.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ListSlotLambda implements Function2 {
    public final int classId;
    public final int changed;
    public final int defaults;
    public final Object content;
    public final int index;
    public final float size;
    public final Function callback;
    public final Modifier modifier;

    /**
     * The caller chooses classId here and must pass 0 or 1. Any other value sends invoke to the
     * AlphaTextBox branch, where casting the stored List to String throws ClassCastException.
     */
    public ListSlotLambda(int index, List items, float size, Modifier modifier, Function4 itemContent, int changed, int defaults, int classId) {
        this.classId = classId;
        this.index = index;
        this.content = items;
        this.size = size;
        this.modifier = modifier;
        this.callback = itemContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes classId at 2, so invoke always takes the default branch and calls AlphaTextBox.
     */
    public ListSlotLambda(Modifier modifier, String text, int index, float size, Function0 onClick, int changed, int defaults) {
        this.classId = 2;
        this.modifier = modifier;
        this.content = text;
        this.index = index;
        this.size = size;
        this.callback = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changed;
        Function callback = this.callback;
        Object content = this.content;
        switch (this.classId) {
            // Cases 0 and 1 make the same call. Index, size and modifier come from their own
            // fields; the list and item content come from the shared slots.
            case 0: {
                List list = (List) content;
                Function4 itemContent = (Function4) callback;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                CommonCompose.TitleTabItemType1(this.index, list, this.size, this.modifier, itemContent, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaults);
                return unit;
            }
            case 1: {
                List list = (List) content;
                Function4 itemContent = (Function4) callback;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                CommonCompose.TitleTabItemType1(this.index, list, this.size, this.modifier, itemContent, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaults);
                return unit;
            }
            default: {
                String text = (String) content;
                Function0 onClick = (Function0) callback;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Change flags get bit 0 and updateChangedFlags as in the other branches, and the
                // defaults mask goes through unchanged.
                CommonCompose.AlphaTextBox(this.modifier, text, this.index, this.size, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaults);
                return unit;
            }
        }
    }
}
