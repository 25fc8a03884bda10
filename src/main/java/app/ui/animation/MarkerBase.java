/*
 * Empty extension of LabelledOverlay; implementers supply tracks and labels.
 */
package app.ui.animation;

public interface MarkerBase extends LabelledOverlay {
}
