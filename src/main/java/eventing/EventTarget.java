package eventing;

/**
 * Something events are sent to.
 */
public interface EventTarget {
}
