/*
 * A function object that returns the activity's default ViewModelProvider.Factory, read from the
 * activity on each invoke rather than captured once.
 */
package app.cashout.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 拿 activity.defaultViewModelProviderFactory。
 */
internal class DefaultFactoryLambdaA(private val activity: ComponentActivity) :() -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
