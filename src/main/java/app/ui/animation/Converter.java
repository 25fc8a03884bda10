/*
 * Generic contract mapping a Position to a value of type F.
 */
package app.ui.animation;

import app.model.Position;

public interface Converter<F, R extends Converter, M, U> {
    F convert(Position position);
}
