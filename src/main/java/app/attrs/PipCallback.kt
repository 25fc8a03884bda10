/*
 * Activity-side hooks for picture-in-picture state changes and dismissal.
 */
package app.attrs

interface PipCallback {
    fun onPipDismissed()
    fun onPipModeChanged(started: Boolean)
}
