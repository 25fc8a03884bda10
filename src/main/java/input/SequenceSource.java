package input;

/**
 * Where a {@link app.sequence.Sequence} reads its items from.
 */
public interface SequenceSource {
}
