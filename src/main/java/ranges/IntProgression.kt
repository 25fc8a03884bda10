package ranges

import util.progressionLastElement

/**
 * A progression of values of type `Int`, from [first] to [last] by [step].
 */
open class IntProgression internal constructor(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {

    val first: Int = start

    // The last element actually reached, e.g. 0..10 by 3 ends at 9.
    val last: Int = progressionLastElement(start, endInclusive, step)

    override fun iterator(): IntIterator = IntRangeIterator(first, last, step)

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    companion object {
        fun fromClosedRange(rangeStart: Int, rangeEnd: Int, step: Int): IntProgression =
            IntProgression(rangeStart, rangeEnd, step)
    }
}

internal fun checkStepIsPositive(isPositive: Boolean, step: Number) {
    if (!isPositive) throw IllegalArgumentException("Step must be positive, was: $step.")
}
