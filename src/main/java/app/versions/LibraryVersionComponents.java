package app.versions;

import android.content.Context;

import h8.d_2;
import h8.e_2;
import h8.q_2;

public class LibraryVersionComponents {


    public interface VersionExtractor<T> {
        String extract(T t);
    }

    /**
     * The version is extracted from the Context when the component is built, not when this method
     * runs.
     */
    public static d_2<?> createComponent(final String str, final VersionExtractor<Context> versionExtractor) {
        return d_2.j(LibraryVersion.class).b(q_2.i(Context.class)).e(worker -> buildVersion(str, versionExtractor, worker)).c();
    }


    /**
     * Unlike createComponent, name and version are fixed at call time.
     */
    public static d_2<?> createRegistration(String str, String str2) {
        return d_2.i(LibraryVersion.create(str, str2), LibraryVersion.class);
    }

    private static LibraryVersion buildVersion(String str, VersionExtractor versionExtractor, e_2 worker) {
        return LibraryVersion.create(str, versionExtractor.extract((Context) worker.a(Context.class)));
    }
}
