/*
 * Handles a tap on an interactive-drama choice node. It logs an "interactive_choose_node"
 * analytics event on the IO application scope and marks the tapped index in stepState right away.
 * Half a second later it posts a ChooseNodeReset to apply the chosen node. The event reads the
 * activity's next node id before that reset overwrites it, so the event records the node that was
 * in place when the user tapped.
 */
package app.ui;

import java.util.Map;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableIntState;

import analytics.EventConfig;
import analytics.EventCallbackBlock;
import analytics.AnalyticsEvent;
import analytics.EventContexts;
import analytics.TrackPageViewBlock;
import app.playback.EpisodeTracker;
import app.compose.ComposeHelpers;
import appbase.AppScopeHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.util.MainHandler;
import com.ht.hantang.view.InteractiveDramaActivity;
import com.welderex.playlet.common.base.BaseApplication;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.jvm.functions.Function0;

public final class ChooseNodeClick implements Function0 {
    public final InteractiveDramaActivity activity;
    public final int index;
    public final EpisodeBean bean;
    public final MutableIntState stepState;

    public ChooseNodeClick(InteractiveDramaActivity activity, int index, EpisodeBean bean, MutableIntState stepState) {
        this.activity = activity;
        this.index = index;
        this.bean = bean;
        this.stepState = stepState;
    }

    @Override
    public final Object invoke() {
        // The fields are final and set only in the constructor, so repeated invocations report the
        // same index and bean.
        InteractiveDramaActivity activity = this.activity;

        {
            // With no current episode, no event is sent, but the step index and the delayed reset
            // still run.
            EpisodeBean currentEpisode = activity.getCurrentEpisode();
            if (currentEpisode != null) {
                // Example: if getNextNodeId() is "A" and the bean's node is "B", the event carries
                // played_node=A and choose_node=B. Then, 500 ms later, ChooseNodeReset sets the
                // next node id to B.
                String playedNode = activity.getNextNodeId();
                String chooseNode = bean.getNodeId();
                // Either node id being null throws NullPointerException here, before the step
                // index or the reset is touched.
                Intrinsics.checkNotNullParameter(playedNode, "playedNode");
                Intrinsics.checkNotNullParameter(chooseNode, "chooseNode");
                Map params = EpisodeTracker.buildEpisodeParams(currentEpisode);
                params.put("played_node", playedNode);
                params.put("choose_node", chooseNode);
                SharedPreferences preferences = ComposeHelpers.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
                // The token becomes an empty string when the preferences are unavailable or hold
                // no "user_token", so the event is still built.
                String token = preferences != null ? preferences.getString("user_token", "") : null;
                if (token == null) {
                    token = "";
                }
                AnalyticsEvent request = new AnalyticsEvent(token, "interactive_choose_node", params, null);
                EventCallbackBlock onResponse = new EventCallbackBlock(0, null);
                EventConfig onFailure = new EventConfig(2, null);
                CoroutineScope ioApplicationScope = AppScopeHolder.ioApplicationScope;
                // The application scope is a late-initialised property; reading it before it is
                // set throws instead of launching.
                if (ioApplicationScope == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ioApplicationScope");
                    throw null;
                }
                // The launch is fire-and-forget: invoke returns without waiting for the event to
                // be delivered or to fail.
                BuildersKt.launch(ioApplicationScope, EventContexts.DEFAULT, CoroutineStart.DEFAULT, new TrackPageViewBlock(request, onResponse, onFailure, null));
            }
        }

        // This runs even when the analytics block was skipped, so the UI reflects the choice at
        // once.
        stepState.setIntValue(index);

        ChooseNodeReset chooseNodeReset = new ChooseNodeReset(activity, bean);

        Runnable runnable = chooseNodeReset::invoke;

        // For this 500 ms window the activity keeps its old node state; the posted reset then
        // applies the bean.
        long delayMillis = 500;
        MainHandler.handler.postDelayed(runnable, delayMillis);
        return kotlin.Unit.INSTANCE;
    }
}
