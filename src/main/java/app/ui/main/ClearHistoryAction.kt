package app.ui.main

/**
 * Two small actions on a list, chosen by kind: 0 clears it (the search history's "clear" button),
 * 1 answers whether it is empty (the play menu refills its items when it is).
 */
class ClearHistoryAction(private val list: MutableList<*>, private val kind: Int = 0) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        1 -> list.isEmpty()
        else -> {
            list.clear()
            true
        }
    }
}
