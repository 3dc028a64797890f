/*
 * Supplies a ViewModelProvider.Factory on demand; each call reads the activity's current default
 * factory instead of storing one.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 返回 activity 的默认 ViewModelProvider.Factory。
 */
internal class ActivityFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
