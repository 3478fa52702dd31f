/*
 * Answers with the comment list screen for one item and comment, or with null when a parameter is
 * missing or invalid.
 */
package app.router.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kuaishou.athena.business.comment.ui.CommentListActivity;

import app.functional.ValueCallback2;

public class CommentDetailAction implements UriAction {
    @Override
    public void handle(Context context, Uri uri, ValueCallback2<Intent> callback) {
        String itemId = uri.getQueryParameter("itemid");
        String commentId = uri.getQueryParameter("commentid");
        String itemType = uri.getQueryParameter("itemtype");
        // Only itemtype 1 or 3 is accepted. For example, itemtype=2 leaves -1, the check below
        // fails, and the answer is null.
        int type = -1;
        if (TextUtils.equals(itemType, String.valueOf(1))) {
            type = 1;
        } else if (TextUtils.equals(itemType, String.valueOf(3))) {
            type = 3;
        }
        // All three must hold: itemid and commentid are non-empty and type is positive.
        if (!TextUtils.isEmpty(itemId) && !TextUtils.isEmpty(commentId) && type > 0) {
            callback.accept(CommentListActivity.createIntent(context, itemId, commentId, type));
        } else {
            callback.accept(null);
        }
    }
}
