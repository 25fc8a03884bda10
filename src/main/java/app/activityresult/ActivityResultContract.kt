package app.activityresult

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {

  /**
   * Create an intent that can be used to start an activity for result
   */
  abstract fun createIntent(context: Context, input: I): Intent

  /**
   * Convert the result code and the returned intent to [O].
   */
  abstract fun parseResult(resultCode: Int, intent: Intent?): O

  /**
   * An optional method you can implement to provide a synchronous parsing of the input.
   *
   * Return `null` if you cannot provide the synchronous result.
   */
  open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
    // Returning null means the intent is always launched, with no shortcut.
    return null
  }

  /**
   * A synchronous result returned by [getSynchronousResult]
   */
  class SynchronousResult<T>(val value: T)
}
