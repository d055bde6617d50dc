/*
 * Rebuilds a peer's certificate chain into a path from the leaf to a trust anchor. clean starts
 * from the first certificate and asks the TrustRootIndex for a trusted issuer of the current tail.
 * Failing that, it searches the remaining presented certificates for one that signed the tail and
 * moves it onto the result. It stops at a self-signed trusted root, or when no signer remains
 * after a trusted certificate was added, and throws once MAX_SIGNERS steps pass without either.
 */
package app.net.tls;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.TrustRootIndex;

public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
    /**
     * Upper bound on loop iterations; each iteration adds at most one certificate, so a result
     * holds at most ten.
     */
    private static final int MAX_SIGNERS = 9;
    private final TrustRootIndex trustRootIndex;

    public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    /**
     * True only when the issuer name matches the signer's subject name and the signature verifies
     * with the signer's public key; any verification failure counts as not signed.
     */
    private boolean isSignedBy(X509Certificate toVerify, X509Certificate signingCert) {
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException generalSecurityException) {
            return false;
        }
    }

    @Override
    public List<Certificate> clean(List<Certificate> list, String hostname) throws SSLPeerUnverifiedException {
        Deque deque = new ArrayDeque<Certificate>(list);
        ArrayList<Certificate> result = new ArrayList<Certificate>();
        // The first entry is taken as the leaf; an empty list makes removeFirst throw
        // NoSuchElementException.
        result.add((Certificate) deque.removeFirst());
        boolean foundTrustedCertificate = false;
        for (int i = 0; i < MAX_SIGNERS; ++i) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = this.trustRootIndex.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // When the leaf itself is the trusted certificate, it is not added a second time.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                // A self-signed trusted certificate ends the chain
                if (!this.isSignedBy(trustedCert, trustedCert)) {
                    // A trusted certificate that is not self-signed is recorded, and the next
                    // iteration continues from it.
                    foundTrustedCertificate = true;
                    continue;
                }
                return result;
            }
            // No trusted issuer was found, so scan the remaining presented certificates for the
            // first one that signed the tail.
            Iterator iterator = deque.iterator();
            X509Certificate signingCert;
            do {
                if (!iterator.hasNext()) {
                    // Running out of candidates is accepted only if a trusted certificate was
                    // already added; otherwise no trust anchor was reached.
                    if (!foundTrustedCertificate) {
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                    }
                    return result;
                }
                signingCert = (X509Certificate) iterator.next();
            } while (!this.isSignedBy(toVerify, signingCert));
            // Removing it keeps it from being matched again in a later iteration.
            iterator.remove();
            result.add(signingCert);
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Two cleaners are equal when their trust root indexes are equal, which matches hashCode.
        if (!(object instanceof BasicCertificateChainCleaner)) return false;
        if (!((BasicCertificateChainCleaner) object).trustRootIndex.equals(this.trustRootIndex)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.trustRootIndex.hashCode();
    }
}
