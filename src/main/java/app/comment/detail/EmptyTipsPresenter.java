/*
 * Tips presenter that shows the comment-specific empty tip on page type 2 and the generic one
 * otherwise, and supplies its own load-more layout.
 */
package app.comment.detail;

import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.widget.tips.TipsType;

import app.feed.list2.BaseListFragment2;

public class EmptyTipsPresenter extends CommentTipsPresenter {

    public final CommentDetailFragment fragment;

    /**
     * The fragment is kept only to read its page type when the empty tip is chosen.
     */
    public EmptyTipsPresenter(CommentDetailFragment fragment, BaseListFragment2 listFragment, View emptyView, View errorView) {
        super(listFragment, emptyView, errorView);
        this.fragment = fragment;
    }

    @Override
    public TipsType getEmptyTipsType() {
        return fragment.mPageType == 2 ? TipsType.EMPTY_COMMENT : TipsType.EMPTY;
    }

    @Override
    public int getLoadMoreLayoutId() {
        return R.layout.eVg;
    }
}
