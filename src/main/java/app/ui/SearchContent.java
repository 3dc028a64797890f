/*
 * Restart callback for two search-screen composables, chosen by which constructor was used. The
 * text-query constructor sets mode 0 and re-invokes searchResultContainer. The state-based
 * constructor sets mode 1 and re-invokes findPageContainer. query and data are typed Object so
 * both argument sets fit, and invoke casts them back according to mode.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.ht.hantang.view.SearchActivity;
import com.ht.hantang.viewmodel.SearchViewModel;

import app.common.ActivityTag;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SearchContent implements Function2<Composer, Integer, kotlin.Unit> {
    public final int mode;

    public final SearchActivity activity;

    /**
     * Holds a String in mode 0 and a MutableState in mode 1.
     */
    public final Object query;

    /**
     * Holds a SearchViewModel in mode 0 and a SnapshotStateList in mode 1.
     */
    public final Object data;
    public final List items;

    /**
     * These are the changed bits from the calling composable; invoke adds bit 1 so the callee runs
     * on restart instead of skipping.
     */
    public final int changedFlags;

    // 构造函数 1：第二个参数是 String
    public SearchContent(SearchActivity activity, String query,
                  List items, SearchViewModel data, int changedFlags) {
        this.mode = 0;
        this.activity = activity;
        this.query = query;
        this.items = items;
        this.data = data;
        this.changedFlags = changedFlags;
    }

    // 构造函数 2：第二个参数是 MutableState
    public SearchContent(SearchActivity activity, MutableState query,
                  SnapshotStateList data, List items, int changedFlags) {
        this.mode = 1;
        this.activity = activity;
        this.query = query;
        this.data = data;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    public kotlin.Unit invoke(Composer composer, Integer changed) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {

            case 0:
                String keyword = (String) this.query;
                SearchViewModel viewModel = (SearchViewModel) this.data;
                changed.getClass();
                ActivityTag paging = SearchActivity.Companion;
                activity.searchResultContainer(keyword, items, viewModel, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x01)) ;
                break;
            // Any mode other than 0 is handled as the state-based form; only the two constructors
            // set mode, so it is always 0 or 1.
            default:
                MutableState state = (MutableState) this.query;
                SnapshotStateList list = (SnapshotStateList) this.data;
                changed.getClass();
                paging = SearchActivity.Companion;
                activity.findPageContainer(state, list, items, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x01)) ;
                break;
        }
        return unit;
    }

}
