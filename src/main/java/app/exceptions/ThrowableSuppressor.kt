package app.exceptions

import android.os.Build

open class ThrowableSuppressor : util.ThrowableSuppressor() {

    private object SdkVersionHolder {

        // Read reflectively so this also runs off Android, where it stays null
        @JvmField
        val sdkInt: Int? = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            (buildClass.getField("SDK_INT").get(null) as? Int)?.takeIf { it > 0 }
        } catch (t: Throwable) {
            null
        }
    }

    // An unknown SDK level counts as supported
    private fun isApiAtLeast(sdk: Int): Boolean {
        return SdkVersionHolder.sdkInt?.let { it >= sdk } ?: true
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists only from API 19; older devices use the base class. An
        // unknown SDK level, as off Android, takes the platform call.
        if (isApiAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
