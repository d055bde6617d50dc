/*
 * Indexes trusted CA certificates by subject name, so an issuer lookup is one map lookup followed
 * by signature checks. The constructor groups the given certificates into insertion-ordered sets,
 * one per subject. findByIssuerAndSignature takes a certificate's issuer name, fetches the CAs
 * with that subject and returns the first whose public key verifies the certificate's signature,
 * or null.
 */
package app.net.tls;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

public final class BasicTrustRootIndex implements TrustRootIndex {
    private final Map<X500Principal, Set<X509Certificate>> certificatesBySubject = new LinkedHashMap<>();

    public BasicTrustRootIndex(X509Certificate... caCerts) {
        int count = caCerts.length;
        int index = 0;
        while (index < count) {
            X509Certificate caCert = caCerts[index];
            X500Principal subject = caCert.getSubjectX500Principal();
            Set<X509Certificate> subjectCaCerts = this.certificatesBySubject.get(subject);
            if (subjectCaCerts == null) {
                // A set drops a certificate that was given twice, and it starts sized for a single
                // entry.
                subjectCaCerts = new LinkedHashSet<>(1);
                this.certificatesBySubject.put(subject, subjectCaCerts);
            }
            subjectCaCerts.add(caCert);
            index += 1;
        }
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate) {
        X500Principal issuer = x509Certificate.getIssuerX500Principal();
        Set<X509Certificate> subjectCaCerts = this.certificatesBySubject.get(issuer);
        // No indexed CA has this subject name, so the certificate was not issued by any of them.
        if (subjectCaCerts == null) return null;
        for (X509Certificate caCert : subjectCaCerts) {
            PublicKey publicKey = caCert.getPublicKey();
            // Any exception means this CA did not sign the certificate, so the next CA with the
            // same subject is tried; null comes back if none verifies.
            try {
                x509Certificate.verify(publicKey);
                return caCert;
            } catch (Exception exception) {
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BasicTrustRootIndex)) return false;
        // Equality and hashing both go by the subject-to-certificates map.
        if (!((BasicTrustRootIndex) object).certificatesBySubject.equals(this.certificatesBySubject)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.certificatesBySubject.hashCode();
    }
}
