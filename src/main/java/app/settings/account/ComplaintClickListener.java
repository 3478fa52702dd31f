/*
 * Opens a fixed web page in WebViewActivity when its settings row is tapped; unlike the other
 * account listeners, it sends no click event first.
 */
package app.settings.account;

import android.view.View;

import com.kuaishou.athena.business.settings.SettingsActivity;
import com.kuaishou.athena.business.settings.model.CommonEntry;
import com.kuaishou.athena.common.webview.WebViewActivity;

import app.functional.BiCallback;

public class ComplaintClickListener implements BiCallback<CommonEntry, View> {
    public final SettingsActivity activity;

    public ComplaintClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CommonEntry commonEntry, View view) {
        // The page address is a literal, so a different target means editing this string; the
        // entry and view are ignored.
        WebViewActivity.open(activity,
                "https://h5.content.example/html/yitian/app/content/index.html?cid=Infringementcomplaint&app=kayak&layoutType=1");
    }
}
