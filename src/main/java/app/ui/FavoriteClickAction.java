/*
 * Handles the favourite ("chase") toggle on a playing episode. Without a stored user token it
 * opens the login screen and changes nothing. Otherwise it launches SaveChaseTask with the
 * inverted chase value and writes that same inverted value to the episode and, when present, to
 * the list bean.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import app.prefs.PreferenceUtils;
import app.viewmodel.SaveChaseTask;
import com.ht.hantang.view.LoginActivity;
import com.ht.hantang.viewmodel.PlayViewModel;
import com.welderex.playlet.common.base.BaseApplication;
import com.welderex.playlet.common.base.BaseViewModel;
import com.welderex.playlet.common.entity.BaseListBean;
import com.welderex.playlet.common.entity.EpisodeBean;

import kotlin.jvm.functions.Function0;

public final class FavoriteClickAction implements Function0 {
    public final Context context;
    public final PlayViewModel playViewModel;
    public final MutableState chaseState;
    public final EpisodeBean episode;
    public final BaseListBean list;

    public FavoriteClickAction(Context context, PlayViewModel playViewModel, MutableState chaseState, EpisodeBean episode, BaseListBean list) {
        this.context = context;
        this.playViewModel = playViewModel;
        this.chaseState = chaseState;
        this.episode = episode;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        V0.a_2.z(context, "context");

        // The token is read from the same "config_sp_name" preferences as the other screens, under
        // "user_token".
        SharedPreferences preferences = PreferenceUtils.getSharedPreferences(BaseApplication.Companion, "config_sp_name", 0);
        String token = preferences != null ? preferences.getString("user_token", "") : null;

        // Login is required when the token is null or the D3.o_2.a0 check on it holds; only then
        // does the early return below run.
        boolean valid = token == null || D3.o_2.a0(token);
        boolean isAuthenticated = !valid;
        
        if (isAuthenticated) {
        }else {
            LoginActivity.Companion.start(context);
            return kotlin.Unit.INSTANCE;
        }

        MutableState chase= chaseState;
        
        {
            // Example: chaseState holds true, so the save task is launched with false for this
            // videoId and episode number.
            boolean newFavoriteState = !(Boolean) chase.getValue();
            PlayViewModel playViewModel = this.playViewModel;
            EpisodeBean bean = episode;
            int videoId = bean.videoId;
            int episodeNo = bean.getEpisodeNo();
            playViewModel.getClass();
            // The save runs in the view model's coroutine; the local beans below are updated at
            // once, without waiting for it to finish.
            BaseViewModel.launch(playViewModel, playViewModel, new SaveChaseTask(playViewModel, newFavoriteState, videoId, episodeNo, null));
            
            {
                // chaseState is only read here, never written, so each of these three reads yields
                // the same inverted value.
                boolean state = !(Boolean) chase.getValue();
                episode.setChase(state);
                BaseListBean callback = list;
                
                // A null list is allowed; only the episode is updated in that case.
                if (callback == null) {
                } else {
                    state = !(Boolean) chase.getValue();
                    callback.setChase(state);
                }
            }
        }
        
        return kotlin.Unit.INSTANCE;
    }

}
