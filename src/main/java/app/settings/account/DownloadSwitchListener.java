/*
 * Reacts to the non-Wi-Fi download switch on the download settings screen: logs the new state and
 * saves it as the allow-mobile-download preference.
 */
package app.settings.account;

import android.os.Bundle;
import android.view.View;

import com.kuaishou.athena.business.settings.DownloadSettingsActivity;
import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.functional.BiCallback;
import app.log3.TaskEvent;
import app.main.AppPrefs;

public class DownloadSwitchListener implements BiCallback<CommonEntry, View> {

    public final DownloadSettingsActivity activity;

    public DownloadSwitchListener(DownloadSettingsActivity activity) {

        this.activity = activity;
    }

    @Override public void accept(CommonEntry commonEntry, View entryView) {
        Bundle args = new Bundle();
        // The view's selected state at call time decides both the logged on or off value and the
        // stored flag, so the two always agree.
        args.putString("switch_to", entryView.isSelected() ? "on" : "off");
        TaskEvent.sendTaskWithParams("NOT_WIFI_DOWNLOAD_BUTTON", args);
        AppPrefs.setAllowMobileDownload(entryView.isSelected());
    }
}
