/*
 * Looks up a value of type B for a string key.
 */
package app.ui.animation;

public interface Resolver<B> {
    B resolve(String key);
}
