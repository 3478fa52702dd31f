/*
 * Switches the fragment to a user-share feed when share info arrives. A new FeedItem with itemType
 * 3 replaces the old one and keeps only the previous comment count. The new item then becomes the
 * comment params' model, the comment presenter is rebuilt, the input presenters are rebound and a
 * refresh starts.
 */
package app.comment.detail;

import app.podcast.model.FeedItem;
import app.podcast.model.UserShareInfo;

import io.reactivex.functions.Consumer;

public class DataUpdatedConsumer implements Consumer<UserShareInfo> {

    public final CommentDetailFragment fragment;

    public DataUpdatedConsumer(CommentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(UserShareInfo userShareInfo) throws Exception {
        int commentCount = 0;
        if (CommentDetailFragment.getFeedItem(fragment) != null) {
            commentCount = CommentDetailFragment.getFeedItem(fragment).commentCount;
        }
        // The count is read before replacement so it carries over; with no previous item it is 0.
        CommentDetailFragment.setFeedItem(fragment, new FeedItem());
        CommentDetailFragment.getFeedItem(fragment).commentCount = commentCount;
        CommentDetailFragment.getFeedItem(fragment).itemId = userShareInfo.itemId;
        CommentDetailFragment.getFeedItem(fragment).userShare = userShareInfo;
        CommentDetailFragment.getFeedItem(fragment).itemType = 3;
        // Loading is reset through getListControllerForRefresh only when getListControllerForLoad
        // is non-null.
        if (CommentDetailFragment.getListControllerForLoad(fragment) != null) {
            CommentDetailFragment.getListControllerForRefresh(fragment).resetLoading();
        }
        CommentDetailFragment.getCommentParams(fragment).model = CommentDetailFragment.getFeedItem(fragment);
        CommentDetailFragment.callRebuildCommentPresenter(fragment);
        CommentDetailFragment.callBindInputPresenters(fragment);
        // The refresh is started last, after the new model and presenters are in place.
        fragment.setRefreshing(true);
    }
}
