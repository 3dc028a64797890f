/*
 * Exposes a ComponentActivity's default ViewModelProvider.Factory through a function type, so
 * callers only need a () -> Factory.
 */
package app.welvomex.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The factory is fetched at call time, not when this object is built.
        return activity.defaultViewModelProviderFactory
    }
}
