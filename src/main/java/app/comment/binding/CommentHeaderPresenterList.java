/*
 * Assembles the presenters for a comment header as children of one TrackedPresenter, in a fixed
 * order. The visibility and order presenters are always added. The five per-comment presenters are
 * added only when needLoadMore is true, and the reference presenter only when hasReference is
 * true.
 */
package app.comment.binding;

import com.kuaishou.athena.business.comment.presenter.CommentAuthorPresenter;
import com.kuaishou.athena.business.comment.presenter.CommentContentPresenter;
import com.kuaishou.athena.business.comment.presenter.CommentHeaderCountPresenter;
import com.kuaishou.athena.business.comment.presenter.CommentHeaderElementVisibilityPresenter;
import com.kuaishou.athena.business.comment.presenter.CommentHeaderOrderPresenter;
import com.kuaishou.athena.business.comment.presenter.CommentLikePresenter;
import com.kuaishou.athena.business.comment.presenter.CommentReferencePresenter;
import com.kuaishou.athena.business.comment.presenter.CommentTimestampPresenter;

import app.feed.presenter.TrackedPresenter;

public class CommentHeaderPresenterList extends TrackedPresenter {
    /**
     * Example: (true, false) yields three children: visibility, order and reference; (false, true)
     * yields seven; (true, true) yields all eight.
     */
    public CommentHeaderPresenterList(boolean hasReference, boolean needLoadMore) {
        add(new CommentHeaderElementVisibilityPresenter());
        add(new CommentHeaderOrderPresenter());
        if (needLoadMore) {
            add(new CommentAuthorPresenter());
            add(new CommentTimestampPresenter());
            add(new CommentContentPresenter());
            add(new CommentLikePresenter());
            add(new CommentHeaderCountPresenter());
        }
        if (hasReference) {
            add(new CommentReferencePresenter());
        }
    }
}
