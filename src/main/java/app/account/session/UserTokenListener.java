/*
 * Keeps CurrentUser's cached token and userId in step with its preferences. When the "token" key
 * changes, the stored JSON is parsed into TokenInfo. A missing token reads as "", which Gson
 * parses to null, and userId then becomes empty.
 */
package app.account.session;

import android.content.SharedPreferences;

import com.kuaishou.athena.account.CurrentUser;
import com.kuaishou.athena.account.TokenInfo;

import app.net.GsonHolder;

public class UserTokenListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final CurrentUser currentUser;

    public UserTokenListener(CurrentUser currentUser) {
        this.currentUser = currentUser;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        if ("token".equals(key)) {
            this.currentUser.tokenRef.set(GsonHolder.gsonFull.fromJson(this.currentUser.mPref.getString("token", ""), TokenInfo.class));
            this.currentUser.userId = this.currentUser.tokenRef.get() != null ? this.currentUser.tokenRef.get().userId : "";
        }
    }
}
