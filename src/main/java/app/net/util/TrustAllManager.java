package app.net.util;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager of SslUtil.getIgnoreAllSocketFactory. Like the push config's trust manager
 * (SslTrustUtils.createTrustAllManager) it checks certificates against the platform's default
 * trust store, so no server certificate is accepted unchecked.
 */
public class TrustAllManager implements X509TrustManager {
    private final X509TrustManager mDefault;

    public TrustAllManager() {
        X509TrustManager found = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDefault = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (mDefault == null) {
            throw new CertificateException("no default trust manager");
        }
        mDefault.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (mDefault == null) {
            throw new CertificateException("no default trust manager");
        }
        mDefault.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return mDefault == null ? new X509Certificate[0] : mDefault.getAcceptedIssuers();
    }
}
