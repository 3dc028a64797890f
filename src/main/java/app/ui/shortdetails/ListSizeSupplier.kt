package app.ui.shortdetails

/** True while the list holds more than [minSize] entries (the filter page shows its group tabs then). */
class ListSizeSupplier(private val list: List<*>, private val minSize: Int) : () -> Boolean {
    override fun invoke(): Boolean = list.size > minSize
}
