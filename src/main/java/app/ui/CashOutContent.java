/*
 * Restart callback that re-invokes one of four composable functions with the arguments captured at
 * construction, chosen by kind. Kinds 0 and 1 call search-screen functions, kind 2 calls the
 * cash-out container, and any other kind calls CommonCompose.VipAdDialog. The three Object slots
 * are cast back to the target's parameter types, so a kind paired with the wrong argument set
 * fails with ClassCastException when invoke runs.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ht.hantang.view.SearchActivity;
import com.ht.hantang.view.cashout.CashOutActivity;
import com.welderex.playlet.common.entity.UserInfo;
import com.welderex.playlet.common.entity.VideoBean;

import app.common.ActivityTag;

import app.compose.sample.CommonCompose;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CashOutContent implements Function2<Composer, Integer, kotlin.Unit> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * These are the changed bits captured from the calling composable; invoke adds bit 1 before
     * forwarding them.
     */
    public final int changedFlags;

    /**
     * This is the general constructor: kind selects the target, and first to third must match that
     * target's arguments in order.
     */
    public CashOutContent(Object first, Object second, Object third, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    // 构造函数 2：4 个参数（activity, uiModels, userInfo, changedFlags）
    public CashOutContent(CashOutActivity activity, List uiModels, UserInfo userInfo, int changedFlags) {
        // This constructor stores userInfo in second and uiModels in third, and case 2 swaps them
        // back when it calls AllContainer.
        this.kind = 2;
        this.first = activity;
        this.second = userInfo;
        this.third = uiModels;
        this.changedFlags = changedFlags;
    }

    public kotlin.Unit invoke(Composer composer, Integer integer) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object targetActivity, pageList, userState;
        int keyFlags;

        switch (kind) {
            case 0:

            // For kind 0, first is the activity, second is the search text and third is the result
            // list.
            targetActivity = this.first;
            pageList = this.second;
            userState = this.third;
            // keyFlags | 0x01 sets the force bit, so the callee recomposes instead of skipping on
            // this restart.
            keyFlags = this.changedFlags;
            integer.getClass();
            ActivityTag searchCompanion = SearchActivity.defaultPaging;
            ((SearchActivity) targetActivity).searchEmptyContainer((String) pageList, (List) userState, composer, RecomposeScopeImplKt.updateChangedFlags(keyFlags | 0x01));
            break;

            case 1:
                // Kind 1 uses the same layout as kind 0, except that third is a single video
                // entry.
                targetActivity = this.first;
                pageList = this.second;
                userState = this.third;
                keyFlags = this.changedFlags;
                integer.getClass();
                searchCompanion = SearchActivity.defaultPaging;
                ((SearchActivity) targetActivity).searchResultItem((String) pageList,(VideoBean) userState, composer, RecomposeScopeImplKt.updateChangedFlags(keyFlags | 0x01));
                break;

            case 2:
                targetActivity = this.first;
                pageList = this.third;
                userState = this.second;
                keyFlags = this.changedFlags;
                integer.getClass();
                ActivityTag cashOutCompanion = CashOutActivity.Companion;
                ((CashOutActivity) targetActivity).AllContainer((List) pageList,(UserInfo) userState, composer, RecomposeScopeImplKt.updateChangedFlags(keyFlags | 0x01));
                break;

            default:
                // For any other kind, first is the dialog's visibility state, and second and third
                // are its two callbacks.
                targetActivity = this.first;
                pageList = this.second;
                userState = this.third;
                keyFlags = this.changedFlags;
                integer.getClass();
                CommonCompose.VipAdDialog(
                        (MutableState) targetActivity,
                        (Function0) pageList,
                        (Function0) userState,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(keyFlags | 0x01)
                );

            break;
        }

        return unit;
    }
}
