/*
 * Runnable that passes its stored string to EmotionPresenter.showError for the owner when run, so
 * the error display can be posted as a task.
 */
package face.verify.callbacks;

public class ShowMessageTask implements Runnable {
    public final EmotionPresenter owner;
    public final String message;

    public ShowMessageTask(EmotionPresenter owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        EmotionPresenter.showError(owner, message);
    }
}
