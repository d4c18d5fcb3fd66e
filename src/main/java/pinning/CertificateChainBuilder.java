/*
 * Orders a peer's certificates from the leaf toward a trust root. Each pass asks the
 * TrustAnchorSource for a trusted issuer of the last link; failing that, it moves the remaining
 * certificate that signed the last link into the result. It ends at a self-signed trusted
 * certificate, or where nothing further signs once some trusted issuer was added.
 */
package pinning;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import tls.ChainCleaner;

/**
 * Builds a certificate chain up to a trusted root taken from a TrustAnchorSource.
 *
 */
public final class CertificateChainBuilder extends ChainCleaner {
  public final TrustAnchorSource trustRoots;

  public CertificateChainBuilder(TrustAnchorSource trustRoots) {
    super(3);
    this.trustRoots = trustRoots;
  }

  @Override
  public List<Certificate> buildCertificateChain(
      List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
    ArrayDeque<Certificate> queue = new ArrayDeque<>(chain);
    ArrayList<Certificate> result = new ArrayList<>();
    // The first certificate is taken as the leaf; an empty list makes removeFirst throw.
    result.add(queue.removeFirst());
    boolean trustedFound = false;

    chainLoop:
    for (int i = 0; i < 9; i++) {
      X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
      X509Certificate trustedCert = trustRoots.findIssuer(toVerify);

      if (trustedCert != null) {
        // A leaf that is itself the trust anchor is not added a second time.
        if (result.size() > 1 || !toVerify.equals(trustedCert)) {
          result.add(trustedCert);
        }
        if (isSignedBy(trustedCert, trustedCert)) {
          return result;
        }
        // A trusted anchor that is not self-signed is kept, and the next pass looks for its
        // issuer.
        trustedFound = true;
        continue;
      }

      Iterator<Certificate> queueIterator = queue.iterator();

      while (queueIterator.hasNext()) {
        X509Certificate signingCert = (X509Certificate) queueIterator.next();

        if (isSignedBy(toVerify, signingCert)) {
          // Removing the certificate stops it from matching again on a later pass.
          queueIterator.remove();
          result.add(signingCert);
          continue chainLoop;
        }
      }

      // Running out of signers fails unless a trusted issuer was already added, in which case the
      // chain built so far is returned.
      if (!trustedFound) {
        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
      }
      return result;
    }

    throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    return other instanceof CertificateChainBuilder
        && ((CertificateChainBuilder) other).trustRoots.equals(trustRoots);
  }

  public final boolean isSignedBy(X509Certificate toVerify, X509Certificate signingCert) {
    if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
      return false;
    }

    try {
      toVerify.verify(signingCert.getPublicKey());
      return true;
    } catch (GeneralSecurityException verifyFailed) {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return trustRoots.hashCode();
  }
}
