/*
 * Configures an AliPlayer for a URL and prepares it: data source, fill scaling when toward is "v",
 * global speed, autoplay and an accurate start position.
 */
package ads;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.ht.hantang.MyApplication;

public abstract class PlayerSetup {
   public static void setupPlayer(AliPlayer player, String playerUrl, long startTime, String toward, boolean autoPlay) {
      Intrinsics.checkNotNull(playerUrl, "playerUrl");
      Intrinsics.checkNotNull(toward, "toward");
      UrlSource uriSource = new UrlSource();
      uriSource.setUri(playerUrl);
      player.setDataSource(uriSource);
      if (TextUtils.equals(toward, "v")) {
         player.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);
      }

      // Speed is read from MyApplication.curGlobalSpeed, so each newly set-up player starts at the
      // current global speed.
      player.setSpeed(MyApplication.curGlobalSpeed.getFloatValue());
      player.setAutoPlay(autoPlay);
      Intrinsics.checkNotNull("autoPlay = " + autoPlay + ",startTime = " + startTime, "msg");
      // The start time is set before prepare() so that playback begins at that position.
      player.setStartTime(startTime, IPlayer.SeekMode.Accurate);
      player.prepare();
   }
}
