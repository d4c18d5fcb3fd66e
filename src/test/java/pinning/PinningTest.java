package pinning;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.List;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import okhttp3.tls.HeldCertificate;
import org.junit.Test;

public class PinningTest {
  final HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(1).build();
  final HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0).signedBy(root).build();
  final HeldCertificate leaf = new HeldCertificate.Builder().signedBy(ca)
      .addSubjectAlternativeName("*.example.com").addSubjectAlternativeName("10.0.0.1").addSubjectAlternativeName("*.0.0.1").build();

  List<Certificate> chain(HeldCertificate... held) {
    Certificate[] certs = new Certificate[held.length];
    for (int i = 0; i < held.length; i++) certs[i] = held[i].certificate();
    return Arrays.asList(certs);
  }

  @Test public void buildsChainUpToTrustedCertificate() throws Exception {
    HeldCertificate other = new HeldCertificate.Builder().certificateAuthority(0).build();
    // Out of order and with a stranger; the root itself need not be presented.
    assertEquals(chain(leaf, ca, root), new CertificateChainBuilder(new TrustAnchorMap(root.certificate()))
        .buildCertificateChain(chain(leaf, other, ca), "a.example.com"));
    // A trusted intermediate ends the chain when nothing signed it.
    assertEquals(chain(leaf, ca), new CertificateChainBuilder(new TrustAnchorMap(ca.certificate()))
        .buildCertificateChain(chain(leaf), "a.example.com"));
    try {
      new CertificateChainBuilder(new TrustAnchorMap(other.certificate()))
          .buildCertificateChain(chain(leaf, ca, root), "a.example.com");
      fail();
    } catch (SSLPeerUnverifiedException expected) {
      assertTrue(expected.getMessage().startsWith("Failed to find a trusted cert that signed"));
    }
  }

  @Test public void matchesHostnames() {
    HostnameMatcher m = HostnameMatcher.DEFAULT;
    SSLSession session = (SSLSession) Proxy.newProxyInstance(null, new Class<?>[] {SSLSession.class},
        (proxy, method, args) -> new Certificate[] {leaf.certificate()});
    assertTrue(m.verify("A.Example.COM", session));
    assertTrue(m.verify("10.0.0.1", session));
    assertFalse(m.verify("example.com", session)); // the wildcard needs one label
    assertFalse(m.verify("x.a.example.com", session)); // and covers only one
    assertFalse(m.verify("10.0.0.2", session));
    assertFalse(m.verify("9.0.0.1", session)); // an IP literal is not matched against DNS names
    SSLSession none = (SSLSession) Proxy.newProxyInstance(null, new Class<?>[] {SSLSession.class},
        (proxy, method, args) -> { throw new SSLPeerUnverifiedException("none"); });
    assertFalse(m.verify("a.example.com", none));
  }
}
