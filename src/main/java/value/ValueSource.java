package value;

/**
 * A source of a loaded value of type T.
 */
public interface ValueSource<T> {
}
