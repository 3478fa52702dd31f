/*
 * Shows a freshly loaded bitmap in the presenter's background image view and fades that view in
 * from fully transparent to opaque over one second. A PreviewManager built from this consumer and
 * the same bitmap listens to the animation.
 */
package app.randomplay.ui;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.view.View;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayFeedPresenter;

import io.reactivex.functions.Consumer;

public class BackgroundBitmapConsumer implements Consumer<Bitmap> {
    public final RandomPlayFeedPresenter presenter;

    public BackgroundBitmapConsumer(RandomPlayFeedPresenter presenter) {this.presenter = presenter;}

    @Override
    public void accept(Bitmap bitmap) throws Exception {
        presenter.rootBgView.setImageBitmap(bitmap);
        // Stored on the presenter, replacing any animator from an earlier bitmap.
        presenter.bgAnimator = ObjectAnimator.ofFloat(presenter.rootBgView, View.ALPHA, 0f, 1.0f);
        presenter.bgAnimator.setDuration(1000);
        presenter.bgAnimator.addListener(new PreviewManager(this, bitmap));
        presenter.bgAnimator.start();
    }
}
