/*
 * Answers with the main screen Intent, passing the index of the tab named by tabId as
 * extra_router.
 */
package app.router.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kuaishou.athena.MainActivity;

import app.functional.ValueCallback2;

public class TabAction implements UriAction {
    @Override
    public void handle(Context context, Uri uri, ValueCallback2<Intent> callback) {
        String tabId = uri.getQueryParameter("tabId");
        // Order matters, since the position in this array is the index sent: for example
        // tabId=subscribe gives 1 and mine gives 3.
        String[] tabString = {
                "home",
                "subscribe",
                "recommendMoment",
                "mine",
        };
        // An unknown or missing tabId keeps -1, and the main screen still opens with that value.
        int index = -1;
        for (int i = 0; i < tabString.length; i++) {
            if (TextUtils.equals(tabString[i], tabId)) {
                index = i;
                break;
            }
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_router", index);
        callback.accept(intent);
    }
}
