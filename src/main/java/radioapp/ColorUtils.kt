package radioapp

import android.graphics.Color

object ColorUtils {

    /**
     * A colour string such as "#1A237E" as an int, or the default when it is missing or unreadable.
     */
    fun parseColor(color: String?, default: Int): Int =
        try {
            if (color.isNullOrBlank()) default else Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            default
        }
}
