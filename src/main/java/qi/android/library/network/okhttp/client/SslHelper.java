/*
 * Builds the TLS settings OkHttp needs: an SSLSocketFactory and the X509TrustManager behind it,
 * returned together in SslConfig. createSslConfig loads trust anchors from the given certificate
 * streams and an optional BKS client key store. If the certificates load, they are combined with
 * the platform store in a ChainTrustManager; otherwise the platform trust manager is used alone.
 * Loading errors are logged and turn into null, while errors in setting up the context are
 * rethrown as AssertionError.
 */
package qi.android.library.network.okhttp.client;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

import qi.android.library.utils.L;

public class SslHelper {

    /**
     * 创建sslconfig
     */
    public static SslConfig createSslConfig(InputStream[] caCerInputStream,
                                            InputStream keyStoreInputStream, String keyStorePassword) {
        SslConfig config = new SslConfig();

        try {
            TrustManager[] trustManagers = loadTrustManagers(caCerInputStream);
            // Key managers are built only when both a key store stream and a password are given;
            // null means no client certificate.
            KeyManager[] keyManagers = loadKeyManagers(keyStoreInputStream, keyStorePassword);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            X509TrustManager trustManager = null;
            if (trustManagers != null) {
                trustManager = new ChainTrustManager(findX509TrustManager(trustManagers));
            } else {
                trustManager = loadSystemTrustManager();
            }

            // The same trust manager goes into the context and into the returned config, because
            // OkHttp is given both and they must agree.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            config.socketFactory = sslContext.getSocketFactory();
            config.trustManager = trustManager;

        } catch (NoSuchAlgorithmException e) {
            // These are checked exceptions from setting up TLS; rethrown as an Error, a failure
            // here stops client construction instead of returning a half-filled config.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
        return config;
    }

    private static KeyManager[] loadKeyManagers(InputStream keyStoreData, String keyStorePassword) {
        KeyManager[] keyManagers = null;
        // BKS is the Bouncy Castle key store format available on Android; the same password
        // unlocks the store and its keys.
        if (keyStoreData != null && keyStorePassword != null) {
            try {
                KeyStore clientKsBks = KeyStore.getInstance("BKS");
                clientKsBks.load(keyStoreData, keyStorePassword.toCharArray());

                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientKsBks, keyStorePassword.toCharArray());

                keyManagers = kmf.getKeyManagers();
            } catch (KeyStoreException e) {
                L.log(e);
            } catch (NoSuchAlgorithmException e) {
                L.log(e);
            } catch (UnrecoverableKeyException e) {
                L.log(e);
            } catch (CertificateException e) {
                L.log(e);
            } catch (IOException e) {
                L.log(e);
            } catch (Exception e) {
                // Any loading failure is logged and yields null, i.e. no client certificate.
                L.log(e);
            }
        }
        return keyManagers;
    }

    private static TrustManager[] loadTrustManagers(InputStream... certificates) {
        TrustManager[] trustManagers = null;
        // A null or empty array returns null, which makes createSslConfig fall back to the
        // platform trust manager.
        if (certificates != null && certificates.length > 0) {
            try {

                // Create a KeyStore containing our trusted CAs
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null) creates an empty store that holds only the given certificates.
                keyStore.load(null);

                int index = 0;
                for (InputStream certificate : certificates) {
                    // Aliases are the positions in the array: two streams become the entries "0"
                    // and "1".
                    String certificateAlias = Integer.toString(index++);
                    keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

                    // Each stream is closed after parsing, so callers must not reuse it.
                    try {
                        if (certificate != null)
                            certificate.close();
                    } catch (IOException e) {
                        L.log(e);
                    }
                }

                // Create a TrustManager that trusts the CAs in the KeyStore
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);

                trustManagers = tmf.getTrustManagers();
            } catch (NoSuchAlgorithmException e) {
                L.log(e);
            } catch (CertificateException e) {
                L.log(e);
            } catch (KeyStoreException e) {
                L.log(e);
            } catch (Exception e) {
                // Any failure, such as an unreadable certificate, drops them all: null is returned
                // and only the platform trust store is used.
                L.log(e);
            }
        }
        return trustManagers;
    }

    /**
     * Returns the first X509TrustManager in the array, or null if there is none.
     */
    private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager tm : trustManagers) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        return null;
    }

    /**
     * 系统默认的证书校验
     */
    private static X509TrustManager loadSystemTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // init with a null KeyStore selects the platform's default trusted CAs.
        factory.init((KeyStore) null);
        return findX509TrustManager(factory.getTrustManagers());
    }

    /**
     * Holds the factory and the trust manager that OkHttpClient.Builder.sslSocketFactory takes
     * together.
     */
    public static class SslConfig {
        public X509TrustManager trustManager;
        public SSLSocketFactory socketFactory;
    }

    /**
     * A chain that neither manager accepts lets the fallback's CertificateException propagate,
     * which fails the handshake.
     */
    private static class ChainTrustManager implements X509TrustManager {

        private X509TrustManager fallbackTrustManager;
        private X509TrustManager systemTrustManager;

        /**
         * The platform trust manager is looked up here, once per instance.
         */
        public ChainTrustManager(X509TrustManager fallbackTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            this.systemTrustManager = findX509TrustManager(factory.getTrustManagers());

            this.fallbackTrustManager = fallbackTrustManager;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // 先用系统证书校验，失败后再用自带证书校验
            try {
                systemTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                fallbackTrustManager.checkServerTrusted(chain, authType);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Given to OkHttp in RetrofitApiClient as its hostname verifier.
     */
    public static class StrictHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The host must match the certificate, as OkHttp checks it by default.
            return OkHostnameVerifier.INSTANCE.verify(hostname, session);
        }
    }

}
