/*
 * Wraps a sequence so that only one iterator can ever be obtained from it.
 */
package id

import java.util.concurrent.atomic.AtomicReference

class OnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val source = AtomicReference(sequence)
    
    override fun iterator(): Iterator<T> {
        // getAndSet clears the reference atomically, so only the first call, even across threads,
        // receives the sequence; every later call throws.
        val sourceSequence = source.getAndSet(null)
        if (sourceSequence == null) {
            throw IllegalStateException("This sequence can be consumed only once.")
        } else {
            return sourceSequence.iterator()
        }
    }
}
