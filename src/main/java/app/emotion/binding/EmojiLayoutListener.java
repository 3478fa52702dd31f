/*
 * Sets the emoji grid's vertical spacing from the container's measured height after a layout pass.
 * It then unregisters itself, so the spacing is set only on the first global layout.
 */
package app.emotion.binding;

import android.content.res.Resources;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.emotion.presenter.EmojiPagePresenter;
import com.kwai.emotion.EmotionManager;

public class EmojiLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final EmojiPagePresenter owner;

    public EmojiLayoutListener(EmojiPagePresenter emojiPagePresenter) {
        this.owner = emojiPagePresenter;
    }

    @Override
    public void onGlobalLayout() {
        Resources resources = EmotionManager.getContext().getResources();
        // The spacing is the height minus two dimensions and three times a third, halved with
        // integer division. For example, 600 - 100 - 50 - 3*120 = 90 gives 45. A container shorter
        // than that sum yields a negative spacing, which is passed on unchanged.
        int spacing = (owner.mContainner.getHeight() -
                resources.getDimensionPixelSize(R.dimen.oog) -
                resources.getDimensionPixelSize(R.dimen.nog) -
                resources.getDimensionPixelSize(R.dimen.gog) * 3)
                / 2;
        owner.mGridView.setVerticalSpacing(spacing);
        int sdkInt = Build.VERSION.SDK_INT;
        owner.mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
