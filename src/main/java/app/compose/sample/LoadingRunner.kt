/*
 * Holds state.checked true only while block runs synchronously.
 */
package app.compose.sample

fun LoadingRunner(state: CheckState, block: () -> Unit) {
    state.checked = true
    block()
    state.checked = false
}
