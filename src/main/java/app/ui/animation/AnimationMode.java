/*
 * Three named modes: no animation, animation, or animation once.
 */
package app.ui.animation;

public enum AnimationMode {
    NO_ANIMATE,
    ANIMATE,
    ANIMATE_ONCE
}
