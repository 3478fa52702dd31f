/*
 * Click handler that posts an IndexHolder carrying 3 on the default EventBus, so subscribers to
 * that event learn which numbered action was tapped; its sibling listeners post 1 and 2.
 */
package app.search.presenter;

import android.view.View;

import com.kuaishou.athena.business.search.presenter.SearchMorePresenter;

import org.greenrobot.eventbus.EventBus;

import search.flag.IndexHolder;

public class SearchMoreAction3Listener implements View.OnClickListener {

    public final com.kuaishou.athena.business.search.presenter.SearchMorePresenter presenter;

    public SearchMoreAction3Listener(com.kuaishou.athena.business.search.presenter.SearchMorePresenter presenter) {

        this.presenter = presenter;
    }

    @Override public void onClick(View v) {
        EventBus.getDefault().post(new search.flag.IndexHolder(3));
    }
}
