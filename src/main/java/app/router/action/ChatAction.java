/*
 * Once the user is logged in, answers with the chat message screen for the link's id and numeric
 * type.
 */
package app.router.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kuaishou.athena.account.Account;
import com.kuaishou.athena.business.chat.ui.MessageActivity;

import app.functional.ValueCallback2;

public class ChatAction implements UriAction {
    @Override
    public void handle(Context context, Uri uri, ValueCallback2<Intent> callback) {
        // The callback is called only inside this Runnable, so routing finishes only when
        // Account.checkLoginAndRun runs it.
        Account.checkLoginAndRun(true, new Runnable() {
            @Override
            public void run() {
                String id = uri.getQueryParameter("id");
                String typeString = uri.getQueryParameter("type");
                int type = 0;
                // A missing or non-numeric type makes parseInt throw; the exception is ignored and
                // type stays 0.
                try {
                    type = Integer.parseInt(typeString);
                } catch (Exception ignored) {
                }
                Intent intent = MessageActivity.createIntent(context, id, type);
                callback.accept(intent);
            }
        });
    }
}
