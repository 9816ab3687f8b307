/*
 * Splits sequence.input into the ranges between delimiter matches, computing one range at a time.
 * hasNext and next run calculateNextRange only while state is -1, and next resets state so the
 * following call searches again. The last range runs from start to the input's end.
 */
package app.text

import java.util.NoSuchElementException

internal class DelimitedRangeIterator(
    private val sequence: DelimitedSequence,
) : Iterator<IntRange> {
    private var start = 0.coerceIn(0, sequence.input.length)
    private var nextRange: IntRange? = null
    private var nextSearchIndex: Int = start
    /** State of [nextRange]: -1 not computed yet, 0 exhausted, 1 ready. */
    private var state = -1
    private var matchCount: Int = 0

    private fun calculateNextRange() {
        val input = sequence.input
        val limit = sequence.limit
        if (nextSearchIndex < 0) {
            state = 0
            nextRange = null
        } else if (limit > 0 && ++matchCount >= limit || nextSearchIndex > input.length) {
            state = 1
            nextRange = start..input.lastIndex
            nextSearchIndex = -1
        } else {
            val match = sequence.nextFunction(input, nextSearchIndex) as Pair<Int, Int>?

            if (match == null) {
                state = 1
                nextRange = start..input.lastIndex
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                state = 1
                nextRange = start.until(index)
                start = index + length
                // An empty match moves the search forward by one so it isn't found again: a match
                // (3, 0) gives start 3 and next search 4.
                nextSearchIndex = start + if (length == 0) 1 else 0
            }
        }
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            calculateNextRange()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            calculateNextRange()

        if (state == 0)
            throw NoSuchElementException()

        val result = nextRange as IntRange

        nextRange = null
        state = -1
        return result
    }
}
