/*
 * Adapter that builds every comment row from the same chain of presenters and binds each row with
 * the shared CommentPageConfig as payload. The reply-list presenter is left out on page type 2,
 * and all rows inflate from one layout. While the config's pageDetail flag is set, recordExposure
 * collects the adapter positions of bound holders.
 */
package app.comment.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.comment.presenter.CommentAuthorPresenter;
import com.kuaishou.athena.business.comment.presenter.CommentContentPresenter;
import com.kuaishou.athena.business.comment.presenter.CommentLikePresenter;
import com.kuaishou.athena.business.comment.presenter.CommentReplyListPresenter;
import com.kuaishou.athena.business.comment.presenter.CommentTimestampPresenter;
import com.kuaishou.athena.model.CommentInfo;

import androidx.annotation.NonNull;

import app.feed.list2.PlainListPage;
import app.feed.list2.PresenterAdapter;
import app.feed.list2.PresenterViewHolder;
import comment.provider.CommentPageConfig;

import java.util.HashSet;
import java.util.Set;

public class CommentListAdapter extends PresenterAdapter<CommentInfo> {
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_PLACEHOLDER = 10001;

    public CommentPageConfig mPageConfig;

    /**
     * Filled by recordExposure; nothing in this class clears it.
     */
    public Set<Integer> exposedPositions = new HashSet<>();

    public CommentListAdapter(CommentPageConfig config) {
        mPageConfig = config;
    }

    @Override
    public PlainListPage createPresenter(int viewType) {
        // A new presenter chain is built per view type; only the page type affects its contents,
        // not viewType.
        PlainListPage result = new PlainListPage();
        result.add(new CommentTimestampPresenter());
        result.add(new CommentAuthorPresenter());
        result.add(new CommentLikePresenter());
        result.add(new CommentContentPresenter());
        //二级评论页不显示回复列表
        if (mPageConfig.mPageType != 2) {
            result.add(new CommentReplyListPresenter());
        }

        return result;
    }

    @Override
    public Object createPayload(PresenterViewHolder.PresenterParams params, int position) {
        // Every position gets the same config object, so presenters read page settings from it
        // rather than from per-row data.
        return mPageConfig;
    }

    @Override
    public int getItemViewType(int position) {
        CommentInfo item = getItem(position);

        // A null item maps to view type 0; createView ignores the type, so both types use the same
        // layout.
        if (item == null) {
            return 0;
        }

        return VIEW_TYPE_ITEM;
    }

    @Override
    public View createView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
    }

    public int getLayoutId(int viewType) {
        return R.layout.UWg;
    }

    public void recordExposure(@NonNull PresenterViewHolder holder) {
        if (mPageConfig.pageDetail) {
            PresenterViewHolder.PresenterParams params = holder.params;
            if (params != null) {
                // Uses the holder's adapter position as held in its params; holders without params
                // are skipped.
                int position = params.getViewAdapterPosition();
                // Each adapter position is recorded at most once while pageDetail is on.
                if (exposedPositions != null && !exposedPositions.contains(position)) {
                    exposedPositions.add(position);
                }
            }
        }
    }
}
