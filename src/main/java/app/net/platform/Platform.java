package app.net.platform;

import app.net.tls.BasicCertificateChainCleaner;
import app.net.tls.BasicTrustRootIndex;
import app.net.tls.CertificateChainCleaner;

import javax.net.ssl.X509TrustManager;

// The platform the TLS helpers run on: builds the chain cleaner from a trust manager's accepted issuers.
public class Platform {
    private static final Platform PLATFORM = new Platform();

    public static Platform get() {
        return PLATFORM;
    }

    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        return new BasicCertificateChainCleaner(new BasicTrustRootIndex(trustManager.getAcceptedIssuers()));
    }
}
