package app.data;

/**
 * A source of values of type T (the labels and tracks of app.ui.animation).
 */
public interface ValueSource<T> {
}
