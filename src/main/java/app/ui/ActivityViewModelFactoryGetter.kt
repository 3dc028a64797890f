package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Function that can get the ViewModelProvider.Factory */
class ActivityViewModelFactoryGetter (private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    /** Function that returns the ViewModelProvider.Factory */
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
