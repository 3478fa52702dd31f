/*
 * Holds the signed-in user's profile and tokens. It loads them from the shared "user" preferences
 * when constructed and writes each change back. Login state is simply whether tokenRef holds a
 * token. tempTokenRef, when set, takes precedence for the token getters but does not count as
 * login. saveToken also writes a timestamp to the "transient" preferences, which processes other
 * than the main one watch through a UserTokenListener.
 */
package com.kuaishou.athena.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.main.AppPrefs;
import app.account.session.AccessorRegistrar;
import app.account.session.UserTokenListener;
import app.net.GsonHolder;
import app.cache2.PreferencesWrapper;
import app.accessor.annotation.Fetchable;
import app.bridge.TaggedObjects;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.model.CDNUrl;
import com.kuaishou.athena.model.ThumbnailInfo;
import com.kuaishou.athena.model.User;
import app.CollectionUtils;
import com.velbeno.utility.SystemUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class CurrentUser extends User implements TaggedObjects {
    /**
     * Holds the persisted token. null means logged out.
     */
    public AtomicReference<TokenInfo> tokenRef = new AtomicReference<>();
    /**
     * Holds a token that overrides tokenRef in getToken, getTokenSecurity and getTokenUser. It is
     * never persisted.
     */
    public AtomicReference<TokenInfo> tempTokenRef = new AtomicReference<>();
    @Fetchable
    public User user = this;
    public SharedPreferences mPref;
    public SharedPreferences notifyPref;
    public SharedPreferences.OnSharedPreferenceChangeListener listener;

    public CurrentUser() {
        this(KwaiApp.theApp);
    }

    public CurrentUser(Context context) {
        mPref = Account.getPreferences();
        // Gson returns null for the empty default, so with no stored token the user starts logged
        // out.
        tokenRef.set(GsonHolder.gsonFull.fromJson(mPref.getString("token", ""), TokenInfo.class));
        // Uses the stored userId first, then the token's userId, then EMPTY's.
        userId = mPref.getString("userId", tokenRef.get() == null ? EMPTY.userId : tokenRef.get().userId);
        name = mPref.getString("userName", "");
        desc = mPref.getString("desc", "");
        // Only one avatar URL is persisted, so the restored list always has a single entry,
        // possibly with an empty URL. realAvatar shares this same list.
        avatars = new ArrayList<>(Collections.singletonList(new CDNUrl("", mPref.getString("headUrls", ""))));
        if (realAvatar == null) {
            realAvatar = new ThumbnailInfo();
        }
        realAvatar.mUrls = avatars;
        birthday = mPref.getString("birth", "");

        notifyPref = new PreferencesWrapper(context, "transient");

        // Only processes other than the main one listen for token changes.
        if (!SystemUtil.isInMainProcess(context)) {
            listener = new UserTokenListener(this);
            notifyPref.registerOnSharedPreferenceChangeListener(listener);
        }
    }

    /**
     * Resets the profile fields in memory and in preferences. Tokens are left to logout.
     */
    private void clearUserInfo() {
        userId = EMPTY.userId;
        name = "";
        desc = "";
        birthday = "";
        gender = "";
        mPref.edit()
                .putString("userId", EMPTY.userId)
                .putString("userName", EMPTY.name)
                .putString("desc", EMPTY.desc)
                .putString("gender", EMPTY.gender)
                .putString("birth", EMPTY.birthday)
                .putString("headUrls", "")
                .apply();
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("provider")) {
            return new AccessorRegistrar();
        }
        return null;
    }

    /**
     * The "provider" tag maps CurrentUser to a new AccessorRegistrar. Any other tag still returns
     * a one-entry map whose value is null.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("provider")) {
            map.put(CurrentUser.class, new AccessorRegistrar());
        } else {
            map.put(CurrentUser.class, null);
        }
        return map;
    }

    public String getPassToken() {
        return tokenRef.get() == null ? "" : tokenRef.get().passToken;
    }

    public User getProfileUser() {
        return isLogin() ? CurrentUser.this : EMPTY;
    }

    /**
     * tempTokenRef wins over tokenRef. With neither set the result is "".
     */
    public String getToken() {
        return tempTokenRef.get() != null ?
                tempTokenRef.get().token :
                tokenRef.get() != null ?
                        tokenRef.get().token :
                        "";
    }

    public String getTokenSecurity() {
        return tempTokenRef.get() != null ?
                tempTokenRef.get().ssecurity :
                tokenRef.get() != null ?
                        tokenRef.get().ssecurity :
                        "";
    }

    public String getTokenUser() {
        return tempTokenRef.get() != null ?
                tempTokenRef.get().userId :
                tokenRef.get() != null ?
                        tokenRef.get().userId :
                        "";
    }

    /**
     * 判断是否Kayak新用户
     * 新用户标志默认1 days
     */
    public boolean isKayakNewUser() {
        long currentTs = System.currentTimeMillis();
        // Counts as new for 86,400,000 ms (one day) after the install timestamp, with the boundary
        // included.
        return currentTs - AppPrefs.getNewInstallTimeStamp() <= 24 * 60 * 60 * 1000;
    }

    public boolean isLogin() {
        return tokenRef.get() != null;
    }

    public boolean isProfileComplete() {
        return !TextUtils.isEmpty(userId)
                && !TextUtils.isEmpty(name);
    }

    /**
     * Clears the temporary token, removes the stored one, then wipes the profile. saveToken(null)
     * also writes the change timestamp for other processes.
     */
    public void logout() {
        tempTokenRef.set(null);
        saveToken(null);
        clearUserInfo();
    }

    public void saveToken(TokenInfo tokenInfo) {
        tokenRef.set(tokenInfo);
        if (tokenInfo == null) {
            // commit writes synchronously, so the token is on disk before the timestamp below
            // tells other processes to reload.
            mPref.edit().remove("token").commit();
        } else {
            mPref.edit().putString("token", GsonHolder.gsonFull.toJson(tokenInfo)).commit();
        }
        if (tokenInfo != null) {
            userId = tokenInfo.userId;
        }
        // Written on every call, including logout, so each token change is announced.
        notifyPref.edit().putLong("token", System.currentTimeMillis()).commit();
    }

    public void updateAvatar(List<CDNUrl> avatars) {
        this.avatars = avatars;
        // Only the first URL is persisted, and "" is written for a null or empty list.
        mPref.edit().putString("headUrls", CollectionUtils.isEmpty(avatars) ? "" : avatars.get(0).mUrl).apply();
    }

    public void updateDesc(String desc) {
        this.desc = desc;
        mPref.edit().putString("desc", desc).apply();
    }

    public void updateName(String name) {
        this.name = name;
        mPref.edit().putString("userName", name).apply();
    }

    @Override
    public void updateUserInfo(User userInfo) {
        // An empty incoming userId or name keeps the current value. Every other field is
        // overwritten, even with null.
        if (!TextUtils.isEmpty(userInfo.userId)) {
            userId = userInfo.userId;
        }
        if (!TextUtils.isEmpty(userInfo.name)) {
            name = userInfo.name;
        }
        desc = userInfo.desc;
        // Prefers realAvatar's URLs when non-empty, otherwise falls back to avatars.
        if (userInfo.realAvatar != null && !CollectionUtils.isEmpty(userInfo.realAvatar.mUrls)) {
            avatars = userInfo.realAvatar.mUrls;
        } else {
            avatars = userInfo.avatars;
        }
        gender = userInfo.gender;
        birthday = userInfo.birthday;
        podcastHost = userInfo.podcastHost;

        String avatar = CollectionUtils.isEmpty(avatars) ? "" : avatars.get(0).mUrl;

        mPref.edit()
                .putString("userId", userId)
                .putString("userName", name)
                .putString("desc", desc)
                .putString("gender", gender)
                .putString("birth", birthday)
                .putString("headUrls", avatar)
                .apply();
    }
}
