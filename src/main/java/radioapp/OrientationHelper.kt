package radioapp

import android.app.Activity

/**
 * Kept by each screen for its orientation; the screens apply it through BaseActivity.
 */
class OrientationHelper(val activity: Activity)
