/*
 * Wraps a click callback so rows can report which item was tapped.
 */
package more

import app.model.MoreItem

class ItemClickListener(clickListener: (MoreItem) -> Unit) {
    private val listener: (MoreItem) -> Unit = clickListener

    fun onItemClick(item: MoreItem) = listener(item)
}
