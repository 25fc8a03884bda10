package future;

/**
 * Called once with either an error or a result.
 */
public interface ResultCallback<T> {
    void onCompleted(Exception e, T result);
}
