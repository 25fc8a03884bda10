/*
 * Navigation styles, each paired with the activity layout resource it uses.
 */
package app.navigation

import ar.radio.redaleluya.R

enum class NavStyle(val layoutRes: Int) {
    SIDE_MENU(R.layout.activity_side_menu),
    BOTTOM_BAR(R.layout.activity_main),
    NONE(R.layout.activity_single_main)
}
