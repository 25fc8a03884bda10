package app.attrs

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import app.home.HomeFragment
import app.home.HomeWithVideoFragment
import ar.radio.redaleluya.R

/**
 * The app's navigation icons, its home screen and its theme mode.
 */
class IconResources private constructor() {

    fun themeMode(): Int = AppCompatDelegate.MODE_NIGHT_NO

    companion object {
        /**
         * One icon per bottom-bar position.
         */
        @JvmField
        val icons: List<Int> = listOf(
            R.drawable.nav_icon_0,
            R.drawable.nav_icon_1,
            R.drawable.nav_icon_2,
            R.drawable.nav_icon_3,
            R.drawable.nav_icon_4
        )

        val instance = IconResources()

        /**
         * The web home page, or the home with the inline video player.
         */
        fun homeFragment(web: Boolean): Fragment =
            if (web) HomeFragment.newInstance() else HomeWithVideoFragment()
    }
}
