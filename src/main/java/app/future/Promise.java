package app.future;

/**
 * A value of type T that arrives later, or fails.
 */
public interface Promise<T> {
    /**
     * Hands this promise's result to next once it arrives (an error fails next) and returns next.
     */
    <R> Promise<R> then(TransformPromise<R, T> next);
}
