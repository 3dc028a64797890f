/*
 * Supplies the cleanup for a BannerContainer lifecycle effect by detaching the observer from
 * lifecycleOwner's lifecycle.
 */
package com.ht.hantang.view.common

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * BannerContainer DisposableEffect
 */
class BannerContainerDisposableEffect(
	private val lifecycleOwner: LifecycleOwner,
	private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
	/**
	 * Compose calls this when the effect leaves composition or its keys change, and the observer
	 * gets no lifecycle events after that.
	 */
	override fun dispose() {
		lifecycleOwner.lifecycle.removeObserver(observer)
	}
}
