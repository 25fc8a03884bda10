/*
 * Static helpers for the cast code: finding a format in an ExoPlayer TrackGroup, building HTML
 * script and stylesheet tags from URLs, swapping a TypedSource URI, closing streams while ignoring
 * IOException, and asserting conditions.
 */
package app.cast;

import com.valsafen.android.api.source.TypedSource;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public class PlayerUtils {
    public static int indexOfFormat(TrackGroup group, Format format) {
        for (int i = 0; i < group.length; i++) {
            if (format.equals(group.getFormat(i))) {
                return i;
            }
        }
        // If no entry equals the format, this throws an Error rather than an exception, so a
        // caller's catch(Exception) will not catch it.
        throw new Error("TrackWrapper: unsupported format");
    }

    public static String toScriptTags(List<String> urls) {
        String tags = "";
        for (String url : urls) {
            // Each tag ends in a newline, so two URLs give two lines and an empty list gives an
            // empty string.
            tags += toScriptTag(url) + "\n";
        }
        return tags;
    }

    public static TypedSource replaceSource(TypedSource original, String uri) {
        return TypedSource.replaceSource(original, uri);
    }

    public static String toScriptTag(String url) {
        return "<script src=\"" + url + "\"></script>";
    }

    public static String toStylesheetLink(String url) {
        return "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + url + "\"/>";
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            // nothing to do
        }
    }

    public static void requireTrue(boolean condition) {
        if (!condition) {
            throw new AssertionError();
        }
    }
}
