package app.versions;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponents {


    public interface VersionExtractor<T> {
        String extract(T t);
    }

    /**
     * The version is extracted from the Context when the component is built, not when this method
     * runs.
     */
    public static Component<?> createComponent(final String str, final VersionExtractor<Context> versionExtractor) {
        return Component.intoSetBuilder(LibraryVersion.class).add(Dependency.required(Context.class)).factory(worker -> buildVersion(str, versionExtractor, worker)).build();
    }


    /**
     * Unlike createComponent, name and version are fixed at call time.
     */
    public static Component<?> createRegistration(String str, String str2) {
        return Component.intoSet(LibraryVersion.create(str, str2), LibraryVersion.class);
    }

    private static LibraryVersion buildVersion(String str, VersionExtractor versionExtractor, ComponentContainer worker) {
        return LibraryVersion.create(str, versionExtractor.extract((Context) worker.get(Context.class)));
    }
}
