/*
 * Adapts interest items for the presenter-based list: items of type 1 become title rows and all
 * others become interest cells. getItemViewType picks the view type, createView inflates the
 * matching layout and createPresenter builds the matching presenter, so all three methods must
 * agree on the values 1 and 0. Every view holder receives the shared selectSubject as its payload,
 * which is how the presenters can report selections.
 */
package app.guidance.choose.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.guidance.presenter.InterestPresenter;
import com.kuaishou.athena.business.guidance.presenter.InterestTitlePresenter;

import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.feed.list2.PresenterViewHolder;

import app.helper.StringUtils2;

import i.t.e.c.i.model.InterestItem;

import io.reactivex.subjects.PublishSubject;

public class InterestAdapter extends PresenterAdapter<InterestItem> {
    public PublishSubject<InterestItem> selectSubject;

    public InterestAdapter(PublishSubject<InterestItem> selectSubject) {
        this.selectSubject = selectSubject;
    }

    @Override
    public Object createPayload(PresenterViewHolder.PresenterParams params, int itemViewType) {
        // The same subject is returned for every view type and every holder.
        return selectSubject;
    }

    @Override
    public View createView(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            return StringUtils2.inflate(viewGroup, R.layout.PWg, viewGroup, false);
        } else {
            return StringUtils2.inflate(viewGroup, R.layout.OWg, viewGroup, false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        InterestItem interestItem = getItem(position);
        // Any type other than 1 maps to view type 0.
        if (interestItem.type == 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public PlainListPage createPresenter(int viewType) {
        final PlainListPage page = new PlainListPage();
        if (viewType == 1) {
            page.add(new InterestTitlePresenter());
        } else {
            page.add(new InterestPresenter());
        }
        return page;
    }
}
