package app.versions;

/**
 * A library's name and version, as listed in the user agent.
 */
abstract class LibraryVersion {

    static LibraryVersion create(String name, String version) {
        return new LibraryVersionImpl(name, version);
    }

    public abstract String getLibraryName();

    public abstract String getVersion();
}
