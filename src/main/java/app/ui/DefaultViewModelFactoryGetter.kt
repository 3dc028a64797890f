/*
 * Returns the activity's default ViewModel provider factory, typed as Any, from a no-argument
 * function.
 */
package app.ui

import androidx.activity.ComponentActivity

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity): () -> Any {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory;
    }
}
