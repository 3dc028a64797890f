/*
 * Splits the source input into the index ranges between delimiter matches, found lazily. hasNext
 * and next share the state: calculateNext runs only while it is unknown, and next resets it so the
 * following call searches on from nextSearchIndex. For "a,b" with a one-character delimiter, it
 * yields 0..0, then 2..2.
 */
package app.text

class DelimitedRangeIterator(
    private val source: DelimitedSequence
) : Iterator<IntRange> {
    /**
     * -1 for unknown, 0 for done, 1 for continue.
     */
    private var state = -1

    /**
     * The next item in the iteration.
     */
    private var nextRange: IntRange? = null

    /**
     * The character index to start the next search at.
     */
    private var nextSearchIndex = source.startIndex.coerceIn(0, source.input.length)

    private var currentStart: Int = nextSearchIndex

    private var matchCount: Int = 0

    private fun calculateNext() {
        if (nextSearchIndex < 0) {
            state = 0
            nextRange = null
        } else {
            // Once matchCount reaches a positive limit, or the search has stepped past the end,
            // the rest of the input becomes the last range; with limit 2, the second range is the
            // remainder.
            if (source.limit > 0 && ++matchCount >= source.limit || nextSearchIndex > source.input.length) {
                nextRange = currentStart..source.input.lastIndex
                nextSearchIndex = -1
            } else {
                when (val rangeFound = source.getNextMatch(source.input, nextSearchIndex)) {
                    null -> {
                        nextRange = currentStart..source.input.lastIndex
                        nextSearchIndex = -1
                    }

                    else -> {
                        val (index, length) = rangeFound
                        nextRange = currentStart until index
                        currentStart = index + length
                        // A zero-length match would be found again at the same index, so the
                        // search moves on by one character.
                        nextSearchIndex = currentStart + (if (length == 0) 1 else 0)
                    }
                }
            }
            state = 1
        }
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            calculateNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            calculateNext()
        if (state == 0)
            throw NoSuchElementException()
        val result = nextRange as IntRange
        nextRange = null
        state = -1
        return result
    }
}
