package pinning;

import java.security.cert.X509Certificate;

/**
 * The trusted certificates a chain may end at.
 */
public interface TrustAnchorSource {
  /** Returns the trusted certificate that signed cert, or null if none did. */
  X509Certificate findIssuer(X509Certificate cert);
}
