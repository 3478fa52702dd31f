package app.autolog;

import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;

import app.base.BaseFragment;

/**
 * A fragment whose auto-logging list logs item exposure only while the page is shown.
 */
public abstract class AutoLogFragment extends BaseFragment {
    public AutoLogRecyclerView recyclerView;

    @Override
    public void onPageShown() {
        super.onPageShown();
        if (recyclerView != null) {
            recyclerView.setVisibleToUser(true);
        }
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        if (recyclerView != null) {
            recyclerView.setVisibleToUser(false);
        }
    }
}
