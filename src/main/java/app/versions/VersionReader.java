/*
 * Returns the Kotlin runtime version, or null when the Kotlin standard library is absent at
 * runtime.
 */
package app.versions;

public final class VersionReader {
    public static String readVersion() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
