/*
 * On leaving composition, drops every observer the owner put on the episodes LiveData, then
 * unregisters whatever lifecycle observer the mutable box holds at that moment. An empty box skips
 * that step.
 */
package com.ht.hantang.page

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ht.hantang.viewmodel.DatabaseViewModel
import kotlin.jvm.internal.Ref

class MinePageDisposeEffect(
  val viewModel: DatabaseViewModel,
  val owner: LifecycleOwner,
  val observer: Ref.ObjectRef<LifecycleObserver?>
) : DisposableEffectResult {
  override fun dispose() {
    viewModel.also {
      it.episodesLiveData.removeObservers(owner)
      observer.element?.let { it1 -> owner.lifecycle.removeObserver(it1) }
    }
  }
}
