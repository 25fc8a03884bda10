package app.versions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The one process-wide set of library versions, read on every user-agent request.
 */
public class LibraryRegistry {
    private static final LibraryRegistry INSTANCE = new LibraryRegistry();

    private final Set<LibraryVersion> versions = new HashSet<>();

    public static LibraryRegistry getInstance() {
        return INSTANCE;
    }

    // A copy, so callers can iterate it while others change the registry.
    Set<LibraryVersion> getLibraryVersions() {
        synchronized (versions) {
            return Collections.unmodifiableSet(new HashSet<>(versions));
        }
    }
}
