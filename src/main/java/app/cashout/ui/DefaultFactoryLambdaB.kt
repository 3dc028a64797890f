/*
 * Behaves like DefaultFactoryLambdaA: invoke returns the activity's
 * defaultViewModelProviderFactory, looked up at call time, typed as Function0.
 */
package app.cashout.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 返回 activity 的 defaultViewModelProviderFactory。
 */
internal class DefaultFactoryLambdaB(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
