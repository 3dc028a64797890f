/*
 * A click handler shared by two player screens. actionType 0 casts the host to
 * AIVideoDetailsActivity and any other value casts it to InteractiveDramaActivity; both then run
 * the same three-way decision. If that activity's player is not ready, the click registers the
 * activity's playerListener under its player key in PlayerListeners. Otherwise the toggle state is
 * set to 3 when the user is not logged in, and to 0 when they are.
 */
package app.ui;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import ads.PlayerListeners;

import com.ht.hantang.view.AIVideoDetailsActivity;
import com.ht.hantang.view.InteractiveDramaActivity;

import java.util.concurrent.ConcurrentHashMap;

public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Must match the host's real type; a mismatch makes onClick throw ClassCastException.
     */
    public final int actionType;
    public final ComponentActivity hostActivity;
    public final MutableIntState toggleState;
    /**
     * Read as a Boolean and unboxed, so a null value would throw NullPointerException.
     */
    public final State isLoggedIn;

    public ScreenClickListener(ComponentActivity hostActivity, State isLoggedIn, MutableIntState toggleState, int actionType) {
        this.actionType = actionType;
        this.hostActivity = hostActivity;
        this.isLoggedIn = isLoggedIn;
        this.toggleState = toggleState;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        MutableIntState toggleState = this.toggleState;

        State isLoggedIn = this.isLoggedIn;
        ComponentActivity hostActivity = this.hostActivity;
        switch (actionType) {
            case 0:
                {
                    AIVideoDetailsActivity activity = (AIVideoDetailsActivity) hostActivity;
                    // Readiness is checked before login, so the login state is consulted only once
                    // the player is ready. Example: ready true and logged in false sets the toggle
                    // to 3.
                    if (!(Boolean) activity.playerReady.getValue()) {
                        ConcurrentHashMap listeners = PlayerListeners.listeners;
                        // addListener is called again on every click while the player is not
                        // ready, each time with the same key and listener.
                        PlayerListeners.addListener(activity.getPlayerKey(), activity.playerListener);
                    } else if (!(Boolean) isLoggedIn.getValue()) {
                        toggleState.setIntValue(3);
                    } else {
                        toggleState.setIntValue(0);
                    }
                    return;
                }
            default:
                {
                    InteractiveDramaActivity activity = (InteractiveDramaActivity) hostActivity;
                    if (!(Boolean) activity.playerReady.getValue()) {
                        ConcurrentHashMap listeners = PlayerListeners.listeners;
                        PlayerListeners.addListener(activity.getPlayerKey(), activity.playerListener);
                    } else if (!(Boolean) isLoggedIn.getValue()) {
                        toggleState.setIntValue(3);
                    } else {
                        toggleState.setIntValue(0);
                    }
                    return;
                }
        }
    }
}
