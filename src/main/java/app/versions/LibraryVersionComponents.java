/*
 * Builds Firebase components that each add one LibraryVersion to a shared set: one kind reads the
 * version from the application Context when the container creates it, the other wraps a fixed name
 * and version.
 */
package app.versions;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponents {


    public interface VersionExtractor<T> {
        String extract(T t);
    }

    public static Component<?> createComponent(final String libraryName, final VersionExtractor<Context> versionExtractor) {
        return Component.intoSetBuilder(LibraryVersion.class).add(Dependency.required(Context.class)).factory(container -> buildVersion(libraryName, versionExtractor, container)).build();
    }


    public static Component<?> createRegistration(String libraryName, String version) {
        return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }

    private static LibraryVersion buildVersion(String libraryName, VersionExtractor versionExtractor, ComponentContainer container) {
        // The extractor runs on the Context the container supplies, which the required dependency
        // declared in createComponent makes available.
        return LibraryVersion.create(libraryName, versionExtractor.extract(container.get(Context.class)));
    }
}
