/*
 * The first test drives TextLoader with a hand-built DataStream that captures its data and end
 * listeners. It feeds the body in two chunks, ends the stream, and expects the joined text decoded
 * in ISO-8859-1 with the stream closed. The second gives FileUriLoader a file URI containing a
 * space and a client that refuses requests. Once the main looper has run, the callback must
 * receive an IllegalArgumentException.
 */
package app.loader

import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.callback.DataListener
import app.callback.EndListener
import app.future.TransformPromise
import app.stream.ByteChunks
import app.loader2.FileUriLoader
import app.stream.DataStream
import core.ContextHolder
import http.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextLoaderTest {

    @Test
    fun theBodyPartsBecomeOneStringInTheStreamCharset() {
        var data: DataListener? = null
        var end: EndListener? = null
        var closed = false
        val stream = object : DataStream {
            override fun setDataListener(listener: DataListener) { data = listener }
            override fun setEndListener(listener: EndListener) { end = listener }
            override fun close() { closed = true }
            override fun getCharset() = "ISO-8859-1"
        }
        var text: String? = null
        TextLoader().load(stream).then(object : TransformPromise<Unit, String>() {
            override fun transform(result: String) { text = result }
        })

        data!!.onData(stream, ByteChunks("caf".toByteArray()))
        // 0xE9 is é in ISO-8859-1 but not a valid lone byte in UTF-8, so café comes out only if
        // the stream's charset is used for decoding.
        data!!.onData(stream, ByteChunks(byteArrayOf(0xE9.toByte())))
        end!!.onEnd(null)

        assertEquals("café", text)
        assertTrue(closed)
    }

    @Test
    fun aFileUriThatIsNotAValidUriReachesTheCallbackAsAnError() {
        val client = object : ContextHolder.Client {
            override fun getReactor() = Handler(Looper.getMainLooper())
            override fun execute(request: Request, callback: callback.ErrorCallback) = throw UnsupportedOperationException()
        }
        val holder = object : ContextHolder {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getClient() = client
        }
        var error: Exception? = null
        FileUriLoader().load(holder, Request(Uri.parse("file:///sdcard/my song.mp3"))) { e, _ -> error = e }
        // The client's reactor is a main-looper Handler, so the callback can run only once the
        // looper is idled here.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(error is IllegalArgumentException)
    }
}
