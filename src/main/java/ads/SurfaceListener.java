/*
 * Binds an AliPlayer's video output to a TextureView. It attaches a new Surface when the texture
 * becomes available, detaches it on destroy, and notifies the player on resize.
 */
package ads;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import kotlin.jvm.internal.Intrinsics;
import com.aliyun.player.AliPlayer;

public final class SurfaceListener implements TextureView.SurfaceTextureListener {
   public final AliPlayer player;

   public SurfaceListener(final AliPlayer player) {
      this.player = player;
   }

   @Override
   public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
      Intrinsics.checkNotNull(surface, "surface");
      this.player.setSurface(new Surface(surface));
   }

   @Override
   public final boolean onSurfaceTextureDestroyed(SurfaceTexture p0) {
      Intrinsics.checkNotNull(p0, "p0");
      this.player.setSurface(null);
      // Returning false tells the TextureView that the listener takes over releasing the
      // SurfaceTexture, so the view does not release it.
      return false;
   }

   @Override
   public final void onSurfaceTextureSizeChanged(SurfaceTexture p0, int p1, int p2) {
      Intrinsics.checkNotNull(p0, "p0");
      this.player.surfaceChanged();
   }

   @Override
   public final void onSurfaceTextureUpdated(SurfaceTexture p0) {
      Intrinsics.checkNotNull(p0, "p0");
   }
}
