/*
 * Holds the SSL socket factory and trust manager used for connections, with one process-wide
 * instance available from getInstance. Construction starts from the platform default factory and
 * platform-only trust, then rebuilds both from a key store saved in app storage, if one exists.
 * persistKeyStore applies a new key store at once and writes it, together with its type name, to
 * two files so that later construction restores it.
 */
package app.security.ssl;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import app.cast.PlayerUtils;

public class SslContextManager {

	private final Context appContext;
	private SSLSocketFactory socketFactory;
	/**
	 * Stays null if building the default CompositeTrustManager fails and no persisted key store
	 * loads.
	 */
	private X509TrustManager x509TrustManager;

	private final File persistentKeyStoreFile;
	private final File persistentKeyStoreTypeFile;
	private static String TAG = "SSLContext";

	private static SslContextManager singleton = null;

	public SslContextManager(Context applicationContext) {
		appContext = applicationContext;
		socketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
		
		persistentKeyStoreFile = keyStoreFile();
		persistentKeyStoreTypeFile = keyStoreTypeFile();
		
		try {
			x509TrustManager =  new CompositeTrustManager();
		} catch (NoSuchAlgorithmException | KeyStoreException e) {
			Log.d(TAG,"Failed to initialise SSLContext");
		}
		// After the platform-only trust manager, so a persisted key store replaces it.
		loadPersistedKeyStore();
	}

	private File keyStoreFile() {
		File file = new File(appContext.getFilesDir() + "/theostorage/sslContextKeyStore.ks");
		file.getParentFile().mkdirs();
		return file;
	}
	
	/**
	 * Synchronized so concurrent first calls build only one instance. A null context returns null
	 * only before that instance exists; after that, the argument is ignored.
	 */
	public static synchronized SslContextManager getInstance(Context appContext){
		if (singleton == null){
			if (appContext == null){
				return null;
			}
			singleton = new SslContextManager(appContext);
		}
		return singleton;
	}
	
	/**
	 * The key store's certificates extend the platform trust rather than replace it. No key
	 * managers or random source are given, so TLS uses its defaults for those. If creating the
	 * trust manager throws, both fields keep their old values.
	 */
	private void initSocketFactory(KeyStore ks) throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
		x509TrustManager = new CompositeTrustManager(ks);
		TrustManager[] trustManagers = new TrustManager[] { x509TrustManager };
		
		SSLContext ctx = SSLContext.getInstance("TLS");
		
		ctx.init(null, trustManagers, null);
		socketFactory = ctx.getSocketFactory();
	}
	
	private File keyStoreTypeFile() {
		File file = new File(appContext.getFilesDir() + "/theostorage/sslContextKeyStoreType.ks");
		file.getParentFile().mkdirs();
		return file;
	}
	
	private void loadPersistedKeyStore(){
		// Runs when either file exists. A missing file raises an IOException, which is caught
		// without action, so the constructor's defaults stay in place.
		if (persistentKeyStoreTypeFile.exists() || persistentKeyStoreFile.exists()) {
			ObjectInputStream typeInputStream = null;
			FileInputStream persistedKeystoreStream = null;
			try {
				typeInputStream = new ObjectInputStream(new FileInputStream(persistentKeyStoreTypeFile));
				
				KeyStore instance = KeyStore.getInstance(typeInputStream.readUTF());
				persistedKeystoreStream = new FileInputStream(persistentKeyStoreFile);
				// Loaded with a null password, which matches how persistKeyStore stores it.
				instance.load(persistedKeystoreStream, null);
				initSocketFactory(instance);
			} catch (IOException e) {
				
			} catch (KeyManagementException e) {
				e.printStackTrace();
			} catch (KeyStoreException e) {
				e.printStackTrace();
			} catch (CertificateException e) {
				e.printStackTrace();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} finally {
				PlayerUtils.closeQuietly(typeInputStream);
				PlayerUtils.closeQuietly(persistedKeystoreStream);
			}
		}
	}
	
	public void persistKeyStore(KeyStore ks) throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
		// Applied before anything is written, so if this throws, no file is touched. A later write
		// failure still leaves the new trust active for this process.
		initSocketFactory(ks);
		FileOutputStream persistedKeystoreStream = null;
		ObjectOutputStream typeOutputStream = null;
		try {
			persistedKeystoreStream = new FileOutputStream(persistentKeyStoreFile);
			ks.store(persistedKeystoreStream, null);
			
			// The type name is written with writeUTF so that loadPersistedKeyStore can read it
			// back with readUTF and pass it to KeyStore.getInstance before loading the data file.
			typeOutputStream = new ObjectOutputStream(new FileOutputStream(		persistentKeyStoreTypeFile));
			typeOutputStream.writeUTF(ks.getType());
			typeOutputStream.close();
		} catch (KeyStoreException | NoSuchAlgorithmException | IOException | CertificateException e) {
			e.printStackTrace();
		} finally {
			PlayerUtils.closeQuietly(persistedKeystoreStream);
			PlayerUtils.closeQuietly(typeOutputStream);
		}
	}
	
 
	public X509TrustManager getX509TrustManager(){
		return x509TrustManager;
	}

}
