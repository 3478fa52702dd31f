/*
 * Layout listener that refreshes the cached main root height in KwaiApp when the bottom edge
 * settles at a new, non-zero value.
 */
package app.main;

import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;

public class ScreenHeightListener implements View.OnLayoutChangeListener {

    public final MainActivity mainActivity;
    
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, 
    int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Skips unchanged bottoms, the zero of a view not yet laid out, and values already cached.
        // For example, bottom moving from 1800 to 1920 with 1800 cached triggers an update.
        if (bottom != oldBottom 
        && bottom != 0 
        && bottom != KwaiApp.mainRootHeight) {
            View root = this.mainActivity.mRoot;
            if (root != null) {
                // It caches the root's own height, not bottom, so the value reflects mRoot even
                // when another view fired the change.
                KwaiApp.mainRootHeight = root.getHeight();
            }
        }
    }

    public ScreenHeightListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

}
