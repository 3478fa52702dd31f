/*
 * Handles a tap on the account-safety row: it sends a click event tagged account_safety as a
 * function button, then starts AccountSettingsActivity from the held SettingsActivity.
 */
package app.settings.account;

import android.content.Intent;
import android.view.View;

import com.kuaishou.athena.business.settings.AccountSettingsActivity;
import com.kuaishou.athena.business.settings.SettingsActivity;
import com.kuaishou.athena.business.settings.model.CommonEntry;

import app.functional.BiCallback;
import app.helper.StringUtils2;
import app.util2.ShortcutHelper;

public class AccountSafetyClickListener implements BiCallback<CommonEntry, View> {
    public final SettingsActivity activity;

    public AccountSafetyClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CommonEntry commonEntry, View view) {
        StringUtils2.sendBundle("click_area", "account_safety", "FUNCTION_BUTTON");
        // The event is sent before the start call, so it is recorded even when navigation does not
        // happen; the entry and view arguments are not read.
        ShortcutHelper.startActivity(activity, new Intent(activity, AccountSettingsActivity.class), null);
    }
}
