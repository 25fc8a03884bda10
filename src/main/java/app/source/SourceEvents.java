package app.source;

/**
 * Names for the parties of a source event.
 */
public final class SourceEvents {

    private SourceEvents() {}

    /**
     * The party an event is evaluated for.
     */
    public interface Target {}
}
