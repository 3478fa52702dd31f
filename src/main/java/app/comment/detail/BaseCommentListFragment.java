/*
 * Abstract comment list that puts comments posted during this session (mLocalComments) ahead of
 * the paged server items. It keeps the rows, the empty and load-more footer state, and the reply
 * and like counters in step with comment events that EventBus delivers on the main thread.
 * Subclasses supply the root comment and the target feed. A null root means the list shows the
 * feed's top-level comments, and a non-null root means it shows that root's replies. Each event is
 * matched to this page by comparing getTargetFeed().getDescription() with the description the
 * event carries. The fragment registers in onCreateView and unregisters in onDestroyView, so
 * events arrive only while a view exists.
 */
package app.comment.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kuaishou.athena.model.CommentInfo;

import androidx.annotation.Nullable;

import app.helper.StringUtils2;
import app.util2.EventBusUtils;
import app.feed.list2.BaseListFragment2;
import app.podcast.model.FeedItem;
import comment.provider.CommentListPresenter;
import i.t.e.k.model.CommentEvents;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseCommentListFragment extends BaseListFragment2 {
    /**
     * Receives the sort order from setSavedPosition, so it must be assigned before that method is
     * called.
     */
    public CommentListPresenter mCommentPresenter;

    /**
     * Page level; value 2 makes deleting the shown root comment close the activity instead of
     * editing the list.
     */
    public int mPageType;
    /**
     * Bundle argument keys for the page type, feed, comment, anchor and fetcher ids.
     */
    public static final String KEY_PAGE_TYPE = "PARAMS_PAGE_TYPE";
    public static final String KEY_FEED_TYPE = "PARAMS_FEED_TYPE";
    public static final String KEY_FEED_ID = "PARAMS_FEED_ID";
    public static final String KEY_COMMENT_ID = "PARAMS_COMMENT_ID";
    public static final String KEY_ANCHOR_ID = "PARAMS_ANCHOR_ID";
    public static final String KEY_FEED_FETCHER_ID = "PARAMS_FEED_FETCHER_ID";
    public static final String KEY_COMMENT_FETCHER_ID = "PARAMS_COMMENT_FETCHER_ID";


    /**
     * Null on a feed-level page, otherwise the root whose replies are listed; both insert and
     * delete handling branch on this.
     */
    public abstract CommentInfo getRootComment();
    public abstract FeedItem getTargetFeed();

    /**
     * Kept newest first, because inserts go to index 0; reloadData clears it.
     */
    public List<CommentInfo> mLocalComments = new ArrayList<>();//本地的评论


    /**
     * Rebuilds the adapter list as the local comments followed by the data source items, then sets
     * the footer from the merged size. For example, 1 local comment and 0 loaded items still
     * counts as non-empty, so the empty tip is hidden and load more follows hasMore().
     */
    public void updateListView() {
        if (getPresenterAdapter() != null) {
            List data = new ArrayList();
            //本地的评论在列表头插入
            data.addAll(0, mLocalComments);
            // Source items are skipped when isListEmpty() reports no loaded data, leaving only the
            // local comments.
            if (!isListEmpty())
                data.addAll(getDataSource().getItems());
            if (data.size() > 0) {
                if (getPageStatus() != null) {
                    getPageStatus().resetLoading();
                    getPageStatus().hideErrorTips();
                    getPageStatus().hideEmptyTips();
                    if (!getDataSource().hasMore()) {
                        getPageStatus().hideLoadMore();
                    } else {
                        getPageStatus().showLoadMore();
                    }
                }
            } else {
                if (getPageStatus() != null) {
                    getPageStatus().resetLoading();
                    getPageStatus().hideErrorTips();
                    getPageStatus().showEmptyTips();
                    getPageStatus().hideLoadMore();
                }
            }
            // The whole list is replaced and fully redrawn, so earlier per-row notifications no
            // longer matter.
            getPresenterAdapter().setList(data);
            getPresenterAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Hook called after a deletion event has walked the adapter list; empty here.
     */
    public void onListChanged() {
    }

    /**
     * Hook called after a new comment is inserted at the top; empty here.
     */
    public void onLocalCommentAdded() {

    }

    /**
     * Last chosen sort order; setSavedPosition also pushes it to the presenter.
     */
    public int mSavedPosition = 0;

    public int getSavedPosition() {
        return mSavedPosition;
    }

    /**
     * Must run while the fragment is attached, because the activity is used directly.
     */
    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * Applies the same footer rules as updateListView, but judges them from the adapter's current
     * list without rebuilding it; it is used after rows are inserted or removed in place.
     */
    public void updateEmptyState() {
        if (getPresenterAdapter().getList() != null && getPresenterAdapter().getList().size() > 0) {//有评论则隐藏
            if (getPageStatus() != null) {
                getPageStatus().resetLoading();
                getPageStatus().hideErrorTips();
                getPageStatus().hideEmptyTips();
                if (!getDataSource().hasMore()) {
                    getPageStatus().hideLoadMore();
                } else {
                    getPageStatus().showLoadMore();
                }
            }
        } else {
            if (getPageStatus() != null) {
                getPageStatus().resetLoading();
                getPageStatus().hideErrorTips();
                getPageStatus().showEmptyTips();
                getPageStatus().hideLoadMore();
            }
        }
    }

    /**
     * Only a refresh re-runs onPageShow and rebuilds the merged list; appended pages are left to
     * the parent class.
     */
    @Override
    public void onDataLoaded(boolean isRefresh, boolean isEmpty) {
        super.onDataLoaded(isRefresh, isEmpty);
        if (isRefresh) {
            onPageShow();
            updateListView();
        }
    }

    /**
     * Hook run after each refresh, before the merged list is rebuilt; empty here.
     */
    public void onPageShow() {

    }

    @Override
    public void reloadData() {
        // Local comments are dropped before reloading, so the next rebuilt list starts from server
        // items only.
        if (mLocalComments != null) {
            mLocalComments.clear();
        }
        super.reloadData();
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration follows the view lifecycle and pairs with the unregister in onDestroyView.
        EventBusUtils.register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    //评论插入之后滚动到该评论...
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentEvents.CommentRecord record) {
        // Handles a newly posted comment, and ignores it unless it carries a comment and the page
        // has a target feed.
        if (record == null || record.comment == null || getTargetFeed() == null) {
            return;
        }
        //判断是否是同一篇文章
        if (record.model == null || !StringUtils2.equals(getTargetFeed().getDescription(), record.model.getDescription())) {
            return;
        }
        if (getRootComment() == null) {//在文章下评论
            if (StringUtils2.isEmpty(record.comment.rootCmtId)) {//是根评
                //根评插入到本地评论列表顶部，并添加到列表顶部
                mLocalComments.add(0, record.comment);
                // The comment goes to index 0 of both the adapter and mLocalComments, so a later
                // updateListView keeps it on top.
                getPresenterAdapter().add(0, record.comment);
                onLocalCommentAdded();
                updateEmptyState();
            } else {//回复评论
                // A reply updates its root's row in place. replyCnt rises by one and the reply
                // goes first, but only when it is not already in mReplysComment, so a repeated
                // event is not counted twice. Roots whose reply list is null stay unchanged.
                if (getPresenterAdapter().getList() != null) {
                    for (int i = 0; i < getPresenterAdapter().getList().size(); i++) {
                        // The cast assumes every adapter item is a CommentInfo.
                        CommentInfo rootCmt = (CommentInfo) getPresenterAdapter().getList().get(i);
                        if (rootCmt != null && StringUtils2.equals(record.comment.rootCmtId, rootCmt.cmtId)) {
                            List<CommentInfo> replysComment = rootCmt.mReplysComment;
                            if (replysComment != null) {
                                if (!replysComment.contains(record.comment)) {
                                    rootCmt.replyCnt += 1;
                                    rootCmt.mReplysComment.add(0, record.comment);
                                    getPresenterAdapter().notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            //单个回复...
            if (StringUtils2.equals(record.comment.rootCmtId, getRootComment().cmtId)) {
                // On a reply page, a reply to this root goes to the top of the list. It is also
                // mirrored into the root's own reply list and count, with the same duplicate guard
                // on the root side only.
                mLocalComments.add(0, record.comment);
                getPresenterAdapter().add(0, record.comment);
                if (getRootComment() != null && getRootComment().mReplysComment != null) {
                    if (!getRootComment().mReplysComment.contains(record.comment)) {
                        getRootComment().replyCnt += 1;
                        getRootComment().mReplysComment.add(0, record.comment);
                    }
                }
                onLocalCommentAdded();
                updateEmptyState();
            }
        }

        //滚动到新评论
        int index = -1;
        // Reached by every event that passed the feed check, even if nothing was inserted. indexOf
        // relies on CommentInfo equality, and a miss, such as a reply merged into its root's row,
        // scrolls to the top.
        if (getPresenterAdapter() != null && getPresenterAdapter().getList() != null) {
            index = getPresenterAdapter().getList().indexOf(record.comment);
        }
        if (index >= 0) {
            int position = index;
            //加上头部数量
            if (getAdapter() != null && getAdapter().getHeaderCount() > 0) {
                // Header rows shift adapter positions; for example, index 0 with 2 headers scrolls
                // to position 2.
                position += getAdapter().getHeaderCount();
            }
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Stores the sort order and forwards it to mCommentPresenter.
     */
    public void setSavedPosition(int savePosition) {
        mSavedPosition = savePosition;
        mCommentPresenter.setOrderType(savePosition);
    }

    //详情页面的评论点赞，同步到列表页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentEvents.CommentLoadResult result) {
        // Syncs a like made on another page. For each row with the same cmtId, and only when
        // result.message equals the target feed's description, the like count moves by one toward
        // the new state.
        if (result == null) {
            return;
        }
        if (getPresenterAdapter() == null) {
            return;
        }

        if (getPresenterAdapter().getList() == null || getPresenterAdapter().getList().size() <= 0) {
            return;
        }

        for (int i = 0; i < getPresenterAdapter().getList().size(); i++) {
            if (getPresenterAdapter().getList().get(i) == null || !(getPresenterAdapter().getList().get(i) instanceof CommentInfo)) {
                continue;
            }
            CommentInfo commentInfo = (CommentInfo) getPresenterAdapter().getList().get(i);
            if (commentInfo == null || result.info == null) {
                continue;
            }
            if (!StringUtils2.equals(commentInfo.cmtId, result.info.cmtId)) {
                continue;
            }

            if (getTargetFeed() == null || !StringUtils2.equals(getTargetFeed().getDescription(), result.message)) {
                continue;
            }

            // Example: liked true with likeCnt 5, then an unliked result gives 4 and liked false.
            // A count already at 0 stays 0 because of the clamp. Equal states change nothing, so
            // repeated events do not shift the count again.
            if (commentInfo.liked != result.info.liked) {
                if (commentInfo.liked) {
                    commentInfo.likeCnt--;
                    if (commentInfo.likeCnt < 0) {
                        commentInfo.likeCnt = 0;
                    }
                } else {
                    commentInfo.likeCnt++;
                }
                commentInfo.liked = result.info.liked;
            }
        }
    }
    //删除评论后同步列表页评论
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentEvents.CommentEntry record) {

        // Deleting the root comment that a reply page (mPageType 2) is showing closes the whole
        // page instead of editing the list.
        if (getRootComment() != null
                && getTargetFeed() != null
                && mPageType == 2//仅对二级有效
                && record.comment != null
                && StringUtils2.equals(getRootComment().cmtId, record.comment.cmtId)
                && record.model != null
                && StringUtils2.equals(getTargetFeed().getDescription(), record.model.getDescription())) {
            finishActivity();
            return;
        }

        if (record == null) {
            return;
        }

        if (mLocalComments != null) {
            // Lists are walked backwards so that remove(i) does not shift the indexes still to be
            // visited.
            for (int i = mLocalComments.size() - 1; i >= 0; i--) {
                CommentInfo commentInfo = mLocalComments.get(i);
                if (commentInfo != null
                        && record.comment != null
                        && StringUtils2.equals(commentInfo.cmtId, record.comment.cmtId)
                        && getTargetFeed() != null
                        && record.model != null
                        && StringUtils2.equals(getTargetFeed().getDescription(), record.model.getDescription())) {
                    mLocalComments.remove(i);//删除本地的评论
                }
                //顶层校验盖楼相关
                if (commentInfo != null
                        && record.comment != null
                        && !StringUtils2.isEmpty(record.comment.rootCmtId)
                        && StringUtils2.equals(record.comment.rootCmtId, commentInfo.cmtId)
                        && commentInfo.mReplysComment.contains(record.comment)) {
                    //是根评
                    commentInfo.replyCnt -= 1;
                    // replyCnt is clamped at 0 so that counts already out of step never go
                    // negative.
                    if (commentInfo.replyCnt < 0) {
                        commentInfo.replyCnt = 0;
                    }
                    commentInfo.mReplysComment.remove(record.comment);
                }
            }
        }

        //从数据源中删除
        if (getDataSource() != null) {
            // The deleted comment is also removed from the data source, so a later updateListView
            // does not bring it back.
            if (getDataSource().getItems() != null && getDataSource().getItems().size() > 0) {
                for (int i = getDataSource().getItems().size() - 1; i >= 0; i--) {
                    if (getDataSource().getItems().get(i) == null || !(getDataSource().getItems().get(i) instanceof CommentInfo)) {
                        continue;
                    }
                    CommentInfo commentInfo = (CommentInfo) getDataSource().getItems().get(i);
                    if (commentInfo != null
                            && record.comment != null
                            && StringUtils2.equals(commentInfo.cmtId, record.comment.cmtId)
                            && getTargetFeed() != null
                            && record.model != null
                            && StringUtils2.equals(getTargetFeed().getDescription(), record.model.getDescription())) {
                        getDataSource().getItems().remove(i);
                    }
                }
            }

        }
        if (getPresenterAdapter() != null) {
            if (getPresenterAdapter().getList() != null && getPresenterAdapter().getList().size() > 0) {
                // Another backward walk. A matching row is removed with notifyItemRemoved(i), and
                // continue moves on to lower indexes that the removal left valid.
                for (int i = getPresenterAdapter().getList().size() - 1; i >= 0; i--) {
                    if (getPresenterAdapter().getList().get(i) == null || !(getPresenterAdapter().getList().get(i) instanceof CommentInfo)) {
                        continue;
                    }
                    CommentInfo commentInfo = (CommentInfo) getPresenterAdapter().getList().get(i);
                    if (commentInfo != null
                            && record.comment != null
                            && StringUtils2.equals(commentInfo.cmtId, record.comment.cmtId)
                            && getTargetFeed() != null
                            && record.model != null
                            && StringUtils2.equals(getTargetFeed().getDescription(), record.model.getDescription())) {
                        //是根评
                        if (getRootComment() != null && getRootComment().mReplysComment != null) {
                            // On a reply page, the deleted reply is also taken out of the root's
                            // reply list and count.
                            if (getRootComment().mReplysComment.contains(record.comment)) {
                                getRootComment().replyCnt -= 1;
                                if (getRootComment().replyCnt < 0) {
                                    getRootComment().replyCnt = 0;
                                }
                                getRootComment().mReplysComment.remove(record.comment);
                            }
                        }
                        getPresenterAdapter().getList().remove(i);//删除本地的评论
                        getPresenterAdapter().notifyItemRemoved(i);
                        continue;
                    }

                    //顶层校验盖楼相关
                    if (commentInfo != null
                            && record.comment != null
                            && StringUtils2.equals(commentInfo.cmtId, record.comment.rootCmtId)
                            && getTargetFeed() != null
                            && record.model != null
                            && StringUtils2.equals(getTargetFeed().getDescription(), record.model.getDescription())) {
                        // A root row that owns the deleted reply loses it from replies, compared
                        // by String.valueOf of each entry against cmtId, and from mReplysComment.
                        // replyCnt drops only for matches in replies, so a reply found only in
                        // mReplysComment leaves the count unchanged.
                        if (commentInfo.replies != null) {
                            for (int j = commentInfo.replies.size() - 1; j >= 0; j--) {
                                if (commentInfo.replies.get(j) == null) {
                                    continue;
                                }
                                if (StringUtils2.equals(String.valueOf(commentInfo.replies.get(j)), record.comment.cmtId)) {
                                    commentInfo.replies.remove(j);
                                    commentInfo.replyCnt -= 1;
                                    if (commentInfo.replyCnt < 0) {
                                        commentInfo.replyCnt = 0;
                                    }
                                }
                            }
                        }

                        if (commentInfo.mReplysComment != null) {
                            for (int j = commentInfo.mReplysComment.size() - 1; j >= 0; j--) {
                                if (commentInfo.mReplysComment.get(j) == null) {
                                    continue;
                                }
                                if (StringUtils2.equals(commentInfo.mReplysComment.get(j).cmtId, record.comment.cmtId)) {
                                    commentInfo.mReplysComment.remove(j);
                                }
                            }
                        }

                        // The root row is redrawn in place, since only its reply preview changed.
                        getPresenterAdapter().notifyItemChanged(i);
                    }
                }

                // The hook and the footer update run once after the walk, and only when the
                // adapter list was non-empty to begin with.
                onListChanged();
                updateEmptyState();
            }

        }


    }

}
