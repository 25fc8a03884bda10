package ranges

import java.util.NoSuchElementException

/**
 * A simple Iterator implementation over a range with integer elements,
 * which steps through the elements with some fixed integer [step] value.
 *
 * @param start the first element of the progression
 * @param finalElement the final (or bound) element of the progression
 * @param step the increment for the progression, non-zero.
 */
internal class IntRangeIterator(start: Int, private val finalElement: Int, private val step: Int): IntIterator() {

    private var hasNextValue: Boolean = if (step > 0) start <= finalElement else start >= finalElement
    private var next = if (hasNextValue) start else finalElement

    override fun hasNext(): Boolean = hasNextValue

    override fun nextInt(): Int {
        val value = next
        if (value == finalElement) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        }
        else {
            next += step
        }
        return value
    }
}
