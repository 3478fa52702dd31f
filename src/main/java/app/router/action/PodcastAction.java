/*
 * Answers with the podcaster home screen Intent for the link's id, or with null when id is missing
 * or empty.
 */
package app.router.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kuaishou.athena.business.podcast.PodCasterHomeActivity;

import app.functional.ValueCallback2;

public class PodcastAction implements UriAction {
    @Override
    public void handle(Context context, Uri uri, ValueCallback2<Intent> callback) {
        String id = uri.getQueryParameter("id");
        if (!TextUtils.isEmpty(id)) {
            Intent intent = PodCasterHomeActivity.createIntent(context, id);
            callback.accept(intent);
        } else {
            callback.accept(null);
        }
    }
}
