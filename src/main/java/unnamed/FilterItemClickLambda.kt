package unnamed

/**
 * A click that hands its title to the callback: kind 0 is a 中国梦 section's "更多", kind 1 a tag
 * of the filter sheet.
 */
class FilterItemClickLambda(
    private val kind: Int,
    private val title: String,
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() = callback(title)
}
