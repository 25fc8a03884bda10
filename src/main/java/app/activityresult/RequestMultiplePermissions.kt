/*
 * Builds a permission-request intent from an array of permission names and turns the returned name
 * and grant-code arrays into a map from name to granted flag. getSynchronousResult is meant to be
 * asked first: when it returns a result, no intent has to be launched. Only when it returns null
 * do createIntent and parseResult take part.
 */
package app.activityresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] to request permission.
 *
 * The result is a `Map<String, Boolean>`, where the `String` is the permission that was
 * requested and the `Boolean` is whether the permission was granted (`true`) or not (`false`).
 */
class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>,
    ): SynchronousResult<Map<String, Boolean>>? {
        // With nothing to request, an empty map is returned at once and nothing is launched.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }

        // The check stops at the first permission that is not granted.
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(
                context,
                it,
            ) == PackageManager.PERMISSION_GRANTED
        }

        if (allGranted) {
            return SynchronousResult(input.associateWith { true })
        }

        // If even one permission is missing, null means the intent must be launched, and that
        // intent carries the whole input array, granted names included.
        return null
    }

    override fun createIntent(context: Context, input: Array<String>): Intent {
        return createIntent(input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }
        if (intent == null) {
            return emptyMap()
        }

        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)

        // A non-OK result code, a missing intent or either missing array all yield an empty map.
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }

        // For example, grant codes [PERMISSION_GRANTED, PERMISSION_DENIED] become [true, false],
        // and zip pairs them with the names by position, stopping at the shorter list.
        val result = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        return permissions.filterNotNull().zip(result).toMap()
    }

    companion object {

        internal const val ACTION_REQUEST_PERMISSIONS =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"

        internal const val EXTRA_PERMISSIONS =
            "androidx.activity.result.contract.extra.PERMISSIONS"

        internal const val EXTRA_PERMISSION_GRANT_RESULTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"

        fun createIntent(input: Array<String>): Intent {
            return Intent(ACTION_REQUEST_PERMISSIONS)
                .putExtra(EXTRA_PERMISSIONS, input)
        }
    }
}
