/*
 * Static helpers shared by the push channels: process-name checks, Android 8.0 (API 26) gates, a
 * cached drawable lookup, clearing Intent flags, and a manifest receiver lookup.
 */
package app.push.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import androidx.annotation.RestrictTo;

import app.util3.DeviceInfoUtil;
import app.helper.StringUtils2;
import com.velbeno.utility.SystemUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class PushUtils {
  /**
   * This is a shared static map with no locking, keyed by resource name. An id of 0 is stored when
   * neither lookup finds the resource.
   */
  public static final Map<String, Integer> drawableIds = new HashMap<>();

  /**
   * Returns true only when the current process is named package plus ":pushservice". For package
   * "com.example", that is "com.example:pushservice".
   */
  public static boolean isPushServiceProcess(Context context) {
    final String processName = SystemUtil.getProcessName(context);
    if (StringUtils2.isEmpty(processName)) {
      return false;
    }
    final String serviceName = context.getPackageName() + ":pushservice";
    return processName.equals(serviceName);
  }

  /**
   * Needs device API 26 or higher, target SDK 26 or higher, and the main process.
   */
  public static boolean isPushAvailable(Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return false;
    }
    return DeviceInfoUtil.isTargetSdkAtLeast(context, Build.VERSION_CODES.O) && SystemUtil.isInMainProcess(context);
  }

  /**
   * Uses the same two API 26 gates as isPushAvailable, but needs the push service process instead
   * of the main one.
   */
  public static boolean isPushServiceAvailable(Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return false;
    }
    if (!DeviceInfoUtil.isTargetSdkAtLeast(context, Build.VERSION_CODES.O)) {
      return false;
    }
    return isPushServiceProcess(context);
  }


  public static int getDrawableResId(Context context, String resName) {
    Integer drawableId = drawableIds.get(resName);
    // A cached 0 counts as a miss, so a missing resource is looked up again on every call.
    if (drawableId != null && drawableId != 0) {
      return drawableId;
    }

    drawableId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
    // Falls back to the mipmap folder when no drawable of that name exists.
    if (drawableId == 0) {
      drawableId = context.getResources().getIdentifier(resName, "mipmap", context.getPackageName());
    }

    drawableIds.put(resName, drawableId);

    return drawableId;
  }

  public static void clearIntentFlags(Intent intent, int flags) {
    if (intent == null) {
      return;
    }

    int currentFlags = intent.getFlags();
    // Removes only the given bits. For example, current flags 0x3 with flags 0x1 leaves 0x2.
    intent.setFlags(currentFlags & ~flags);
  }

  /**
   * PackageManager resolves receivers declared in the manifest, so a receiver registered at
   * runtime is not seen here.
   */
  public static boolean isReceiverRegistered(Context context, Class<? extends BroadcastReceiver> clazz) {
    Intent intent = new Intent(context, clazz);
    int flags = 0;
    // On API 23 and higher, MATCH_ALL turns off the package manager's usual filtering of results.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      flags = PackageManager.MATCH_ALL;
    }

    List<ResolveInfo> results = context.getPackageManager().queryBroadcastReceivers(intent, flags);
    return results != null && !results.isEmpty();
  }

  public static boolean isInMainProcess(Context context) {
    return SystemUtil.isInMainProcess(context);
  }
}
