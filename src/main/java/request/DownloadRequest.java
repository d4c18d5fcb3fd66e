package request;

/**
 * What to download and where to: the file's url, the folder and the file name.
 */
public final class DownloadRequest {
  public final String url;
  public final String dirPath;
  public final String fileName;

  public DownloadRequest(String url, String dirPath, String fileName) {
    this.url = url;
    this.dirPath = dirPath;
    this.fileName = fileName;
  }
}
