/*
 * Combines MarkerBase with a Converter turning a Position into MarkerBase.
 */
package app.ui.animation;

public interface MarkerSpec extends Converter<MarkerBase, MarkerSpec, Object, Object>, MarkerBase {
}
