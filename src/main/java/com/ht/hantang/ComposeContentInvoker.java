/*
 * Re-runs one of thirteen composable functions when called with a Composer. The int code picks the
 * target, and instance is cast to the type that target needs. The stored changed bitmask is ORed
 * with 1 and passed through RecomposeScopeImplKt.updateChangedFlags before each call. Every branch
 * returns Unit.INSTANCE, and the second argument is ignored. If code and the instance's runtime
 * type do not match, invoke throws ClassCastException.
 */
package com.ht.hantang;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ht.hantang.view.InputVerCodeActivity;
import com.ht.hantang.view.LogoutActivity;
import com.ht.hantang.view.welvomex.WelvoMexActivity;
import com.ht.hantang.view.welvomex.WelvoMexCloseActivity;
import com.ht.hantang.view.welvomex.WelvoMexConfirmPwActivity;
import com.ht.hantang.view.welvomex.WelvoMexDetailsActivity;
import com.ht.hantang.view.welvomex.WelvoMexSetPwActivity;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.UserInfo;
import com.welderex.playlet.common.entity.VideoBean;

import app.ui.PlayDetailsComposables;
import app.compose.sample.TextTipDialog;
import app.ui.main.MinePageKt;
import kotlin.Unit;
import app.ui.shortdetails.RankingsPageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentInvoker implements Function2 {
    // 分支编号，决定调用哪个Composable函数
    public final int code;

    /**
     * Either a receiver or the first argument, depending on code: for example, code 1 needs a
     * UserInfo, code 3 a VideoBean and code 6 a Function0.
     */
    public final Object instance;

    /**
     * Never modified, so every invocation derives the same flags from it.
     */
    public final int changed;
    // 构造一个ComposeContentInvoker对象，保存目标对象、重组标记和分支编号。
    public ComposeContentInvoker(Object instance, int changed, int code) {
        this.code = code;
        this.instance = instance;
        this.changed = changed;
    }

    /**
     * p0 must be a Composer. p1 is never read.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        // 根据分支编号调用对应的Composable函数
        Object result;
        switch (code) {
            case 0: {
                SplashActivity activity = (SplashActivity) this.instance;
                Composer composer = (Composer) p0;
                // For example, changed = 0x04 becomes 0x05 after the OR, and that value then goes
                // through updateChangedFlags.
                activity.welcomeBackground(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x01));
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                Object target = this.instance;
                Composer composer = (Composer) p0;
                // Codes 1, 2, 3 and 6 pass instance as an argument to a top-level composable,
                // while the other codes call a method on instance itself.
                MinePageKt.SuccessContainer((UserInfo) target, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x01));
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                Object target = this.instance;
                Composer composer = (Composer) p0;
                MinePageKt.HistoryContainer((BaseListBean) target, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x01));
                result = Unit.INSTANCE;
                break;
            }
            case 3: {
                Object target = this.instance;
                Composer composer = (Composer) p0;
                RankingsPageKt.rankItem((VideoBean) target, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x01));
                result = Unit.INSTANCE;
                break;
            }
            case 4: {
                Object target = this.instance;
                Composer composer = (Composer) p0;
                ((InputVerCodeActivity) target).InputPhonePage(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x01));
                result = Unit.INSTANCE;
                break;
            }
            case 5: {
                Object target = this.instance;
                Composer composer = (Composer) p0;
                ((LogoutActivity) target).Page(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x01));
                result = Unit.INSTANCE;
                break;
            }
            case 6: {
                Object target = this.instance;
                Composer composer = (Composer) p0;
                // The Function0 is passed on unchanged for storyLineBtn to use.
                PlayDetailsComposables.storyLineBtn((Function0) target, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x01));
                result = Unit.INSTANCE;
                break;
            }
            case 7: {
                Object target = this.instance;
                Composer composer = (Composer) p0;
                ((TextTipDialog) target).Content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x01));
                result = Unit.INSTANCE;
                break;
            }
            case 8: {
                Object target = this.instance;
                Composer composer = (Composer) p0;
                ((WelvoMexActivity) target).ContainerPage(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x01));
                result = Unit.INSTANCE;
                break;
            }
            case 9: {
                Object target = this.instance;
                Composer composer = (Composer) p0;
                WelvoMexCloseActivity activity = (WelvoMexCloseActivity) target;
                activity.containerPage(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x01));
                result = Unit.INSTANCE;
                break;
            }
            case 10: {
                Object target = this.instance;
                Composer composer = (Composer) p0;
                ((WelvoMexConfirmPwActivity) target).containerPage(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x01));
                result = Unit.INSTANCE;
                break;
            }
            case 11: {
                Object target = this.instance;
                Composer composer = (Composer) p0;
                ((WelvoMexDetailsActivity) target).containerPage(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x01));
                result = Unit.INSTANCE;
                break;
            }
            // Every code outside 0 to 11, including negative ones, treats instance as
            // WelvoMexSetPwActivity.
            default: {
                Object target = this.instance;
                Composer composer = (Composer) p0;
                ((WelvoMexSetPwActivity) target).Page(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x01));
                result = Unit.INSTANCE;
                break;
            }
        }
        // The result is always Unit.INSTANCE whichever branch ran.
        return result;
    }
}
