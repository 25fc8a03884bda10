/*
 * Settable DataSource future that the asset and content loaders complete.
 */
package app.loader2;

import data.DataSource;
import future.SettableAsyncResult;

final class LoaderFuture extends SettableAsyncResult<DataSource> {
}
