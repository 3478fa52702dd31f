/*
 * Handles a tap on the privacy row by starting PrivateSettingsActivity from the held
 * SettingsActivity, without sending any click event.
 */
package app.settings.account;

import android.content.Intent;
import android.view.View;

import com.kuaishou.athena.business.settings.PrivateSettingsActivity;
import com.kuaishou.athena.business.settings.SettingsActivity;
import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.functional.BiCallback;
import app.util2.ShortcutHelper;

public class PrivacyClickListener implements BiCallback<CommonEntry, View> {
    public final SettingsActivity activity;

    public PrivacyClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CommonEntry commonEntry, View view) {
        // The Intent is built on each tap from the stored activity; the entry and view passed in
        // are not read.
        ShortcutHelper.startActivity(activity, new Intent(activity, PrivateSettingsActivity.class), null);
    }
}
