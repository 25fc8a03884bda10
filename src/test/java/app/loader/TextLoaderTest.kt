package app.loader

import app.callback.DataListener
import app.callback.EndListener
import app.future.TransformPromise
import app.stream.ByteChunks
import app.stream.DataStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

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
        data!!.onData(stream, ByteChunks(byteArrayOf(0xE9.toByte())))
        end!!.onEnd(null)

        assertEquals("café", text)
        assertTrue(closed)
    }
}
