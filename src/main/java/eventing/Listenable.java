package eventing;

/**
 * Something listeners can be added to.
 */
public interface Listenable {
}
