/*
 * Runnable that hands a list of rects to the page's setMeteringRects, logging the name of the
 * thread it runs on first; the list is raw, so its element type is not checked here.
 */
package face.verify.callbacks;

import com.webank.normal.tools.WLogger;

import java.util.List;

import app.helper.StringUtils2;

// Sets metering rects (Runnable)
public class MeteringRectUpdater implements Runnable {
    public final EmotionPresenter page;
    public final List rects;
    public MeteringRectUpdater(EmotionPresenter page, List rects) {
        this.page = page;
        this.rects = rects;
    }
    @Override
    public void run() {
        WLogger.e(EmotionPresenter.TAG, StringUtils2.newBuilder("onDrawRect setMeteringRect threadName=").append(Thread.currentThread().getName()).toString());
        page.setMeteringRects(rects);
    }
}
