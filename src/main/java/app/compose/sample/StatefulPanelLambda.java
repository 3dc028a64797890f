/*
 * Captures one CommonCompose.MySearchContainer call and reissues it with the composer handed to
 * invoke. The captured arguments are the modifier, search text state, history flag, item list,
 * three colours, search and item-click callbacks, and flags.
 */
package app.compose.sample;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatefulPanelLambda implements Function2 {
    public final Modifier modifier;
    /**
     * searchText is held by reference, so every repeated call receives the same state object the
     * caller created, and changes to it are visible across runs.
     */
    public final MutableState searchText;
    public final boolean showHistory;
    public final List items;
    public final long textColor;
    public final long backgroundColor;
    public final long hintColor;
    public final Function1 onSearch;
    public final Function1 onItemClick;
    public final int changed;
    public final int defaults;

    public StatefulPanelLambda(Modifier modifier, MutableState searchText, boolean showHistory, List items, long textColor, long backgroundColor, long hintColor, Function1 onSearch, Function1 onItemClick, int changed, int defaults) {
        this.modifier = modifier;
        this.searchText = searchText;
        this.showHistory = showHistory;
        this.items = items;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.hintColor = hintColor;
        this.onSearch = onSearch;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 is set on the stored change flags before updateChangedFlags, and the defaults mask
        // goes through as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CommonCompose.MySearchContainer(this.modifier, this.searchText, this.showHistory, this.items, this.textColor, this.backgroundColor, this.hintColor, this.onSearch, this.onItemClick, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
