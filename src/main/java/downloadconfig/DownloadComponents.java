/*
 * A single shared factory. Each call to newConnection builds a fresh UrlHttpConnection, so every
 * download gets its own connection.
 */
package downloadconfig;

import httpclient.HttpConnection;
import httpclient.UrlHttpConnection;

/**
 * Makes the connections the downloads use.
 */
public final class DownloadComponents {
  public static final DownloadComponents instance = new DownloadComponents();

  public HttpConnection newConnection() {
    return new UrlHttpConnection();
  }
}
