package request;

import download.ModDownloadCallback;
import progress.ModUpdateObserver;

/**
 * A queued download. url changes when the server redirects; status is 1 once it is queued.
 */
public final class DownloadTask {
  public String url;
  public final String dirPath;
  public final String fileName;
  public int downloadId;
  public int status;
  public int sequenceNumber;
  public Runnable startListener;
  public ModUpdateObserver observer;
  public ModDownloadCallback callback;

  public DownloadTask(DownloadRequest request) {
    this.url = request.url;
    this.dirPath = request.dirPath;
    this.fileName = request.fileName;
  }
}
