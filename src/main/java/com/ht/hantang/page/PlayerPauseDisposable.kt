/*
 * Pauses the given AliPlayer, without releasing it, when the owning effect leaves composition.
 */
package com.ht.hantang.page

import androidx.compose.runtime.DisposableEffectResult
import com.aliyun.player.AliPlayer

class PlayerPauseDisposable(val player: AliPlayer) : DisposableEffectResult {
  override fun dispose() {
    player.pause()
  }
}
