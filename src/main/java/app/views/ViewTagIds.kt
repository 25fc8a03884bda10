package app.views

/**
 * Tag keys for View.setTag(int, Object), which takes only resource-id-shaped keys (package byte
 * 0x7f here), kept hard-coded like the other id tables.
 */
object ViewTagIds {
    const val TAG_KEY_VIEW_TAG = 0x7f0a0fff
}
