package radioapp

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

object DialogHelper {

    /**
     * A message dialog with one button; an empty button text shows none. Does nothing without a
     * context or while the activity finishes.
     */
    fun showDialog(
        context: Context?,
        title: String,
        message: String,
        button: String,
        cancelable: Boolean,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog? {
        if (context == null || (context is Activity && context.isFinishing)) return null
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(cancelable)
        if (title.isNotEmpty()) builder.setTitle(title)
        if (button.isNotEmpty()) builder.setPositiveButton(button, listener)
        return builder.show()
    }

    fun show(
        activity: Activity,
        title: String,
        message: String,
        button: String,
        cancelable: Boolean,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog? = showDialog(activity, title, message, button, cancelable, listener)

    /**
     * A spinner with a message, for the caller to show and dismiss.
     */
    fun progressDialog(context: Context?, message: String): AlertDialog? {
        if (context == null) return null
        return AlertDialog.Builder(context)
            .setMessage(message)
            .setView(ProgressBar(context))
            .setCancelable(false)
            .create()
    }
}
