/*
 * Answers the privacy guard's questions on behalf of the application. Privacy mode follows whether
 * the user accepted the privacy dialog, the context returned is the application object itself, and
 * each blocked query passes this provider to a PrivacyDefaults rule.
 */
package app.main;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kuaishou.athena.KwaiApp;

import app.main.AppPrefs;
import privacy.guard.PrivacyDefaults;
import privacy.guard.PrivacyManager;

public class KwaiAppContext implements PrivacyManager.PrivacyProvider {

    public final KwaiApp kwaiApp;

    @Override
    public boolean isPrivacyEnable() {
        // Stored consent is read on every call, so the answer changes as soon as AppPrefs records
        // the user's agreement.
        return AppPrefs.getAgreePrivacyDialog();
    }

    @Override
    @NonNull
    public Context getContext() {
        // Returning the application object rather than an activity means the context outlives any
        // screen.
        return kwaiApp;
    }

    /**
     * Each blocked check delegates to the PrivacyDefaults rule of its kind; the network check uses
     * the hardware rule.
     */
    @Override
    public boolean isPackageBlocked() {
        return PrivacyDefaults.isPackageListBlocked(this);
    }

    @Override
    public boolean isTelephonyBlocked() {
        return PrivacyDefaults.isTelephonyBlocked(this);
    }

    @Override
    public boolean isNetworkBlocked() {
        return PrivacyDefaults.isHardwareBlocked(this);    
    }

    public KwaiAppContext(KwaiApp kwaiApp) {
        this.kwaiApp = kwaiApp;
    }

}
