/*
 * Adds a static helper that rebuilds a SourceDescription with one of its sources swapped out; the
 * protected constructor passes null to the superclass and only allows subclassing.
 */
package agama.bridge;

import app.cast.PlayerUtils;

import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.TypedSource;

import java.util.ArrayList;

public class AgamaSourceDescription extends SourceDescription {

    public static SourceDescription replaceSource(SourceDescription sd, TypedSource typedSource, String source) {
        // Order is kept: each source equal to typedSource is replaced through
        // PlayerUtils.replaceSource with the new string, and the others are copied as they are.
        ArrayList<TypedSource> sources = new ArrayList<>(sd.getSources().size());
        for (TypedSource currentTypedSource : sd.getSources()) {
            if (currentTypedSource.equals(typedSource)) {
                sources.add(PlayerUtils.replaceSource(currentTypedSource, source));
            } else {
                sources.add(currentTypedSource);
            }
        }
        return replaceSources(sd, sources);
    }

    protected AgamaSourceDescription() {
        super(null);
    }

}
