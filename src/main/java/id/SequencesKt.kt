package id

fun <T> Iterator<T>.asSequence(): Sequence<T> =
    object : Sequence<T> {
        // Every call returns the same receiver iterator, so it is wrapped to throw on a second
        // call.
        override fun iterator(): Iterator<T> = this@asSequence
    }.constrainOnce()

/**
 * Returns sequence that provides iterator only once and throws exception if trying to get it second time
 *
 * @param T elements of sequence
 *
 * @receiver preceding sequence
 * @return a sequence which provides iterator only once
 */
fun <T> Sequence<T>.constrainOnce(): Sequence<T> =
    if (this is OnceSequence) this else OnceSequence(this)
