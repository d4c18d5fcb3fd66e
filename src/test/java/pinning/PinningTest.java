/*
 * Tests chain building against a single trust anchor and hostname matching against a session's
 * peer certificates. The certificates come from okhttp's HeldCertificate: a root CA, an
 * intermediate the root signs, an unrelated CA, and a leaf signed by the intermediate. The leaf
 * carries a wildcard DNS name, an IP address, and a wildcard over dotted numbers. The SSLSession
 * is faked with a dynamic proxy.
 */
package pinning;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.util.List;
import javax.net.ssl.*;
import okhttp3.tls.HeldCertificate;
import org.junit.Test;

public class PinningTest {
  /**
   * certificateAuthority(1) lets one intermediate CA sit below the root, while
   * certificateAuthority(0) lets these CAs sign only end certificates.
   */
  final HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(1).build();
  final HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0).signedBy(root).build();
  final HeldCertificate other = new HeldCertificate.Builder().certificateAuthority(0).build();
  /**
   * The name *.0.0.1 lets matchesHostnames show that an IP literal is never compared against
   * wildcard DNS names.
   */
  final Certificate leaf = new HeldCertificate.Builder().signedBy(ca).addSubjectAlternativeName("*.example.com")
      .addSubjectAlternativeName("10.0.0.1").addSubjectAlternativeName("*.0.0.1").build().certificate();

  /**
   * The TrustAnchorMap holds only the trusted certificate, and the certificates are presented in
   * the given order for host a.example.com.
   */
  List<Certificate> chain(HeldCertificate trusted, Certificate... presented) throws Exception {
    return new CertificateChainBuilder(new TrustAnchorMap(trusted.certificate()))
        .buildCertificateChain(List.of(presented), "a.example.com");
  }

  @Test public void buildsChainUpToTrustedCertificate() throws Exception {
    // Out of order, with a stranger, and without the root.
    assertEquals(List.of(leaf, ca.certificate(), root.certificate()),
        chain(root, leaf, other.certificate(), ca.certificate()));
    // A trusted intermediate ends the chain when nothing signed it.
    assertEquals(List.of(leaf, ca.certificate()), chain(ca, leaf));
    // With only the unrelated CA trusted, no path from the leaf reaches an anchor, so building
    // must fail even though the root is presented.
    assertThrows(SSLPeerUnverifiedException.class, () -> chain(other, leaf, ca.certificate(), root.certificate()));
  }

  /**
   * Every method of the proxied session returns peers, or throws it when it is an Exception. A
   * null class loader means the bootstrap loader, which can see SSLSession.
   */
  static SSLSession session(Object peers) {
    return (SSLSession) Proxy.newProxyInstance(null, new Class<?>[] {SSLSession.class}, (p, m, a) -> {
      if (peers instanceof Exception) throw (Exception) peers;
      return peers;
    });
  }

  @Test public void matchesHostnames() {
    SSLSession session = session(new Certificate[] {leaf});
    HostnameMatcher m = HostnameMatcher.DEFAULT;
    assertTrue(m.verify("A.Example.COM", session) && m.verify("10.0.0.1", session));
    assertFalse(m.verify("example.com", session)); // the wildcard needs one label
    assertFalse(m.verify("x.a.example.com", session)); // and covers only one
    assertFalse(m.verify("9.0.0.1", session)); // an IP literal is not matched against DNS names
    // When the peer-certificate lookup throws, verify must answer false rather than let the
    // exception escape.
    assertFalse(m.verify("a.example.com", session(new SSLPeerUnverifiedException("none"))));
  }
}
