/*
 * Reports page views or tracks open activities, depending on the mode fixed in the constructor. In
 * mode 0, each created activity triggers a page_view analytics event, but only after the
 * agree_compliance flag in config_sp_name is true. The event carries the activity's local class
 * name and the stored user token, and is sent by a coroutine on the io application scope. In any
 * other mode, activities are pushed to ActivityStack when created, started or resumed, and removed
 * from its activities collection when destroyed. The remaining callbacks do nothing.
 */
package com.ht.hantang;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import analytics.AnalyticsEvent;
import analytics.EventCallbackBlock;
import analytics.EventConfig;
import analytics.EventContexts;
import analytics.TrackPageViewBlock;

import kotlin.jvm.internal.Intrinsics;
import com.welderex.playlet.common.base.BaseApplication;

import app.compose.ComposeHelpers;
import app.activity2.ActivityStack;
import appbase.AppScopeHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.playback.EpisodeTracker;

import java.util.Map;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    // 0：上报页面浏览事件；其他：维护Activity栈
    public final int mode;

    public ActivityLifecycleObserver(int mode) {
        this.mode = mode;
    }

    /**
     * 生命周期感知者，用于跟踪Activity的生命周期事件，特别是页面创建事件
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (mode) {
            case 0: {
                // 尝试获取用户是否已同意合规信息的状态
                SharedPreferences preferences = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                // A Boolean object is used, so a missing preferences file (null) and a stored
                // false both fail the check below, and no event is reported.
                Boolean agreed;
                if (preferences != null) {
                    // 从SharedPreferences中获取用户是否已同意合规信息的状态，若不存在则默认为false
                    agreed = preferences.getBoolean("agree_compliance", false);
                } else {
                    // 若无法获取SharedPreferences，则设置agreed为null
                    agreed = null;
                }

                // 检查用户是否已同意合规信息，若未同意则直接返回，不进行后续处理
                if (agreed != null && agreed) {
                    // 获取当前Activity的类名作为页面名称
                    String pageName = activity.getLocalClassName();
                    // 利用EpisodeTracker构建通用参数
                    Map params = EpisodeTracker.buildCommonParams();
                    // 将页面名称添加到参数Map中
                    params.put("page_name", pageName);

                    // 准备读取用户令牌
                    SharedPreferences configPreferences = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                    String token;
                    if (configPreferences != null) {
                        // 从SharedPreferences中获取用户令牌，若不存在则使用空字符串
                        token = configPreferences.getString("user_token", "");
                    } else {
                        // 若无法获取SharedPreferences，则设置token为null
                        token = null;
                    }

                    // 检查用户令牌是否为null，如果为null，则使用空字符串代替
                    String userToken = token != null ? token : "";
                    // 创建一个分析事件对象，包含用户令牌、事件类型、参数和空的其他数据
                    AnalyticsEvent event = new AnalyticsEvent(userToken, "page_view", params, null);
                    // 创建事件回调代码块和事件配置
                    EventCallbackBlock callback = new EventCallbackBlock(0, null);
                    EventConfig config = new EventConfig(2, null);
                    // 获取应用作用域，并在其中发送事件
                    CoroutineScope appScope = AppScopeHolder.ioApplicationScope;
                    // If the scope has not been assigned, the uninitialized-property exception
                    // propagates out of onActivityCreated rather than the event being dropped.
                    if (appScope != null) {
                        // 使用协程启动器在应用作用域中发送事件
                        BuildersKt.launch(appScope, EventContexts.DEFAULT, CoroutineStart.DEFAULT, new TrackPageViewBlock(event, callback, config, null));
                    } else {
                        // 如果应用作用域未初始化，则抛出异常
                        Intrinsics.throwUninitializedPropertyAccessException("ioApplicationScope");
                        // Never reached, because the call above always throws; it only ends the
                        // branch for the compiler.
                        throw null;
                    }
                }
                // Mode 0 never touches ActivityStack, so this observer does not track activities
                // in that mode.
                return;
            }
            default:
                // 记录当前Activity
                ActivityStack.push(activity);
                return;
        }
    }
    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
    @Override public final void onActivityStarted(Activity activity) {
        // The same activity is pushed on create, start and resume, so push can be called several
        // times for one activity during a single launch.
        if (mode != 0) {
            ActivityStack.push(activity);
        }
    }
    @Override public final void onActivityResumed(Activity activity) {
        if (mode != 0) {
            ActivityStack.push(activity);
        }
    }
    @Override public final void onActivityPaused(Activity activity) {
    }
    @Override public final void onActivityStopped(Activity activity) {
    }
    @Override public final void onActivityDestroyed(Activity activity) {
        // Removal matches the activity object directly in the collection, not just the top entry.
        if (mode != 0) {
            // 从Activity栈中移除已销毁的Activity
            ActivityStack.activities.remove(activity);
        }
    }

}
