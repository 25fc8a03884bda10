/*
 * Stores a ViewTag on a view under a fixed tag key.
 */
package app.views

import android.view.View

internal fun View.setViewTag(viewTag: ViewTag?) {
    setTag(ViewTagIds.TAG_KEY_VIEW_TAG, viewTag)
}
