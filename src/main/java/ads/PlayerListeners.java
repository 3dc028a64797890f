/*
 * Static helpers that wire an AliPlayer's info, error and state-change events to caller lambdas,
 * and toggle play or pause against a Compose state.
 */
package ads;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PlayerListeners {
   public static final ConcurrentHashMap listenerMap = new ConcurrentHashMap<>();

   public static void bindListeners(AliPlayer player, final IPlayer.OnInfoListener listener, Function0 onPrepared, Function0 onStarted, Function0 onPaused, Function1 onError, Function0 onCompleted) {
      player.setOnInfoListener(listener);
      // Each error info object is passed straight to onError.
      player.setOnErrorListener(errorInfo -> onError.invoke(errorInfo));
      // State changes go through IsSharingState, which receives the four lifecycle lambdas.
      player.setOnStateChangedListener(new IsSharingState(onPrepared, onStarted, onPaused, onCompleted));
   }

   public static void togglePlayPause(AliPlayer player, MutableState isPaused) {
      Intrinsics.checkNotNull(isPaused, "isPaused");
      // isPaused is both read and written here, so it must match the player's real state. True
      // starts playback and flips the state to false; false pauses and flips it to true.
      if ((Boolean)isPaused.getValue()) {
         player.start();
         isPaused.setValue(Boolean.FALSE);
      } else {
         player.pause();
         isPaused.setValue(Boolean.TRUE);
      }

   }
}
