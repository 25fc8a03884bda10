/*
 * Immutable navigation entry pairing an identifier with its display title.
 */
package app.navigation

data class NavViewItem(val id: Long, val title: String)
