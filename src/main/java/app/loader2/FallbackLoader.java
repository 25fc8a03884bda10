/*
 * Same as BaseLoaderFactory: resolve, load and loadAs all return null.
 */
package app.loader2;

public class FallbackLoader extends BaseLoaderFactory {

}
