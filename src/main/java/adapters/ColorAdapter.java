package adapters;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Turns a bound color into a background drawable; a missing color gives no drawable.
 */
public class ColorAdapter {

    public static Drawable toDrawable(Integer color) {
        return color == null ? null : new ColorDrawable(color);
    }
}
