/*
 * Sequence that lazily applies transformer to each source element; every iterator opens a fresh
 * source iterator, and the function runs once per next call, never ahead of time.
 */
package id

class TransformingSequence<T, R> constructor(
    private val source: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {
    
    override fun iterator(): Iterator<R> = TransformIterator()
    
    
    private inner class TransformIterator : Iterator<R> {
        
        private val iterator = source.iterator()
        
        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
        
        override fun next(): R {
            // If transformer throws, the source element has already been consumed.
            return transformer.invoke(iterator.next())
        }
    }
}
