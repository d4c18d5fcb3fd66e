/*
 * Runs a single DownloadTask from start to finish on the thread that calls run, and always reports
 * the outcome through the task's callback.
 */
package queue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import downloadconfig.DownloadComponents;
import httpclient.HttpConnection;
import request.DownloadTask;
import splitinstall.CommonUtils;

/**
 * Runs one download: follows redirects, writes a temp file while reporting the percent, renames
 * it to the file name, then calls the task's callback.
 */
public final class DownloadRunnable implements Runnable {
  public final DownloadTask task;

  public DownloadRunnable(DownloadTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    HttpConnection connection = DownloadComponents.instance.newConnection();
    try {
      connection.connect(task);
      // followRedirects may return a different connection, so the variable is reassigned. The
      // finally block then closes whichever connection is current.
      connection = CommonUtils.followRedirects(connection, task);
      int responseCode = connection.getResponseCode();
      // Any status of 400 or above becomes an IOException, which the catch below routes to
      // onError.
      if (responseCode >= 400) {
        throw new IOException("HTTP " + responseCode + " for " + task.url);
      }
      // Runs only after a non-error response and before any bytes are written.
      task.startListener.run();
      long total = connection.getContentLength();
      new File(task.dirPath).mkdirs();
      String tempPath = CommonUtils.tempFilePath(task.dirPath, task.fileName);
      try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tempPath)) {
        byte[] buffer = new byte[8192];
        long done = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
          out.write(buffer, 0, read);
          done += read;
          if (total > 0) {
            // Example: with total 2000 and 500 bytes done, 500*100/2000 gives 25. The product is
            // computed as a long, so large files do not overflow.
            task.observer.onProgress((int) (done * 100 / total));
          }
        }
      }
      // The body goes to a temporary path first and is moved to the final name only after the copy
      // loop has finished.
      CommonUtils.renameFile(tempPath, CommonUtils.joinPath(task.dirPath, task.fileName));
      // Sent even when the length was unknown, because in that case the loop reported no percent
      // at all.
      task.observer.onProgress(100);
      task.callback.onComplete();
    } catch (IOException | IllegalAccessException e) {
      task.callback.onError(e.toString());
    } finally {
      connection.close();
      // Removed on success and on failure alike, so the id no longer counts as under way.
      DownloadManager.getInstance().requests.remove(task.downloadId);
    }
  }
}
