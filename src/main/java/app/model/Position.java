package app.model;

/**
 * A point an animated item passes through (see app.ui.animation.TrackProvider).
 */
public final class Position {
}
