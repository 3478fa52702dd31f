/*
 * Binds twelve views of the search page from a source view onto fields of a SearchMainPresenter
 * and releases them again. The constructor looks each view up by its id and writes it into the
 * matching field; unbind clears the binding's own target first and then nulls every field it set,
 * so the presenter stops holding the views. A binding can be unbound only once.
 */
package app.search.presenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.search.presenter.SearchMainPresenter;
import com.kuaishou.athena.widget.PagerSlidingTabStrip;
import com.kuaishou.athena.widget.autologlistview.AutoLogRecyclerView;
import com.kuaishou.athena.widget.viewpager.HackyViewPager;

public class SearchMainPresenterBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks a binding that has already
     * been unbound.
     */
    public com.kuaishou.athena.business.search.presenter.SearchMainPresenter target;

    @UiThread
    public SearchMainPresenterBinding(com.kuaishou.athena.business.search.presenter.SearchMainPresenter target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws an exception naming the quoted field when
        // the id is absent from source or the view has another type, so every id here must exist
        // in the inflated layout.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.wTg, "field 'viewPager'", HackyViewPager.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.JDg, "field 'editText'", EditText.class);
        target.historyFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.wEg, "field 'historyFlexboxLayout'", FlexboxLayout.class);
        target.hotWordFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.hEg, "field 'hotWordFlexboxLayout'", FlexboxLayout.class);
        // The container fields use findRequiredView, which only checks presence and returns a
        // plain View with no cast.
        target.searchResultContainer = Utils.findRequiredView(source, R.id.PJg, "field 'searchResultContainer'");
        target.cancelView = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelView'", TextView.class);
        target.clearHistoryView = Utils.findRequiredViewAsType(source, R.id.oFg, "field 'clearHistoryView'", ImageView.class);
        target.searchHistoryContainer = Utils.findRequiredView(source, R.id.NJg, "field 'searchHistoryContainer'");
        target.hotWordContainer = Utils.findRequiredView(source, R.id.eJg, "field 'hotWordContainer'");
        target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        target.clearView = Utils.findRequiredViewAsType(source, R.id.ZGg, "field 'clearView'", ImageView.class);
        target.searchCompletionRecyclerView = Utils.findRequiredViewAsType(source, R.id.MMg, "field 'searchCompletionRecyclerView'", AutoLogRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.kuaishou.athena.business.search.presenter.SearchMainPresenter target = this.target;
        // A second unbind reaches this check and throws, since the first call already nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.editText = null;
        target.historyFlexboxLayout = null;
        target.hotWordFlexboxLayout = null;
        target.searchResultContainer = null;
        target.cancelView = null;
        target.clearHistoryView = null;
        target.searchHistoryContainer = null;
        target.hotWordContainer = null;
        target.pagerSlidingTabStrip = null;
        target.clearView = null;
        target.searchCompletionRecyclerView = null;
    }
}
