package app.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * An [ActivityResultContract] that launches the given [Intent] as it is and returns an
 * [ActivityResult] with the raw result code and the returned [Intent].
 */
class StartActivityForResultContract : ActivityResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: Context, input: Intent): Intent {
        // The caller's intent is passed through unchanged, so its extras reach the activity as
        // set.
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // The result code is not checked, so a cancel still yields an ActivityResult.
        return ActivityResult(resultCode, intent)
    }

    companion object
}
