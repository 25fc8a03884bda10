package app.callback;

/**
 * Called once when a stream ends: with null on a normal end, else with the error.
 */
public interface EndListener {
    void onEnd(Exception e);
}
