/*
 * Adds nothing, so every Loader method still returns null.
 */
package app.loader2;

public class DefaultLoaderFactory extends BaseLoaderFactory {
}
