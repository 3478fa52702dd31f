/*
 * A one-shot listener on the recycler's layout. After the first pass it unregisters itself, shows
 * the semi container and the title bar, and then calls RandomPlayUIPresenter.refreshLayout with
 * the presenter.
 */
package app.randomplay.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.kuaishou.athena.business.randomplay.presenter.RandomPlayUIPresenter;

public class SemiContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RandomPlayUIPresenter presenter;

    public SemiContainerLayoutListener(RandomPlayUIPresenter presenter) {this.presenter = presenter;}

    @Override
    public void onGlobalLayout() {
        presenter.recycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        presenter.semiContainer.setVisibility(View.VISIBLE);
        presenter.titleBar.setVisibility(View.VISIBLE);
        RandomPlayUIPresenter.refreshLayout(presenter);
    }
}
