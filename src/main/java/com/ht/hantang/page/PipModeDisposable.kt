package com.ht.hantang.page

import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer
import androidx.fragment.app.b_2

/**
 * Removal only works with the same listener instance that was added, so that instance is kept
 * here.
 */
class PipModeDisposable(val activity: ComponentActivity, listener: b_2) : DisposableEffectResult {
  private val listener: Consumer<PictureInPictureModeChangedInfo> = listener
  override fun dispose() {
    activity.removeOnPictureInPictureModeChangedListener(listener)
  }
}
