/*
 * Process-wide holder for the PrivacyProvider that the static wrapper classes consult, and for the
 * lazily created preference cache. setConfig must run before any is* method or getPreferences,
 * because each one dereferences config directly. Every query forwards to the provider on each
 * call, so the provider can change its answers at any time.
 */
package privacy.guard;

import android.content.Context;

import androidx.annotation.NonNull;

public class PrivacyManager {
    public interface PrivacyProvider {

        @NonNull
        Context getContext();

        boolean isPackageBlocked();

        boolean isTelephonyBlocked();

        boolean isNetworkBlocked();

        boolean isPrivacyEnable();
    }

    public PrivacyProvider config;
    public PrivacyPreferences mSharedPreference;

    public static class InstanceHolder {
        /**
         * Created once when the holder class loads. The wrapper classes read this field directly
         * instead of calling getInstance.
         */
        public static PrivacyManager instance = new PrivacyManager();
    }

    public static PrivacyManager getInstance() {
        return InstanceHolder.instance;
    }

    public void setConfig(@NonNull PrivacyProvider privacyConfig) {
        this.config = privacyConfig;
    }

    private Context getContext() {
        return config.getContext();
    }

    public PrivacyProvider getConfig() {
        return config;
    }

    public PrivacyPreferences getPreferences() {
        // Built from the provider's context on first use and reused afterwards. If the context is
        // null this stays null, which is why every caller tests the result before using it.
        if (mSharedPreference == null && getContext() != null) {
            mSharedPreference = new PrivacyPreferences(getContext());
        }
        return mSharedPreference;
    }

    public boolean isPrivacyEnable() {
        return config.isPrivacyEnable();
    }

    public boolean isPackageBlocked() {
        return config.isPackageBlocked();
    }

    public boolean isNetworkBlocked() {
        return config.isNetworkBlocked();
    }

    public boolean isTelephonyBlocked() {
        return config.isTelephonyBlocked();
    }
}
