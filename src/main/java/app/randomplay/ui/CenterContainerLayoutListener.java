/*
 * A one-shot layout listener: after the center container's first global layout pass, it makes the
 * status view and the center container visible.
 */
package app.randomplay.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayUIPresenter;

public class CenterContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RandomPlayUIPresenter presenter;

    public CenterContainerLayoutListener(RandomPlayUIPresenter presenter) {this.presenter = presenter;}

    @Override
    public void onGlobalLayout() {
        // Unregistered first, so later layout passes do not run this again.
        presenter.centerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        presenter.statusView.setVisibility(View.VISIBLE);
        presenter.centerContainer.setVisibility(View.VISIBLE);
    }
}
