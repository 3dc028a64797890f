/*
 * Ends a picture-in-picture subscription when its effect leaves composition. The stored listener
 * must be the same instance that was registered on the activity, because removal matches that
 * object.
 */
package com.ht.hantang.page

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer

class PipModeDisposable(val activity: ComponentActivity, listener: Consumer<PictureInPictureModeChangedInfo>) : DisposableEffectResult {
  private val listener: Consumer<PictureInPictureModeChangedInfo> = listener
  override fun dispose() {
    activity.removeOnPictureInPictureModeChangedListener(listener)
  }
}
