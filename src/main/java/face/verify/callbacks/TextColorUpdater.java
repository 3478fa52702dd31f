/*
 * Runnable that sets the title's text color; color is a color value, not a resource id, as
 * setTextColor(int) expects.
 */
package face.verify.callbacks;

// Updates title text color
public class TextColorUpdater implements Runnable {
    public final EmotionPresenter page;
    public final int color;
    public TextColorUpdater(EmotionPresenter page, int color) {
        this.page = page;
        this.color = color;
    }
    @Override
    public void run() {
        EmotionPresenter.getTitleView(page).setTextColor(color);
    }
}
