/*
 * Immutable LibraryVersion holding a library name and version, both required non-null at
 * construction; equality compares both strings against any LibraryVersion through its getters.
 */
package app.versions;

import java.util.Objects;

import javax.annotation.Nonnull;

final class LibraryVersionImpl extends LibraryVersion {
   LibraryVersionImpl(final String libraryName, final String version) {
        // A null argument throws NullPointerException with the given message, so no instance holds
        // a null field and equals and hashCode can dereference both fields.
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    private final String libraryName;
    private final String version;

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any LibraryVersion subtype, not just this class, comparing name and version
        // through the other object's getters.
        if (obj instanceof LibraryVersion) {
            final LibraryVersion libraryVersion = (LibraryVersion) obj;
            return this.libraryName.equals(libraryVersion.getLibraryName()) && this.version.equals(libraryVersion.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ((libraryName.hashCode() ^ 1000003) * 1000003) ^ version.hashCode();
    }

    @Override // app.versions.LibraryVersion
    @Nonnull
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override // app.versions.LibraryVersion
    @Nonnull
    public String getVersion() {
        return this.version;
    }


    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
