package app.loader2;

/**
 * Base of the loaders for on-device URIs (assets, content, files).
 */
public abstract class LocalLoader extends BaseLoaderFactory {
}
