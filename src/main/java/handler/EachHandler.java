package handler;

/**
 * Called for each item a {@link app.sequence.Sequence} processes.
 */
public interface EachHandler {
}
