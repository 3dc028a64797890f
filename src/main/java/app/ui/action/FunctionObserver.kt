/*
 * Wraps a one-argument Kotlin function as a LiveData Observer whose identity is that function.
 * onChanged hands every value straight to callback, whatever the actionType. equals and hashCode
 * look only at the wrapped function, so two observers holding the same callback are equal even if
 * their actionType differs.
 */
package app.ui.action

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    val callback: (Any?) -> Unit,
    val actionType: Int
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) = when(actionType) {
        0 -> callback.invoke(value)
        1 -> callback.invoke(value)
        2 -> callback.invoke(value)
        else -> callback.invoke(value)
    }

    /**
     * Equality needs other to be both an Observer and a FunctionAdapter whose functionDelegate
     * equals this callback.
     */
    override fun equals(other: Any?): Boolean = when(actionType) {
            0 -> if (other is Observer<*> && other is FunctionAdapter) callback == other.functionDelegate else false
            1 -> if (other is Observer<*> && other is FunctionAdapter) callback == other.functionDelegate else false
            2 -> if (other is Observer<*> && other is FunctionAdapter) callback == other.functionDelegate else false
            else -> if (other is Observer<*> && other is FunctionAdapter) callback == other.functionDelegate else false
        }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * The hash comes only from callback, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = when(actionType) {
            0 -> callback.hashCode()
            1 -> callback.hashCode()
            2 -> callback.hashCode()
            else -> callback.hashCode()
        }
}
