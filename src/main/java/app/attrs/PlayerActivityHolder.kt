package app.attrs

import android.app.Activity
import app.navigation.NavStyle
import com.garbeno.abssstations.ui.main.MainActivity
import com.garbeno.abssstations.ui.main.MainSideMenuActivity

/**
 * Which main screen the app opens, by its navigation style.
 */
object PlayerActivityHolder {

    var navStyle: NavStyle = NavStyle.BOTTOM_BAR

    @JvmStatic
    fun getActivityClass(): Class<out Activity> =
        if (navStyle == NavStyle.SIDE_MENU) MainSideMenuActivity::class.java else MainActivity::class.java
}
