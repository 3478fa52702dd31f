/*
 * Initializes the Azeroth SDK at app creation with a config provider whose common parameters read
 * live state from KwaiApp and AppPrefs, while HTTP, security and timeout settings come from
 * AzerothBridge given the provider itself. Init failures are swallowed.
 */
package com.kuaishou.athena.init.module;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kuaishou.athena.KwaiApp;

import androidx.annotation.Nullable;

import app.init.InitTask;
import app.main.AppPrefs;
import app.sdk.azeroth.core.AzerothManager;
import app.sdk.azeroth.core.config.AzerothBridge;
import app.sdk.azeroth.core.config.AzerothCommonParams;
import app.sdk.azeroth.core.config.AzerothConfigProvider;
import app.sdk.azeroth.core.config.AzerothHttpConfig;
import app.sdk.azeroth.core.config.AzerothParams;
import app.sdk.azeroth.core.security.AzerothSecurityConfig;

public class AzerothInitModule extends InitTask {

    @Override
    public void onAppCreated(Application application) {
        try {
            AzerothManager.get().init(new AzerothConfigProvider() {
                @Override
                public AzerothParams getCommonParams() {
                    // A new params object is returned on every call; it holds no state of its own,
                    // so each getter reflects current login and device values.
                    return new AzerothInitCommonParams();
                }

                @Nullable
                @Override
                public AzerothHttpConfig getHttpConfig() {
                    return AzerothBridge.getHttpConfig(this);
                }

                @Override
                public AzerothSecurityConfig getSecurityConfig() {
                    return AzerothBridge.getSecurityConfig(this);
                }

                @Override
                public long getTimeout() {
                    return AzerothBridge.getTimeout(this);
                }
            });
        } catch (Exception ignore) {

        }
    }

    /**
     * Maps each SDK parameter to the app's global fields; values are read at call time, so a login
     * or logout after init is seen by later calls.
     */
    public static class AzerothInitCommonParams extends AzerothCommonParams {

        @Override
        public Application getContext() {
            return KwaiApp.theApp;
        }

        @Override
        public String getServiceId() {
            return "spaceship.api";
        }

        @Override
        public String getTokenSecurity() {
            return KwaiApp.ME.getTokenSecurity();
        }

        @Override
        public boolean isLogin() {
            return KwaiApp.ME.isLogin();
        }

        @Override
        public boolean isPrivacyAgreed() {
            // Reads the preference directly rather than the flag cached by AgreePrivacyInitModule,
            // so consent given after startup is reflected.
            return AppPrefs.getAgreePrivacyDialog();
        }

        @Override
        public String getOaid() {
            return KwaiApp.getOAID();
        }

        @Override
        public String getPassToken() {
            // Returns null when no token is stored, otherwise the stored token's passToken.
            if (KwaiApp.ME.tokenRef.get() != null) {
                return KwaiApp.ME.tokenRef.get().passToken;
            } else {
                return null;
            }
        }

        @Override
        public String getUserId() {
            // Logged-out users get an empty string rather than null, unlike getPassToken.
            return KwaiApp.ME.isLogin() ? KwaiApp.ME.getId() : "";
        }

        @Override
        public String getToken() {
            return KwaiApp.ME.getToken();
        }

        @Override
        public String getProductName() {
            return KwaiApp.NAME;
        }

        @Override
        public String getGlobalId() {
            return KwaiApp.DEVICE_FINGERPRINT;
        }

        @Override
        public String getDeviceId() {
            return KwaiApp.DEVICE_ID;
        }

        @Override
        public String getChannel() {
            return KwaiApp.CHANNEL;
        }

        @Nullable
        @Override
        public Intent createVerifyIntent(Context context, Uri url, boolean isLogin, boolean needResult) {
            return null;
        }

        @Override
        public boolean isDebugMode() {
            // Debug and test mode are both reported false regardless of build type.
            return false;
        }

        @Override
        public boolean isTestMode() {
            return false;
        }
    }
}
