package common;

import android.util.Log;

/**
 * The app's debug log line.
 */
public final class Logger {
  public static final String TAG = "mods";

  public static void log(String message) {
    Log.d(TAG, message);
  }
}
