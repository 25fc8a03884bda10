/*
 * Reports whether the device has an active, connected network by asking the ConnectivityManager
 * service.
 */
package radioapp

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {

    /**
     * True when there is an active, connected network.
     */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network, the null fails the == true check and reads as false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isNetworkAvailable(context: Context?): Boolean = context != null && isConnected(context)
}
