/*
 * Offers two classifier lookups for an element: NON_NULL returns findClassifier's result
 * unchanged, while NULLABLE also calls ensureCacheable when it is non-null.
 */
package schema

import app.playback.FlowConverters
import app.playback.ensureCacheable
import reflect.ReflectElement

class PlayPaySheetContainerUpdate {

    companion object {
        val NON_NULL: (ReflectElement) -> AdContext? = { FlowConverters.findClassifier(it) }
        val NULLABLE: (ReflectElement) -> AdContext? = { FlowConverters.findClassifier(it)?.ensureCacheable() }
    }
}
