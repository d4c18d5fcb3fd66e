/*
 * Indexes trusted certificates by subject name, so an issuer lookup is one map access plus a
 * signature check per candidate. findIssuer returns the first certificate under the cert's issuer
 * name whose public key verifies the cert, or null when none does.
 */
package pinning;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * A TrustAnchorSource backed by an in-memory Map.
 *
 */
public final class TrustAnchorMap implements TrustAnchorSource {
  /**
   * Several certificates may share a subject, so each name maps to an insertion-ordered set, and a
   * repeated certificate is stored once.
   */
  public final Map<X500Principal, Set<X509Certificate>> certsBySubject = new LinkedHashMap<>();

  public TrustAnchorMap(X509Certificate... trustedCertificates) {
    for (X509Certificate certificate : trustedCertificates) {
      X500Principal subject = certificate.getSubjectX500Principal();

      Set<X509Certificate> subjectCerts = certsBySubject.get(subject);

      if (subjectCerts == null) {
        subjectCerts = new LinkedHashSet<>(1);
        certsBySubject.put(subject, subjectCerts);
      }

      subjectCerts.add(certificate);
    }
  }

  @Override
  public X509Certificate findIssuer(X509Certificate cert) {
    X500Principal issuer = cert.getIssuerX500Principal();
    Set<X509Certificate> issuers = certsBySubject.get(issuer);

    if (issuers == null) {
      return null;
    }

    for (X509Certificate trusted : issuers) {
      PublicKey publicKey = trusted.getPublicKey();

      try {
        // Any exception from verify, not only a bad signature, moves on to the next candidate with
        // that name.
        cert.verify(publicKey);
        return trusted;
      } catch (Exception exception) {
      }
    }

    return null;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    return other instanceof TrustAnchorMap
        && ((TrustAnchorMap) other).certsBySubject.equals(this.certsBySubject);
  }

  @Override
  public int hashCode() {
    return certsBySubject.hashCode();
  }
}
