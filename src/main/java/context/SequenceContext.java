package context;

/**
 * The context a {@link app.sequence.Sequence} is processed in.
 */
public interface SequenceContext {
}
