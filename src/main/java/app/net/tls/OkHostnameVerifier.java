/*
 * Checks that a server certificate matches the host a TLS connection was opened to, using only
 * subject alternative names. verify takes the first peer certificate from the session.
 * verifyHostname compares an IP literal exactly, ignoring case, against IP address entries, and
 * checks any other host with matchesDomain against each DNS entry. matchesDomain brings both names
 * to an absolute, lowercase form and allows at most one wildcard, which must be the whole
 * left-most label. The constructor is private, so INSTANCE is the only instance.
 */
package app.net.tls;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

public final class OkHostnameVerifier implements HostnameVerifier {
    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    private OkHostnameVerifier() {
    }

    public static List<String> getSubjectAltNames(X509Certificate x509Certificate) {
        // 7 = IP address, 2 = DNS name
        List<String> ipAddresses = getSubjectAltNamesOfType(x509Certificate, 7);
        List<String> dnsNames = getSubjectAltNamesOfType(x509Certificate, 2);
        // IP entries come first, then DNS names, and the list is sized up front to hold both.
        List<String> result = new ArrayList<>(ipAddresses.size() + dnsNames.size());
        result.addAll(ipAddresses);
        result.addAll(dnsNames);
        return result;
    }

    private static List<String> getSubjectAltNamesOfType(X509Certificate x509Certificate, int type) {
        List<String> result = new ArrayList<String>();
        try {
            Collection<List<?>> subjectAltNames = x509Certificate.getSubjectAlternativeNames();
            // A certificate without the extension returns null here; that case and a parse failure
            // both give an empty list, so no name can match.
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> entry : subjectAltNames) {
                // Each entry pairs a type code with its value; null or too-short entries are
                // skipped.
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null || altNameType.intValue() != type) {
                    continue;
                }
                String altName = (String) entry.get(1);
                if (altName != null) {
                    result.add(altName);
                }
            }
            return result;
        } catch (CertificateParsingException certificateParsingException) {
            return Collections.emptyList();
        }
    }

    private boolean verifyDnsName(String hostname, X509Certificate x509Certificate) {
        // Only the host is lowercased here; matchesDomain lowercases the pattern itself.
        hostname = hostname.toLowerCase(Locale.US);
        for (String altName : OkHostnameVerifier.getSubjectAltNamesOfType(x509Certificate, 2)) {
            if (this.matchesDomain(hostname, altName)) {
                return true;
            }
        }
        return false;
    }

    private boolean verifyIpAddress(String ipAddress, X509Certificate x509Certificate) {
        List<String> list = OkHostnameVerifier.getSubjectAltNamesOfType(x509Certificate, 7);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // The comparison is on text, ignoring case, against each IP entry in order.
            if (ipAddress.equalsIgnoreCase(list.get(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean verifyHostname(String host, X509Certificate x509Certificate) {
        // The host's form decides the path, so an IP literal is never checked against DNS names.
        if (Util.verifyAsIpAddress(host)) {
            return this.verifyIpAddress(host, x509Certificate);
        }
        return this.verifyDnsName(host, x509Certificate);
    }

    public boolean matchesDomain(String hostname, String pattern) {
        // Empty names, a leading dot and a trailing double dot are rejected on either side.
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(".") || hostname.endsWith("..") || pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) return false;
        // Appending a dot makes both names absolute, so "example.com" and "example.com." compare
        // equal.
        hostname = hostname.endsWith(".") ? hostname : hostname + ".";
        if (!pattern.endsWith(".")) {
            pattern = pattern + ".";
        }
        pattern = pattern.toLowerCase(Locale.US);
        if (!pattern.contains("*")) return hostname.equals(pattern);
        // Only a single wildcard as the whole left-most label is accepted
        if (!pattern.startsWith("*.") || pattern.indexOf(42, 1) != -1 || hostname.length() < pattern.length() || "*.".equals(pattern)) {
            return false;
        }
        // The suffix keeps its leading dot: for "*.example.com." it is ".example.com.".
        String suffix = pattern.substring(1);
        if (!hostname.endsWith(suffix)) {
            return false;
        }
        // The wildcard must not match across a label boundary
        int prefixLength = hostname.length() - suffix.length();
        if (prefixLength <= 0) return true;
        // 46 is the code for '.'. For "a.example.com." prefixLength is 1 and the prefix "a" has no
        // dot, so it matches. For "a.b.example.com." prefixLength is 3 and a dot sits at index 1,
        // so it fails.
        if (hostname.lastIndexOf(46, prefixLength - 1) == -1) return true;
        return false;
    }

    @Override
    public boolean verify(String host, SSLSession sSLSession) {
        try {
            // Only the leaf certificate is checked; an SSLException, such as one for an unverified
            // peer, counts as a mismatch.
            return this.verifyHostname(host, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException sSLException) {
            return false;
        }
    }
}
