/*
 * Runnable that sets the title text from a string resource id, which setText(int) resolves to
 * text.
 */
package face.verify.callbacks;

// Updates the title text
public class TextUpdater implements Runnable {
    public final EmotionPresenter page;
    public final int resId;
    public TextUpdater(EmotionPresenter page, int resId) {
        this.page = page;
        this.resId = resId;
    }
    @Override
    public void run() {
        EmotionPresenter.getTitleView(page).setText(resId);
    }
}
