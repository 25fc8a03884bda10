package app.nav

import app.navigation.NavViewItem

/**
 * Told which side-menu row was tapped: its item and position.
 */
interface NavClickListener {
    fun onItemClick(item: NavViewItem?, position: Int?)
}
