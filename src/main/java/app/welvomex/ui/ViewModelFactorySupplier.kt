/*
 * Presents a ComponentActivity's default ViewModelProvider.Factory as a zero-argument function
 * value.
 */
package app.welvomex.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier : () -> ViewModelProvider.Factory {
    private val activity: ComponentActivity

    /**
     * The secondary constructor is the only one, so the activity val is set once before invoke can
     * run.
     */
    constructor(activity: ComponentActivity) {
        this.activity = activity
    }

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
