package future;

/**
 * An AsyncResult completed by its producer, once: with a result or with an error.
 */
public class SettableAsyncResult<T> implements AsyncResult<T> {
    private boolean done;
    private T result;
    private Exception error;

    public synchronized boolean setResult(T value) {
        if (done) {
            return false;
        }
        done = true;
        result = value;
        return true;
    }

    public synchronized boolean setError(Exception e) {
        if (done) {
            return false;
        }
        done = true;
        error = e;
        return true;
    }
}
