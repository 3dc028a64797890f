package com.ht.hantang

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * The store is read from the activity on each call, not captured at construction.
 */
class ViewModelStoreProvider(
    val activity: ComponentActivity,
    // Variant selector passed by callers; every variant returns the activity's store.
    val kind: Int
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
