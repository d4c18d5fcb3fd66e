/*
 * Wraps one HttpURLConnection per download. connect opens it with fixed timeouts, and the getters
 * read the response from it.
 */
package httpclient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import request.DownloadTask;

/**
 * HttpConnection over java.net.HttpURLConnection. Redirects are left to CommonUtils.followRedirects.
 */
public final class UrlHttpConnection implements HttpConnection {
  public HttpURLConnection urlConnection;

  @Override
  public void connect(DownloadTask task) throws IOException {
    urlConnection = (HttpURLConnection) new URL(task.url).openConnection();
    urlConnection.setInstanceFollowRedirects(false);
    // Both timeouts are 20000 ms, which is 20 s, one for connecting and one for each stalled read.
    // When a timeout runs out it surfaces as an IOException.
    urlConnection.setConnectTimeout(20000);
    urlConnection.setReadTimeout(20000);
    urlConnection.connect();
  }

  @Override
  public int getResponseCode() throws IOException {
    return urlConnection.getResponseCode();
  }

  @Override
  public long getContentLength() {
    // Returns -1 when the server sends no length. DownloadRunnable treats that as unknown and
    // skips the percent updates.
    return urlConnection.getContentLengthLong();
  }

  @Override
  public InputStream getInputStream() throws IOException {
    return urlConnection.getInputStream();
  }

  @Override
  public void close() {
    // Handles close being called before connect assigned the connection, for example when building
    // the URL threw.
    if (urlConnection != null) {
      urlConnection.disconnect();
    }
  }
}
