/*
 * Implements the result Compose invokes when a DisposableEffect leaves composition.
 */
package com.ht.hantang.view.common

import androidx.compose.runtime.DisposableEffectResult

class WebBridgeSettingDisposable : DisposableEffectResult {

    override fun dispose() {
        throw NullPointerException()
    }

}
