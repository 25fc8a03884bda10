package core;

/**
 * Where a loaded body came from.
 */
public enum LoadOrigin {
    LOADED_FROM_CACHE,
    LOADED_FROM_CONDITIONAL_CACHE,
    LOADED_FROM_NETWORK
}
