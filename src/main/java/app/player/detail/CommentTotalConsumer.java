/*
 * Takes a comment list response, stores its count on the fragment, then shows that stored total in
 * the cmtCnt view.
 */
package app.player.detail;

import com.kuaishou.athena.business.play.PlayerDetailFragment;

import app.feed.page.CommentListResponse;

import io.reactivex.functions.Consumer;

public class CommentTotalConsumer implements Consumer<CommentListResponse> {
    public final PlayerDetailFragment fragment;

    public CommentTotalConsumer(PlayerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CommentListResponse commentListResponse) throws Exception {
        // The long cmtCnt is narrowed to int by the cast, and the next line reads back the stored
        // value rather than the response.
        PlayerDetailFragment.setCommentTotal(fragment, (int) commentListResponse.cmtCnt);
        fragment.cmtCnt.setText(String.valueOf(PlayerDetailFragment.getCommentTotal(fragment)));
    }
}
