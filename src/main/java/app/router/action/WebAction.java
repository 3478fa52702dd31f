/*
 * Opens the link's url query parameter in the web view, or answers null when the url is empty.
 */
package app.router.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kuaishou.athena.common.webview.WebViewActivity;

import app.functional.ValueCallback2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WebAction implements UriAction {
    @Override
    public void handle(Context context, Uri uri, ValueCallback2<Intent> callback) {
        String url = uri.getQueryParameter("url");
        try {
            // getQueryParameter has already decoded once; this decodes again as UTF-8. UTF-8 is
            // always supported, so the catch never runs.
            url = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(url)) {
            // The url is parsed into a Uri and turned back into a string before the web view
            // Intent is built.
            callback.accept(WebViewActivity.newBuilder(context, Uri.parse(url).toString()).buildIntent());
        } else {
            callback.accept(null);
        }
    }
}
