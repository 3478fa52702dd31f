/*
 * After login, runs a named in-app function instead of returning a screen. Only type feedback does
 * anything: it opens the official message chat directly.
 */
package app.router.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.chat.ui.MessageActivity;

import app.functional.ValueCallback2;

public class FunctionAction implements UriAction {
    @Override
    public void handle(Context context, Uri uri, ValueCallback2<Intent> callback) {
        Account.checkLoginAndRun(true, new Runnable() {
            @Override
            public void run() {
                String type = uri.getQueryParameter("type");
                // A null type is mapped to the empty string, because a switch on a null String
                // throws.
                switch (type == null ? "" : type) {
                    case "feedback":
                        MessageActivity.startOfficial(context, null);
                        break;
                    default:
                        break;
                }
                // Always answers null, because any screen was already started here.
                callback.accept(null);
            }
        });
    }
}
