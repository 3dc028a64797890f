/*
 * Supplies the given activity's default ViewModel factory on each call, usable wherever a () ->
 * ViewModelProvider.Factory is expected.
 */
package com.ht.hantang

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
