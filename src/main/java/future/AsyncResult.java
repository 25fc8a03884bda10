package future;

/**
 * A result of type T that arrives later, or fails.
 */
public interface AsyncResult<T> {
}
