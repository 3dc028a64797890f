/*
 * Provides two lookup functions that copy the type arguments in default checking mode, then find
 * the parameterized classifier of an element. A SheetContentBuilder over the original, uncopied
 * types supplies the first argument's classifier. NULLABLE also applies ensureCacheable to any
 * non-null result.
 */
package schema

import app.playback.FlowConverters
import app.playback.TypeCheckingMode
import app.playback.ensureCacheable
import reflect.ReflectElement
import reflect.ReflectType

class EmptyListContent {

    companion object {
        val NON_NULL: (ReflectElement, List<ReflectType>) -> AdContext? = { clazz, types ->
            val copy = FlowConverters.copyTypes(TypeCheckingMode.DEFAULT, types, true)!!
            FlowConverters.findParameterizedClassifier(clazz, copy, SheetContentBuilder(types))
        }
        val NULLABLE: (ReflectElement, List<ReflectType>) -> AdContext? = { clazz, types ->
            FlowConverters.findParameterizedClassifier(
                clazz,
                FlowConverters.copyTypes(TypeCheckingMode.DEFAULT, types, true)!!,
                SheetContentBuilder(types)
            )?.ensureCacheable()
        }
    }
}
