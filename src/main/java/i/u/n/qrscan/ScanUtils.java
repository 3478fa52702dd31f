/*
 * Small view and device helpers for the scan screen: view lookup and click wiring, content-view
 * lookup, dp-to-pixel conversion, camera-flash detection and screen height.
 */
package i.u.n.qrscan;

import android.app.Activity;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * 记录一些基础但是又比较常用的方法
 *
 */

public
class ScanUtils {

    /*---------------------------- public camp ----------------------------*/
    public static <T extends View> T findView(@NonNull View view, int id) {
        // The return type is inferred from the caller, so a wrong type fails at the cast where the
        // result is assigned.
        return view.findViewById(id);
    }

    public static void setClickListener(@NonNull View view, View.OnClickListener listener, int id){
        View targetView = view.findViewById(id);
        if (targetView != null) {
            targetView.setOnClickListener(listener);
        }
    }

    /**
     * 获取窗口的内容视图
     *
     * @param window {@link Window} 给定一个窗口
     */
    public static View getWindowContent(@NonNull Window window) {
        // Returns the window's content view, or null when there is no decor view.
        View decorView = window.getDecorView();
        if (decorView != null) {
            return decorView.findViewById(android.R.id.content);
        }
        return decorView;
    }

    public static View getActivityContent(@NonNull Activity activity) {
        return getWindowContent(activity.getWindow());
    }

    public static int dip2px(@NonNull Context c, float dpValue) {
        final float scale = c.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 20 dp at
        // density 2.625 gives 52.5 + 0.5 = 53 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static boolean hasFlash(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        FeatureInfo[] features = pm.getSystemAvailableFeatures();
        // Scans every feature the system reports for the camera-flash name; none means false.
        for (FeatureInfo f : features) {
            if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取屏幕高度
     * @param activity 当前 Activity
     * @return 屏幕高度（像素）
     */
    public static int getScreenHeight(@NonNull Activity activity){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

}
