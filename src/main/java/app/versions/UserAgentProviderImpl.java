/*
 * Builds a user-agent string of space-separated name/version tokens. Versions contributed to the
 * component set are formatted once in the constructor, while the registry is read on every
 * getUserAgent call, so libraries it gains later still appear.
 */
package app.versions;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProviderImpl implements UserAgentProvider {
   UserAgentProviderImpl(final Set<LibraryVersion> set, final LibraryRegistry libraryRegistry) {
        this.baseAgent = formatLibraryVersions(set);
        this.registry = libraryRegistry;
    }

    private final String baseAgent;
    private final LibraryRegistry registry;

    /**
     * The set dependency gathers every LibraryVersion component contributed to the container, such
     * as those LibraryVersionComponents creates.
     */
    public static Component<UserAgentProvider> getComponent() {
        return Component.builder(UserAgentProvider.class).add(Dependency.setOf(LibraryVersion.class)).factory(container -> createComponent(container)).build();
    }

    private static UserAgentProvider createComponent(final ComponentContainer container) {
        return new UserAgentProviderImpl(container.setOf(LibraryVersion.class), LibraryRegistry.getInstance());
    }

    private static String formatLibraryVersions(final Set<LibraryVersion> set) {
        final StringBuilder sb = new StringBuilder();
        final Iterator<LibraryVersion> iterator = set.iterator();
        while (iterator.hasNext()) {
            final LibraryVersion next = iterator.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            // Spaces go only between entries: {a/1, b/2} gives "a/1 b/2" and an empty set gives an
            // empty string; order follows the set's iteration order.
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override // UserAgentProvider
    public String getUserAgent() {
        if (this.registry.getLibraryVersions().isEmpty()) {
            return this.baseAgent;
        } else {
            return this.baseAgent + " " + formatLibraryVersions(this.registry.getLibraryVersions());

        }
    }
}
