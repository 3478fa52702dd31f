/*
 * Forwards a click on any view it is attached to into the fragment's feed loading through
 * CommentDetailFragment.callLoadFeed.
 */
package app.comment.detail;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    public final CommentDetailFragment fragment;

    public ActionClickListener(CommentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CommentDetailFragment.callLoadFeed(fragment);
    }
}
