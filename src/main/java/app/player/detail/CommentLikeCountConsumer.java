/*
 * Receives a CommentInfo from an RxJava stream and writes its like count, as text, into the
 * fragment's cmtCnt view, holding no state beyond the fragment reference.
 */
package app.player.detail;

import com.kuaishou.athena.business.play.PlayerDetailFragment;
import com.kuaishou.athena.model.CommentInfo;

import io.reactivex.functions.Consumer;

public class CommentLikeCountConsumer implements Consumer<CommentInfo> {
    public final PlayerDetailFragment fragment;

    public CommentLikeCountConsumer(PlayerDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(CommentInfo commentInfo) throws Exception {
        fragment.cmtCnt.setText(String.valueOf(commentInfo.likeCnt));
    }
}
