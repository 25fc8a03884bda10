/*
 * The first test builds a Firebase ComponentRuntime that runs its work on the calling thread. With
 * one library registration and the provider's component, it expects the user agent to be just
 * name/version. The second copies the first certificate of the JVM's cacerts into an empty PKCS12
 * store and persists it with one SslContextManager. A second manager, built as after a restart,
 * must accept one issuer more than a bare CompositeTrustManager.
 */
package app.versions

import app.security.ssl.CompositeTrustManager
import app.security.ssl.SslContextManager
import com.google.firebase.components.ComponentRuntime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.FileInputStream
import java.security.KeyStore

@RunWith(RobolectricTestRunner::class)
class UserAgentProviderTest {

    @Test
    fun theUserAgentListsTheRegisteredLibraries() {
        val runtime = ComponentRuntime.builder { it.run() }
            .addComponent(LibraryVersionComponents.createRegistration("radio", "1.0"))
            .addComponent(UserAgentProviderImpl.getComponent())
            .build()

        assertEquals("radio/1.0", runtime.get(UserAgentProvider::class.java).userAgent)
    }

    @Test
    fun aPersistedKeyStoreIsTrustedAfterARestart() {
        // The JVM's PKCS12 keeps certificates stored without a password readable, as Android's key stores do.
        System.setProperty("keystore.pkcs12.certProtectionAlgorithm", "NONE")
        val system = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts").use { system.load(it, null) }
        val custom = KeyStore.getInstance("PKCS12")
        custom.load(null, null)
        custom.setCertificateEntry("ca", system.getCertificate(system.aliases().nextElement()))
        SslContextManager(RuntimeEnvironment.getApplication()).persistKeyStore(custom)

        val restarted = SslContextManager(RuntimeEnvironment.getApplication())
        assertEquals(CompositeTrustManager().acceptedIssuers.size + 1, restarted.x509TrustManager.acceptedIssuers.size)
    }
}
