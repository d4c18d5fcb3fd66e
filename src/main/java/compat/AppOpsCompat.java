package compat;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App-op checks CommonUtils.checkOpPermission makes, without throwing on a denied op.
 */
public final class AppOpsCompat {
  /** Notes op for proxiedPackageName on behalf of this app; returns an AppOpsManager mode. */
  public static int noteProxyOp(Context context, String op, String proxiedPackageName) {
    AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
    return manager.noteProxyOpNoThrow(op, proxiedPackageName);
  }

  /** Calls that need API 29. */
  public static final class Api29 {
    public static AppOpsManager getManager(Context context) {
      return context.getSystemService(AppOpsManager.class);
    }

    public static int checkOp(AppOpsManager manager, String op, int uid, String packageName) {
      return manager.checkOpNoThrow(op, uid, packageName);
    }

    public static String getOpPackageName(Context context) {
      return context.getOpPackageName();
    }
  }
}
