/*
 * When its effect leaves composition, starts an asynchronous release of the player and unregisters
 * its lifecycle observer, so later lifecycle events of the owner no longer reach that observer.
 */
package com.ht.hantang.page

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.aliyun.player.AliPlayer
import app.ui.main.PlayerLifecycleObserver

class PlayerReleaseDisposable(
  val player: AliPlayer,
  val owner: LifecycleOwner,
  observer: PlayerLifecycleObserver
) : DisposableEffectResult {
  private val observer: LifecycleEventObserver = observer
  override fun dispose() {
    player.releaseAsync()
    owner.lifecycle.removeObserver(observer)
  }
}
