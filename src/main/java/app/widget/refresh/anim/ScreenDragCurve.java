/*
 * Drag curve whose output grows more slowly as the pull gets longer, using a screen height read
 * once at class load.
 */
package app.widget.refresh.anim;

import com.kuaishou.athena.KwaiApp;

import app.ViewUtils;

public class ScreenDragCurve implements DragCurve {
    public static final float screenHeight;
    static {
        float height;
        try {
            height = ViewUtils.getScreenHeight(KwaiApp.theApp);
        }
        catch (Exception e) {
            e.printStackTrace();
            // Fallback used when reading the screen height throws.
            height = 1920;
        }
        screenHeight = height;
    }

    @Override
    public float computeOffset(float rawOffset, float threshold) {
        // The threshold argument is ignored. With H=1920: raw 0 gives 0, and raw 1920 gives 1920 -
        // 7372800/5760 = 640.
        return screenHeight - 2 * screenHeight*screenHeight / (2 * screenHeight + rawOffset);
    }
}
