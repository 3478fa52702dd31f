/*
 * Recycler adapter for timeline items that builds each row from one layout and one
 * TimeLinePresenter. It tracks a single selected row through selectedPosition and each item's
 * isSelect flag.
 */
package app.player.detail;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.play.presenter.TimeLinePresenter;
import com.kuaishou.athena.model.TimeLineInfo;

import app.ViewInflater;
import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.feed.list2.PresenterViewHolder;

public class TimeLineAdapter extends PresenterAdapter<TimeLineInfo> {

    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1;

    /**
     * Clears the old row's flag and redraws that row, then marks and redraws the new one. A
     * negative index from indexOf leaves nothing selected and is returned as is. Reselecting the
     * same item redraws that row twice.
     */
    public int selectItem(TimeLineInfo detailInfo) {
        int nextSelectedPosition = indexOf(detailInfo);
        if (selectedPosition > -1) {
            getItem(selectedPosition).isSelect = false;
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = nextSelectedPosition;
        if (selectedPosition > -1) {
            getItem(selectedPosition).isSelect = true;
            notifyItemChanged(selectedPosition);
        }
        return selectedPosition;
    }

    @Override
    public View createView(ViewGroup parent, int viewType) {
        return ViewInflater.inflate(parent, R.layout.LZg);
    }

    @Override
    public PlainListPage createPresenter(int viewType) {
        PlainListPage presenters = new PlainListPage();
        presenters.add(new TimeLinePresenter());
        return presenters;
    }

    @Override
    public Object createPayload(PresenterViewHolder.PresenterParams itemView, int viewType) {
        // Presenters receive the adapter itself as their payload.
        return this;
    }
}
