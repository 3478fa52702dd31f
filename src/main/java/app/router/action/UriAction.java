/*
 * One handler per link host; it answers through the callback with an Intent for the router to
 * start, or with null.
 */
package app.router.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.functional.ValueCallback2;

public interface UriAction {
    void handle(Context context, Uri uri, ValueCallback2<Intent> callback);
}
