/*
 * Combines the platform's default X.509 trust manager with an optional one built from a
 * caller-supplied key store. Each check tries the default first and asks the custom manager only
 * when the default rejects the chain. Without a custom manager, the default's exception reaches
 * the caller. The accepted issuers are the default ones followed by the custom ones.
 */
package app.security.ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CompositeTrustManager implements X509TrustManager {

    private X509TrustManager defaultTrustManager;
    /**
     * Null after the no-argument constructor, and each method checks for that before using it.
     */
    private X509TrustManager customTrustManager;

    public CompositeTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        //Get default system trust managers from the platform
        this.defaultTrustManager = createTrustManager(null);
        customTrustManager = null;
    }

    public CompositeTrustManager(KeyStore customTrustKeyStore) throws NoSuchAlgorithmException, KeyStoreException {
        //Get default system trust managers from the platform
        this.defaultTrustManager = createTrustManager(null);
        customTrustManager = createTrustManager(customTrustKeyStore);
    }

    /**
     * Passing a null key store makes TrustManagerFactory.init use the platform's default trust
     * source, which is how both constructors get the default manager. The first X509TrustManager
     * in the factory's list is returned. If there is none, a KeyStoreException aborts
     * construction.
     */
    private X509TrustManager createTrustManager(KeyStore customTrustKeyStore) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(customTrustKeyStore);
        TrustManager[] trustManagers = tmf.getTrustManagers();
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager)  {
                return (X509TrustManager) trustManager;
            }
        }
        throw new KeyStoreException("Unable to create trustmanager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String authType) throws java.security.cert.CertificateException {
        // When the default rejects the chain and the custom manager rejects it too, the caller
        // sees the custom manager's exception, not the default's. checkServerTrusted follows the
        // same order.
        try {
            defaultTrustManager.checkClientTrusted(x509Certificates, authType);
        } catch (CertificateException ce) {
            if (customTrustManager != null) {
                customTrustManager.checkClientTrusted(x509Certificates, authType);
            } else {
                throw ce;
            }
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws java.security.cert.CertificateException {
        try {
            defaultTrustManager.checkServerTrusted(x509Certificates, authType);
        } catch (CertificateException ce) {
            if (customTrustManager != null) {
                customTrustManager.checkServerTrusted(x509Certificates, authType);
            } else {
                throw ce;
            }
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        if (customTrustManager == null) {
            return defaultTrustManager.getAcceptedIssuers();
        } else {
            // merge the certificates from both trusts, default & custom.
            X509Certificate[] defaultIssuers = defaultTrustManager.getAcceptedIssuers();
            X509Certificate[] customIssuers = customTrustManager.getAcceptedIssuers();
            // copyOf makes an array of the combined length with the default issuers at the front,
            // and arraycopy fills in the rest. For example, 3 default and 2 custom issuers give 5
            // entries, with the custom ones at indices 3 and 4.
            X509Certificate[] result = Arrays.copyOf(defaultIssuers, defaultIssuers.length + customIssuers.length);
            System.arraycopy(customIssuers, 0, result, defaultIssuers.length, customIssuers.length);
            return result;
        }
    }
}
