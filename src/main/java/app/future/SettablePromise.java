package app.future;

import java.util.ArrayList;
import java.util.List;

/**
 * A promise completed once by its producer, with a result or an error; later calls are ignored.
 */
public class SettablePromise<T> implements Promise<T> {
    private boolean done;
    private T result;
    private Exception error;
    private final List<TransformPromise<?, T>> waiting = new ArrayList<>();

    public boolean setResult(T value) {
        return complete(null, value);
    }

    public boolean setError(Exception e) {
        return complete(e, null);
    }

    /**
     * Runs once, when the promise completes, before the result is handed on.
     */
    protected void cleanup() {
    }

    private boolean complete(Exception e, T value) {
        List<TransformPromise<?, T>> next;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            error = e;
            result = value;
            next = new ArrayList<>(waiting);
            waiting.clear();
        }
        cleanup();
        for (TransformPromise<?, T> transform : next) {
            transform.from(e, value);
        }
        return true;
    }

    @Override
    public <R> Promise<R> then(TransformPromise<R, T> next) {
        boolean completed;
        synchronized (this) {
            completed = done;
            if (!completed) {
                waiting.add(next);
            }
        }
        if (completed) {
            next.from(error, result);
        }
        return next;
    }
}
