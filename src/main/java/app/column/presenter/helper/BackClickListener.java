/*
 * Closes the column detail screen when the title bar's back control is tapped, by finishing the
 * activity of the title presenter.
 */
package app.column.presenter.helper;

import android.view.View;

import com.kuaishou.athena.business.column.presenter.ColumnDetailTitlePresenter;

public class BackClickListener implements View.OnClickListener {
    public final ColumnDetailTitlePresenter presenter;

    public BackClickListener(ColumnDetailTitlePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // Without an activity there is nothing to finish, so the click does nothing.
        if (presenter.getActivity() != null) {
            presenter.getActivity().finish();
        }
    }
}
