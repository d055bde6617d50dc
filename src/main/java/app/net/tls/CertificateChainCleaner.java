/*
 * Abstract strategy for turning a presented certificate chain into a trusted path; forTrustManager
 * lets the current Platform choose the implementation for the given trust manager.
 */
package app.net.tls;

import app.net.platform.Platform;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateChainCleaner {
    public abstract List<Certificate> clean(List<Certificate> list, String hostname) throws SSLPeerUnverifiedException;

    public static CertificateChainCleaner forTrustManager(X509TrustManager trustManager) {
        return Platform.get().buildCertificateChainCleaner(trustManager);
    }
}
