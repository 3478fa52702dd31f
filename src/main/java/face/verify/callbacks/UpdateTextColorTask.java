/*
 * Unconditional version of the added-check colour task: "white" mode gives R.color.Png and any
 * other mode gives R.color.Vng. Afterwards the UI helper's b().a receives the fixed value
 * 0xB3FFFFFF.
 */
package face.verify.callbacks;

import com.webank.facelight.R;

public class UpdateTextColorTask implements Runnable {
    public final EmotionPresenter owner;

    public UpdateTextColorTask(EmotionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (EmotionPresenter.getVerifyConfig(owner).getColorMode().equals("white")) {
            EmotionPresenter.getTextView(owner).setTextColor(EmotionPresenter.getColor(owner, R.color.Png));
        } else {
            EmotionPresenter.getTextView(owner).setTextColor(EmotionPresenter.getColor(owner, R.color.Vng));
        }
        EmotionPresenter.getUiHelper(owner).b().a(0xB3FFFFFF);
    }
}
