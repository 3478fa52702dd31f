/*
 * Handles a tap on the about row of the settings screen: it sends a click event tagged about_us as
 * a function button, then opens AboutSettingsActivity from the held SettingsActivity.
 */
package app.settings.account;

import android.content.Intent;
import android.view.View;

import com.kuaishou.athena.business.settings.AboutSettingsActivity;
import com.kuaishou.athena.business.settings.SettingsActivity;
import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.functional.BiCallback;
import app.helper.StringUtils2;
import app.util2.ShortcutHelper;

public class  AboutClickListener implements BiCallback<CommonEntry, View> {
    public final SettingsActivity activity;

    public AboutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CommonEntry commonEntry, View view) {
        StringUtils2.sendBundle("click_area", "about_us", "FUNCTION_BUTTON");
        // The held activity is both the Intent's context and the launcher; the entry and view
        // passed to accept are not read.
        ShortcutHelper.startActivity(activity, new Intent(activity, AboutSettingsActivity.class), null);
    }
}
