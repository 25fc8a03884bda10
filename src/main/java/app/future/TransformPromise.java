package app.future;

/**
 * A promise of T made from a result of type F by transform, which calls setResult; an error
 * from the source, or thrown by transform, fails this promise.
 */
public abstract class TransformPromise<T, F> extends SettablePromise<T> {

    protected abstract void transform(F result) throws Exception;

    void from(Exception e, F value) {
        if (e != null) {
            setError(e);
            return;
        }
        try {
            transform(value);
        } catch (Exception ex) {
            setError(ex);
        }
    }
}
