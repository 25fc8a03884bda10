/*
 * Keeps one AgamaBridge reference in a private field, with no accessors.
 */
package agama.bridge;

public class BridgeHolder {
	private AgamaBridge agamaBridge;

}
