package tls;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Turns the certificates a server presented into the chain that ends at a trusted certificate.
 */
public abstract class ChainCleaner {
  /** The value the subclass passes to its super constructor. */
  public final int mode;

  public ChainCleaner(int mode) {
    this.mode = mode;
  }

  public abstract List<Certificate> buildCertificateChain(List<Certificate> chain, String hostname)
      throws SSLPeerUnverifiedException;
}
