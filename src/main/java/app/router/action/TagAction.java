/*
 * Answers with the tag screen Intent for the link's tag parameter, or with null when it is missing
 * or empty.
 */
package app.router.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kuaishou.athena.business.tag.ui.TagActivity;

import app.functional.ValueCallback2;

public class TagAction implements UriAction {
    @Override
    public void handle(Context context, Uri uri, ValueCallback2<Intent> callback) {
        String tag = uri.getQueryParameter("tag");
        if (!TextUtils.isEmpty(tag)) {
            Intent intent = TagActivity.createIntent(context, tag);
            callback.accept(intent);
        } else {
            callback.accept(null);
        }
    }
}
