package app.text

import kotlin.coroutines.CoroutineContext

/**
 * Finds the index and length of the first occurrence of a delimiter in a string.
 *
 * Mode 0 searches for any of the [Char] delimiters with [indexOfAny], mode 1 for any
 * of the [String] delimiters, both with optional [ignoreCase] parameter.
 * Any other mode adds a [CoroutineContext.Element] to a [CoroutineContext].
 */
class DelimiterFinder(
    private val mode: Int,
    private val ignoreCase: Boolean,
    private val delimiters: Any,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        receiver: Any?,
        argument: Any?
    ): Any? {
        return when (mode) {
            // Modes 0 and 1 need a CharSequence receiver and a Number argument, or the casts
            // throw.
            0, 1 -> findDelimiter(receiver as CharSequence, (argument as Number).toInt())
            else -> (receiver as CoroutineContext).plus(argument as CoroutineContext.Element)
        }
    }

    fun findDelimiter(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? {
        return if (mode == 0)
            // A Char delimiter always has length 1; a -1 from indexOfAny becomes null.
            sequence.indexOfAny(delimiters as CharArray, startIndex, ignoreCase).takeIf { it >= 0 }?.let { it to 1 }
        else findStringDelimiter(sequence, startIndex)
    }

    @Suppress("UNCHECKED_CAST")
    private fun findStringDelimiter(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val delimiters = delimiters as List<String>
        // A single case-sensitive delimiter takes the plain indexOf path.
        if (!ignoreCase && delimiters.size == 1) {
            val delimiter = delimiters.single()
            val index = sequence.indexOf(delimiter, startIndex, false)
            return if (index >= 0) index to delimiter.length else null
        }
        // The range includes length, so an empty delimiter can still match at the end. The
        // earliest index wins, and at that index the first delimiter in list order, not the
        // longest.
        for (index in startIndex.coerceAtLeast(0)..sequence.length) {
            val matched = delimiters.firstOrNull {
                if (sequence is String)
                    it.regionMatches(0, sequence, index, it.length, ignoreCase)
                else
                    it.regionMatches(0, sequence, index, it.length, ignoreCase)
            }
            if (matched != null) {
                return index to matched.length
            }
        }
        return null
    }
}
