/*
 * Sets the presenter's text colour from the config colour mode: R.color.Png for "white" and
 * R.color.Vng for any other mode. It then passes the resolved R.color.Png value to the UI helper's
 * b().a. Everything is skipped when isAdded() returns false, since it needs the owner's resources.
 */
package face.verify.callbacks;

import com.webank.facelight.R;

public class UpdateColorIfAddedTask implements Runnable {
    public final EmotionPresenter owner;

    public UpdateColorIfAddedTask(EmotionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.isAdded()) {
            if (EmotionPresenter.getVerifyConfig(owner).getColorMode().equals("white")) {
                EmotionPresenter.getTextView(owner).setTextColor(EmotionPresenter.getColor(owner, R.color.Png));
            } else {
                EmotionPresenter.getTextView(owner).setTextColor(EmotionPresenter.getColor(owner, R.color.Vng));
            }
            EmotionPresenter.getUiHelper(owner).b().a(owner.getResources().getColor(R.color.Png));
        }
    }
}
