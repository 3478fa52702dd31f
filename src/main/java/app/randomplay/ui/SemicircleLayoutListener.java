/*
 * A one-shot layout listener that waits for the semicircle view's first global layout, unregisters
 * itself so it never runs again, and then makes that view visible.
 */
package app.randomplay.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayUIPresenter;

public class SemicircleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RandomPlayUIPresenter presenter;

    public SemicircleLayoutListener(RandomPlayUIPresenter presenter) {this.presenter = presenter;}

    @Override
    public void onGlobalLayout() {
        presenter.semicircleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        presenter.semicircleView.setVisibility(View.VISIBLE);
    }
}
