/*
 * Opens DownloadSettingsActivity when the download-settings entry is tapped, first reporting the
 * tap by passing click_area, down_setting and FUNCTION_BUTTON to StringUtils2.sendBundle.
 */
package app.settings.account;

import android.content.Intent;
import android.view.View;

import com.kuaishou.athena.business.settings.DownloadSettingsActivity;
import com.kuaishou.athena.business.settings.SettingsActivity;
import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.helper.StringUtils2;
import app.functional.BiCallback;
import app.util2.ShortcutHelper;

public class DownloadEntryClickListener implements BiCallback<CommonEntry, View> {

    public final SettingsActivity activity;

    public DownloadEntryClickListener(SettingsActivity activity) {

        this.activity = activity;
    }

    @Override public void accept(CommonEntry commonEntry, View entryView) {
        StringUtils2.sendBundle("click_area", "down_setting", "FUNCTION_BUTTON");
        // The launch goes through ShortcutHelper.startActivity, with null as its third argument.
        ShortcutHelper.startActivity(activity,
                new Intent(activity, DownloadSettingsActivity.class), null);
    }
}
