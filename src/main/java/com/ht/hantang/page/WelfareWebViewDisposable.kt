/*
 * On disposal, stops any page load before destroying the WebView, then detaches its lifecycle
 * observer from the owner so no later lifecycle event reaches that observer.
 */
package com.ht.hantang.page

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.github.lzyzsd.jsbridge.BridgeWebView

class WelfareWebViewDisposable(
  val webView: BridgeWebView,
  val owner: LifecycleOwner,
  observer: LifecycleEventObserver
) : DisposableEffectResult {
  private val observer: LifecycleEventObserver = observer
  override fun dispose() {
    webView.stopLoading()
    webView.destroy()
    owner.lifecycle.removeObserver(observer)
  }
}
