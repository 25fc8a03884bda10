/*
 * Starts a local server through AppRun and launches the app from its splash. It gives the app
 * about three seconds, 150 rounds of idling the main looper then sleeping 20 ms, so background
 * loads can post their results. It then prints the visible view tree, draws the decor view into an
 * ARGB bitmap saved as PNG, and stops the server.
 */
package com.garbeno.abssstations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the app as its launcher does, with the stand-in servers,
 * prints what the main screen shows and writes a screenshot to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        AppRun.startServer()
        val main = AppRun.launchApp()
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        println("Main screen: ${main.javaClass.name}")
        show(main.window.decorView, "")
        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/main-screen.png")
        AppRun.stopServer()
    }

    private fun show(view: View, indent: String) {
        // A hidden view ends the walk for its whole subtree, children included.
        if (view.visibility != View.VISIBLE) return
        // Only positive ids are looked up; runCatching turns an id with no resource entry name,
        // such as one made at runtime, into null instead of an exception.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        if (id != null || text != null) println("$indent${view.javaClass.simpleName} ${id ?: ""} ${text?.let { "\"$it\"" } ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
