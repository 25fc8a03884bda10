/*
 * Single-method receiver for a navigation item picked by its list position.
 */
package app.navigation

interface NavItemSelectListener {
    fun onItemSelected(position: Int)
}
