/*
 * Runnable that gives the preview view the page's preview width and height, read when it runs, not
 * when it is constructed.
 */
package face.verify.callbacks;

// Passes the preview size to the preview view
public class RecognitionStarter implements Runnable {
    public final EmotionPresenter page;
    public RecognitionStarter(EmotionPresenter page) {
        this.page = page;
    }
    @Override
    public void run() {
        EmotionPresenter.getPreviewView(page)
            .setPreviewSize(EmotionPresenter.getPreviewWidth(page),
                            EmotionPresenter.getPreviewHeight(page));
    }
}
