package common;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;

/**
 * Small shared helpers: a debug log line and the colour lookups the tinted views use.
 */
public final class Logger {
  public static final String TAG = "mods";

  public static void log(String message) {
    Log.d(TAG, message);
  }

  public static int resolveThemeColor(View view, int attr) {
    return MaterialColors.getColor(view, attr);
  }

  public static int blendARGB(int color1, int color2, float ratio) {
    return ColorUtils.blendARGB(color1, color2, ratio);
  }
}
