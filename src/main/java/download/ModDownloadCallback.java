package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * The end of a download, on the main thread: onDone gets the downloaded file, onError the reason.
 */
public final class ModDownloadCallback {
  public final Function1<Object, Object> onDone;
  public final File file;
  public final Function1<Object, Object> onError;
  public final Handler handler = new Handler(Looper.getMainLooper());

  public ModDownloadCallback(Function1 onDone, File file, Function1 onError) {
    this.onDone = onDone;
    this.file = file;
    this.onError = onError;
  }

  public void onComplete() {
    handler.post(() -> onDone.invoke(file));
  }

  public void onError(String message) {
    handler.post(() -> onError.invoke(message));
  }
}
