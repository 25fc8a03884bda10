package app.versions

import com.google.firebase.components.ComponentRuntime
import org.junit.Assert.assertEquals
import org.junit.Test

class UserAgentProviderTest {

    @Test
    fun theUserAgentListsTheRegisteredLibraries() {
        val runtime = ComponentRuntime.builder { it.run() }
            .addComponent(LibraryVersionComponents.createRegistration("radio", "1.0"))
            .addComponent(UserAgentProviderImpl.getComponent())
            .build()

        assertEquals("radio/1.0", runtime.get(UserAgentProvider::class.java).userAgent)
    }
}
