/*
 * Turns a list plus a two-argument action into an index-only callback; an index outside items
 * throws.
 */
package app.ui

/**
 * 按索引取出列表项，并调用 action(index, item)。
 */
internal class IndexedInvoker(private val items: List<Any?>, private val mode: Int, private val action: Function2<Int, Any?, Any?>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = action(index, items[index])
}
