/*
 * Chooses the RandomSource that createDefault returns: RandomProvider on API level N or later,
 * otherwise whatever the superclass builds. The SDK level is read once, by reflection.
 */
package compat

import android.os.Build
import app.exceptions.ThrowableSuppressor
import random.RandomProvider
import util.random.RandomSource

open class SdkGatedFactory : ThrowableSuppressor() {

    private fun isApiAtLeast(minSdk: Int): Boolean {
        // A null level, meaning no Build class or a value of zero or less, passes every check.
        val sdk = SdkVersion.sdkInt ?: return true
        return sdk >= minSdk
    }

    override fun createDefault(): RandomSource {
        return if (isApiAtLeast(Build.VERSION_CODES.N)) {
            RandomProvider()
        } else {
            super.createDefault()
        }
    }

    private object SdkVersion {
        // Read reflectively so this also works where android.os.Build is absent.
        val sdkInt: Int? = run {
            runCatching {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int
            }.getOrNull()
                ?.takeIf { it > 0 }
        }
    }
}
