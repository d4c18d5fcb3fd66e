/*
 * Checks whether a host name is covered by the subject alternative names of the peer's leaf
 * certificate. IP literals are compared case-insensitively against IP-address entries only. Other
 * hosts are lowercased and matched against DNS entries, with at most one leading wildcard label
 * allowed.
 */
package pinning;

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

import net.HostnamePatterns;

/**
 * A HostnameVerifier that matches a host against the certificate's subject alternative names.
 *
 */
public final class HostnameMatcher implements HostnameVerifier {
  public static final HostnameMatcher DEFAULT =  new HostnameMatcher();

  public boolean matchesHostname(String hostname, X509Certificate c) {
    if (HostnamePatterns.IP_ADDRESS.matcher(hostname).matches()) {
      // Type 7 is the IP-address entry of a subject alternative name and type 2 the DNS-name
      // entry; a host never falls back from one kind to the other.
      for (String altName : getAltNamesOfType(c, 7)) {
        if (hostname.equalsIgnoreCase(altName)) {
          return true;
        }
      }
      return false;
    }

    String lowerHostname = hostname.toLowerCase(Locale.US);
    for (String altName : getAltNamesOfType(c, 2)) {
      if (verifyHostname(lowerHostname, altName)) {
        return true;
      }
    }

    return false;
  }

  public static List<String> getSubjectNames(X509Certificate certificate) {
    List<String> ipNames = getAltNamesOfType(certificate, 7);
    List<String> dnsNames = getAltNamesOfType(certificate, 2);
    ArrayList<String> names = new ArrayList<>(ipNames.size() + dnsNames.size());
    names.addAll(ipNames);
    names.addAll(dnsNames);
    return names;
  }

  public static List<String> getAltNamesOfType(X509Certificate certificate, int type) {
    List<String> result = new ArrayList<>();
    try {
      Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
      // A certificate with no alternative names, or one that fails to parse, yields an empty list,
      // so matching returns false instead of throwing.
      if (subjectAltNames == null) {
        return Collections.emptyList();
      }
      for (List<?> subjectAltName : subjectAltNames) {
        // Each entry is a pair of type and value; short or null entries and null values are
        // skipped.
        if (subjectAltName == null || subjectAltName.size() < 2) {
          continue;
        }
        Integer altNameType = (Integer) subjectAltName.get(0);
        if (altNameType == null) {
          continue;
        }
        if (altNameType == type) {
          String altName = (String) subjectAltName.get(1);
          if (altName != null) {
            result.add(altName);
          }
        }
      }
      return result;
    } catch (CertificateParsingException cpe) {
      return Collections.emptyList();
    }
  }

  private static boolean verifyHostname(String hostname, String pattern) {
    if (hostname == null
        || hostname.length() == 0
        || hostname.startsWith(".")
        || hostname.endsWith("..")
        || pattern == null
        || pattern.length() == 0
        || pattern.startsWith(".")
        || pattern.endsWith("..")) {
      return false;
    }

    // Both sides get a trailing dot so that absolute and relative names compare equal: example.com
    // and example.com. both become example.com.
    if (!hostname.endsWith(".")) {
      hostname += '.';
    }
    if (!pattern.endsWith(".")) {
      pattern += '.';
    }
    pattern = pattern.toLowerCase(Locale.US);

    if (!pattern.contains("*")) {
      return hostname.equals(pattern);
    }
    // Only a pattern of the form *.suffix is accepted, with the star first and appearing once; a
    // bare *. is rejected.
    if (!pattern.startsWith("*.")
        || pattern.indexOf('*', 1) != -1
        || hostname.length() < pattern.length()
        || "*.".equals(pattern)) {
      return false;
    }

    String suffix = pattern.substring(1);
    if (!hostname.endsWith(suffix)) {
      return false;
    }

    // Take host a.example.com. against *.example.com.: the suffix is .example.com., and the part
    // before it is a, which has no dot, so it matches. For x.a.example.com., the part x.a contains
    // a dot, so the wildcard would cover two labels and the match fails.
    int suffixStartIndexInHostname = hostname.length() - suffix.length();
    if (suffixStartIndexInHostname <= 0) {
      return true;
    }

    int suffixStartIndexInWildcardReplacement = suffixStartIndexInHostname - 1;
    int lastDotBeforeSuffixIndex = hostname.lastIndexOf('.', suffixStartIndexInWildcardReplacement);
    if (lastDotBeforeSuffixIndex == -1) {
      return true;
    }

    return false;
  }

  @Override
  public boolean verify(String hostname, SSLSession session) {
    try {
      // Only the first peer certificate is checked; an SSLException, such as an unverified peer,
      // yields false.
      X509Certificate certificate = (X509Certificate) session.getPeerCertificates()[0];
      return matchesHostname(hostname, certificate);
    } catch (SSLException e) {
      return false;
    }
  }
}
