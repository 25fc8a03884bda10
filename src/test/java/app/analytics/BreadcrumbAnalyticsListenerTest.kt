/*
 * Checks that BreadcrumbAnalyticsListener forwards only events that arrive after a sink is
 * registered. The Home event, sent before register, must be absent. The Info event must arrive as
 * one string which, after the $A$: prefix, is JSON holding the event name and its bundle under
 * parameters.
 */
package app.analytics

import android.os.Bundle
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BreadcrumbAnalyticsListenerTest {

    @Test
    fun aScreenEventReachesTheRegisteredSinkAsABreadcrumb() {
        val breadcrumbs = mutableListOf<String>()
        val listener = BreadcrumbAnalyticsListener()
        listener.onEvent("screen_view", Bundle().apply { putString("screen_name", "Home") })
        listener.register { breadcrumbs.add(it) }
        listener.onEvent("screen_view", Bundle().apply { putString("screen_name", "Info") })

        assertEquals(1, breadcrumbs.size)
        val event = JSONObject(breadcrumbs[0].removePrefix("\$A\$:"))
        assertEquals("screen_view", event.getString("name"))
        assertEquals("Info", event.getJSONObject("parameters").getString("screen_name"))
    }
}
