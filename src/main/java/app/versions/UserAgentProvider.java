package app.versions;

/**
 * Gives the user agent made of the registered library versions.
 */
public interface UserAgentProvider {
    String getUserAgent();
}
