/*
 * Thin wrappers over android.util.Log. The four tag helpers all return the same tag, and the
 * vararg overloads append their arguments to the message.
 */
package app.model

import android.util.Log

/**
 * The app's log: one place for every tag and message, written to android.util.Log.
 * Extra arguments are appended to the message.
 */
object Logger {
    private const val DEFAULT_TAG = "RadioApp"

    /**
     * Arguments are joined with spaces but appended with none: msg "a" with args "b" and "c" gives
     * "ab c".
     */
    private fun join(msg: String, args: Array<out Any?>) =
        if (args.isEmpty()) msg else msg + args.joinToString(" ")

    /**
     * take(23) keeps tags within Android's 23-character log tag limit; a longer simple name is
     * cut.
     */
    @JvmStatic
    fun tagFor(cls: Class<*>): String = cls.simpleName.take(23)

    @JvmStatic
    fun tagOf(cls: Class<*>): String = tagFor(cls)

    @JvmStatic
    fun makeLogTag(cls: Class<*>): String = tagFor(cls)

    @JvmStatic
    fun forClass(cls: Class<*>): String = tagFor(cls)

    /**
     * Uses the fixed default tag.
     */
    @JvmStatic
    fun debug(msg: String) {
        Log.d(DEFAULT_TAG, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String, vararg args: Any?) {
        Log.d(tag, join(msg, args))
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String, vararg args: Any?) {
        Log.i(tag, join(msg, args))
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String, msg: String, vararg args: Any?) {
        Log.w(tag, join(msg, args))
    }

    @JvmStatic
    fun error(tag: String, msg: String, t: Throwable?) {
        Log.e(tag, msg, t)
    }
}
