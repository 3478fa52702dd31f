/*
 * Click listener that refreshes the held fragment's data source whenever the view it is set on is
 * clicked.
 */
package app.feed.list2;

import android.view.View;

public final  class RetryClickListener2 implements View.OnClickListener {
    public final BaseFragment fragment;

    public RetryClickListener2(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getDataSource().refresh();
    }
}
