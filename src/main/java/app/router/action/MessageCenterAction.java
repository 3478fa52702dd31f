/*
 * Always answers with the message notification screen, loading a fixed system-message page built
 * by WebUrls; the link's parameters are never read.
 */
package app.router.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kuaishou.athena.business.mine.MessageNotificationTipsActivity;

import app.functional.ValueCallback2;
import app.kayak.common.WebUrls;

public class MessageCenterAction implements UriAction {

    @Override
    public void handle(Context context, Uri uri, ValueCallback2<Intent> callback) {
        String url = WebUrls.buildUrl("/html/piting/app/message/index.html?system=0");
        Intent intent = MessageNotificationTipsActivity.Companion.createIntent(context, url, true, false);
        callback.accept(intent);
    }

}
