/*
 * View-side target that highlights a position, animated or not, and receives the navigation items
 * to show.
 */
package app.navigation

interface NavListener {
    fun onItemSelected(position: Int, animate: Boolean)
    fun setNavItems(items: List<NavViewItem>)
}
