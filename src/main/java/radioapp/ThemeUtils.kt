package radioapp

import android.content.Context
import android.util.TypedValue

object ThemeUtils {

    /**
     * The colour that the theme gives an attribute, or the default when the theme has none.
     */
    @JvmStatic
    fun resolveColor(context: Context, attrRes: Int, default: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attrRes, value, true)) value.data else default
    }
}
