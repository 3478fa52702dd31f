/*
 * Shows loading, error and empty tips for a comment list in a given tips host. contentView is made
 * visible when a tip is shown and gone when any tip is hidden. Loading on refresh uses the full
 * tip in the host, while loading more uses the base class footer views. Each time the empty tip
 * appears, its text is one of three prompts picked at random.
 */
package app.comment.detail;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.athena.widget.tips.TipsType;
import com.kwai.yoda.R;

import app.feed.list2.BaseListFragment2;
import app.feed.list2.TipsPresenter;
import app.tips.TipsHelper;

import java.util.Random;

/**
 * 针对于Comment的tips显示逻辑。
 */
public class CommentTipsPresenter extends TipsPresenter {
    public View mTipsHost;
    public View contentView;

    /**
     * A null tipsHost leaves the base class tips host unchanged, and a null contentView leaves it
     * null, so every visibility toggle becomes a no-op.
     */
    public CommentTipsPresenter(BaseListFragment2 fragment, View tipsHost, View contentView) {
        super(fragment);
        if (contentView != null) {
            this.contentView = contentView;
        }
        if (tipsHost != null) {
            mTipsHost = tipsHost;
            setTipsHost(mTipsHost);
        }

    }

    @Override
    public TipsType getEmptyTipsType() {
        return TipsType.EMPTY;
    }

    @Override
    public void hideLoadingTips() {
        super.hideLoadingTips();
        if(contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public TipsType getErrorTipsType() {
        return TipsType.LOADING_FAILED;
    }

    @Override
    public TipsType getLoadingTipsType() {
        return TipsType.LOADING;
    }

    @Override
    public void showError(boolean refreshed, Throwable error) {
        super.showError(refreshed, error);
        if(contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the empty, error and no-more tips first. A refresh shows the loading tip in mTipsHost
     * and reveals contentView. Loading more shows the footer's loadingView and footerContent
     * instead.
     */
    @Override
    public void showLoadingTips(final boolean refreshed, final boolean hasMore) {
        hideEmptyTips();
        hideErrorTips();
        hideNoMoreTips();
        if (refreshed) {
            if(contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
            TipsHelper.showTips(mTipsHost, getLoadingTipsType());
        } else {
            loadingView.setVisibility(View.VISIBLE);
            footerContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyTips() {
        super.showEmptyTips();
        if(emptyView != null) {
            // nextInt(3) picks index 0, 1 or 2, so the text can change between calls.
            String[] emptyStr = new String[]{"主播期待着你的评论哦", "和主播聊聊你的观点吧", "说说你的想法或感受"};

            TextView des = (TextView)emptyView.findViewById(R.id.description);
            if(des != null) {
                des.setText(emptyStr[(new Random()).nextInt(emptyStr.length)]);
            }
        }
        if(contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like the other hide methods, this hides contentView no matter which other tips are still
     * shown.
     */
    @Override
    public void hideEmptyTips() {
        super.hideEmptyTips();
        if(contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideErrorTips() {
        super.hideErrorTips();
        if(contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }
}
