package progress;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

/**
 * Hands a download's percent (0..100) to its listener on the main thread.
 */
public final class ModUpdateObserver {
  public final Function1<Object, Object> listener;
  public final Handler handler = new Handler(Looper.getMainLooper());

  public ModUpdateObserver(Function1 listener) {
    this.listener = listener;
  }

  public void onProgress(int percent) {
    handler.post(() -> listener.invoke(percent));
  }
}
