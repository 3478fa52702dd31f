/*
 * When an episode is selected, replaces the fragment's feed with a new FeedItem of itemType 1
 * built from that episode. It then resets loading, points the comment params at the new item,
 * rebuilds the comment presenter, rebinds the input presenters and starts a refresh.
 */
package app.comment.detail;

import app.podcast.model.EpisodeInfo;
import app.podcast.model.FeedItem;

import io.reactivex.functions.Consumer;

public class FeedSelectedConsumer implements Consumer<EpisodeInfo> {

    public final CommentDetailFragment fragment;

    public FeedSelectedConsumer(CommentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(EpisodeInfo episodeInfo) throws Exception {
        // Unlike the share case, the previous comment count is not copied to the new item.
        CommentDetailFragment.setFeedItem(fragment, new FeedItem());
        CommentDetailFragment.getFeedItem(fragment).itemId = episodeInfo.itemId;
        CommentDetailFragment.getFeedItem(fragment).episode = episodeInfo;
        CommentDetailFragment.getFeedItem(fragment).itemType = 1;
        // The reset goes through getListControllerForClick, guarded by getListControllerForScroll
        // being non-null.
        if (CommentDetailFragment.getListControllerForScroll(fragment) != null) {
            CommentDetailFragment.getListControllerForClick(fragment).resetLoading();
        }
        CommentDetailFragment.getCommentParams(fragment).model = CommentDetailFragment.getFeedItem(fragment);
        CommentDetailFragment.callRebuildCommentPresenter(fragment);
        CommentDetailFragment.callBindInputPresenters(fragment);
        fragment.setRefreshing(true);
    }
}
