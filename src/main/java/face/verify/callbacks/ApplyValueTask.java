/*
 * Runnable that carries one int and, when run, passes it to the owning presenter's UI helper
 * through b().a(value).
 */
package face.verify.callbacks;

public class ApplyValueTask implements Runnable {
    public final EmotionPresenter owner;
    public final int value;

    public ApplyValueTask(EmotionPresenter owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        EmotionPresenter.getUiHelper(owner).b().a(value);
    }
}
