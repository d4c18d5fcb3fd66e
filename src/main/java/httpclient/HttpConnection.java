/*
 * The steps of one exchange, in call order: connect, then the response code, length and body.
 * close comes last, and DownloadRunnable calls it in its finally block.
 */
package httpclient;

import java.io.IOException;
import java.io.InputStream;

import request.DownloadTask;

/**
 * One HTTP exchange of a download.
 */
public interface HttpConnection {
  void connect(DownloadTask task) throws IOException;

  int getResponseCode() throws IOException;

  long getContentLength();

  InputStream getInputStream() throws IOException;

  void close();
}
