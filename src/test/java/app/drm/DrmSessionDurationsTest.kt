/*
 * Checks DrmSessionDurations.getRemainingDurations against a proxy DrmSession whose queryKeyStatus
 * returns a fixed map and whose other methods return null. The whole number "120" must come back
 * as 120. The fractional "12.5" must give Long.MIN_VALUE + 1, ExoPlayer's C.TIME_UNSET.
 */
package app.drm

import com.google.android.exoplayer2.drm.DrmSession
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class DrmSessionDurationsTest {

    @Test
    fun eachDurationIsReadFromTheKeyStatusOrLeftUnset() {
        val status = mapOf("LicenseDurationRemaining" to "120", "PlaybackDurationRemaining" to "12.5")
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DrmSession::class.java)) { _, method, _ ->
            if (method.name == "queryKeyStatus") status else null
        } as DrmSession

        val durations = DrmSessionDurations.getRemainingDurations(session)

        assertEquals(120L, durations.first)
        assertEquals(-9223372036854775807L, durations.second)
    }
}
