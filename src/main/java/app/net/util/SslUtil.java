/*
 * Builds an SSLSocketFactory from a TLS SSLContext in three ways. One trusts only certificates
 * loaded from raw app resources, one is built from TrustAllManager, and one uses the platform
 * defaults. createSocketFactory reads each certificate through loadCertificate into an empty
 * in-memory KeyStore, turns that store into trust managers and initializes the context with them.
 * The get* wrappers print any setup exception and return null, so callers must check for null.
 */
package app.net.util;

import com.athena.networking.R;

import app.AppGlobals;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SslUtil {
    public static SSLSocketFactory createSocketFactory()
            throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {

        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) initializes an empty keystore, because setCertificateEntry throws
        // KeyStoreException on a store that was never loaded.
        keyStore.load(null, null);
        // Each alias must be distinct, since reusing an alias would overwrite the earlier
        // certificate entry.
        loadCertificate(keyStore, R.raw.in_ca, "in_ca");
        loadCertificate(keyStore, R.raw.out_ca, "out_ca");
        loadCertificate(keyStore, R.raw.root_ca, "root_ca");

        String defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(defaultAlgorithm);
        // Only the keystore's certificates become trust anchors and the system CAs are not added,
        // so a server must chain to one of the three loaded certificates.
        trustManagerFactory.init(keyStore);

        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered, and a null SecureRandom selects
        // the default source.
        sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        return sslContext.getSocketFactory();
    }

    /**
     * Needs AppGlobals.appContext to be set first. Any failure, such as a missing resource or a
     * certificate that cannot be parsed, is printed and swallowed. That alias is then simply
     * absent, and createSocketFactory continues with fewer trust anchors.
     */
    public static void loadCertificate(KeyStore keyStore, int certificateResId, String certificateAlias) {
        InputStream caInput = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            caInput = AppGlobals.appContext.getResources().openRawResource(certificateResId);
            //add cacerts to keystore
            keyStore.setCertificateEntry(certificateAlias, cf.generateCertificate(caInput));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (caInput != null) {// close the inputStream
                try {
                    caInput.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Returns null when building the context throws.
     */
    public static SSLSocketFactory getIgnoreAllSocketFactory() {
        try {
            TrustManager[] trustAllCerts = new TrustManager[]{new TrustAllManager()};
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAllCerts, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static SSLSocketFactory getSocketFactory() {
        try {
            return createSocketFactory();
        } catch (CertificateException | IOException | KeyStoreException | KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static SSLSocketFactory getStandardSocketFactory() {
        try {
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // Passing all nulls selects the platform's default key managers, trust managers and
            // randomness.
            sslContext.init(null, null, null);
            return sslContext.getSocketFactory();
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
