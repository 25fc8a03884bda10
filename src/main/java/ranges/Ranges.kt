package ranges

fun minOf(a: Int, b: Int): Int {
    return if (a < b) a else b
}

/**
 * Returns the smaller of two values.
 */
fun minOf(a: Long, b: Long): Long {
    return if (a < b) a else b
}

/**
 * Returns the greater of two [Int] values.
 */
fun maxOf(a: Int, b: Int): Int {
    return if (a > b) a else b
}

/**
 * Returns the greater of two [Long] values.
 */
fun maxOf(a: Long, b: Long): Long {
    return if (a > b) a else b
}

/**
 * Ensures that this value lies in the specified range [minimumValue]..[maximumValue].
 *
 * @return this value if it's in the range, or [minimumValue] if this value is less than [minimumValue], or [maximumValue] if this value is greater than [maximumValue].
 */
fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Returns a progression from this value down to the specified [to] value with the step -1.
 */
infix fun Int.downTo(to: Int): IntProgression {
    return IntProgression.fromClosedRange(this, to, -1)
}

/**
 * Returns a range from this value up to but excluding the specified [to] value.
 *
 * If the [to] value is less than or equal to `this` value, then the returned range is empty.
 */
infix fun Int.until(to: Int): IntRange {
    if ( to <= Int.MIN_VALUE) return IntRange.Factory.empty // no value lies below Int.MIN_VALUE
    return IntRange(this, to - 1)
}

/**
 * Returns a progression that goes over the same range with the given step.
 */
infix fun IntProgression.step(step: Int): IntProgression {
    checkStepIsPositive(step > 0, step)
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}
