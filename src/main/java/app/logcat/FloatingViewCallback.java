/*
 * Single-method callback that receives a FloatingView instance.
 */
package app.logcat;

import com.kwai.yoda.tool.FloatingView;

public interface FloatingViewCallback {
    void onFloatingView(FloatingView floatingView);
}
