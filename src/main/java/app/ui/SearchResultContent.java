/*
 * Restart callback that re-invokes searchResultListContainer with the query, expansion flag,
 * items, click handler and changed bits captured at construction.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ht.hantang.view.SearchActivity;

import app.common.ActivityTag;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchResultContent implements Function2<Composer, Integer, kotlin.Unit> {
    public final SearchActivity activity;
    public final String query;
    public final boolean expanded;
    public final List items;
    public final Function0 onClick;
    public final int changedFlags;

    // 主构造函数
    public SearchResultContent(SearchActivity activity, String query, boolean expanded,
                        List items, Function0 onClick, int changedFlags) {
        this.activity = activity;
        this.query = query;
        this.expanded = expanded;
        this.items = items;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    public kotlin.Unit invoke(Composer composer, Integer integer) {
        // Unboxing throws NullPointerException if invoke receives a null integer.
        integer.intValue();
        ActivityTag defaultPaging = SearchActivity.Companion;

        // changedFlags | 1 sets the lowest bit, which forces the callee to recompose instead of
        // skipping. For example, captured flags 6 become 7 before updateChangedFlags processes
        // them.
        activity.searchResultListContainer(query, expanded, items, onClick, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));

        return kotlin.Unit.INSTANCE;
    }


}
