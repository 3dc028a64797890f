package app.draneto

/** Content type provider for grid items: touches the item at the index and reports no type. */
class ItemAccessor(private val list: List<*>, private val mode: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the list still throws IndexOutOfBoundsException here.
        list[index]
        return null
    }
}
