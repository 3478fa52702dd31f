/*
 * Keeps the single current account for the process and persists it as JSON in a private
 * SharedPreferences file so it survives restarts. The first getInstance call builds the manager,
 * which reads any stored account and tells a registered listener it was loaded. Later login and
 * logoff calls replace or clear both the in-memory account and the stored copy through
 * setCurrentAccount. The getters forward to the current account and return null or 0 when there is
 * none. KwaiLinkGlobal.context must be set before the first getInstance.
 */
package com.kwai.chat.kwailink.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwai.chat.components.utils.ConvertUtils;
import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.utils.UidCryptor;

import java.util.Arrays;

public class KwaiLinkAccountManager {
    public static final String TAG = "KwaiLinkAccountManager";

    public static final String PREF_FILE_NAME = "kwailink_account";
    public static final String PREF_CURRENT_ACCOUNT = "pref_current_account";

    public volatile static KwaiLinkAccountManager sInstance;
    /**
     * sListener is read during construction, so a listener set after the first getInstance never
     * receives accountLoadSuccess.
     */
    public static KwaiLinkAccountListener sListener;


    public KwaiLinkAccount mCurrentAccount;


    public KwaiLinkAccountManager() {
        loadCurrentAccount();
    }

    public static synchronized KwaiLinkAccountManager getInstance() {
        if (sInstance == null) {
            synchronized (KwaiLinkAccountManager.class) {
                if (sInstance == null) {
                    sInstance = new KwaiLinkAccountManager();
                }
            }
        }
        return sInstance;
    }

    private void loadCurrentAccount() {
        SharedPreferences pref = KwaiLinkGlobal.context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        String currentJsonString = pref.getString(PREF_CURRENT_ACCOUNT, "");
        if (!TextUtils.isEmpty(currentJsonString)) {
            mCurrentAccount = new KwaiLinkAccount(currentJsonString);

            KwaiLinkAccountListener listener = sListener;
            if (listener != null) {
                listener.accountLoadSuccess(mCurrentAccount);
            }
        }
    }

    private void setCurrentAccount(KwaiLinkAccount account) {
        try {
            // The in-memory account is replaced before preferences are touched, so if the write
            // throws, the new account is still current while the stored copy keeps the old value.
            mCurrentAccount = account;
            SharedPreferences.Editor editor = KwaiLinkGlobal.context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
            if (mCurrentAccount != null) {
                // commit writes synchronously on the calling thread and stores the JSON produced
                // by KwaiLinkAccount.toString.
                editor.putString(PREF_CURRENT_ACCOUNT, mCurrentAccount.toString()).commit();
            } else {
                editor.remove(PREF_CURRENT_ACCOUNT).commit();
            }
        } catch (Throwable e) {
            KwaiLinkLog.w(TAG, "setCurrentAccount, exception: " + e.getMessage());
        }
    }

    public static synchronized void setKwaiLinkAccountListener(KwaiLinkAccountListener listener) {
        sListener = listener;
    }

    public KwaiLinkAccount getCurrentAccount() {
        return mCurrentAccount;
    }

    public byte[] getSSecurityByteArray() {
        if (mCurrentAccount != null) {
            return mCurrentAccount.getSSecurityByteArray();
        } else {
            return null;
        }
    }

    public byte[] getServiceTokenByteArray() {
        if (mCurrentAccount != null) {
            return mCurrentAccount.getServiceTokenByteArray();
        } else {
            return null;
        }
    }

    public byte[] getSessionKey() {
        if (mCurrentAccount != null) {
            return mCurrentAccount.getSessionKey();
        } else {
            return null;
        }
    }

    public long getUserId() {
        if (mCurrentAccount != null) {
            return mCurrentAccount.getUserId();
        } else {
            return 0;
        }
    }

    public boolean hasServiceToken() {
        return mCurrentAccount != null && !mCurrentAccount.isServiceTokenEmpty();
    }

    public boolean hasSessionKey() {
        return mCurrentAccount != null && !mCurrentAccount.isSessionKeyEmpty();
    }

    public void login(String userId, String serviceToken, String sSecurity) {
        // The user id is logged only after passing through UidCryptor.encrypt, not as plain text.
        KwaiLinkLog.v(TAG, "login, userId: " + Arrays.toString(UidCryptor.encrypt(userId)));

        // The old session key is captured first so that a new login keeps it; only the token,
        // sSecurity and user id are replaced.
        byte[] oldSessionKeyBytes = null;
        if (mCurrentAccount != null) {
            oldSessionKeyBytes = mCurrentAccount.getSessionKey();
        }

        if (TextUtils.isEmpty(serviceToken)) {
            KwaiLinkLog.v(TAG, "login, but serviceToken is empty");
            return;
        }

        if (TextUtils.isEmpty(sSecurity)) {
            KwaiLinkLog.v(TAG, "login, but sSecurity is empty");
            return;
        }

        // A repeat login with the same token returns here, so a changed userId or sSecurity alone
        // is not applied.
        if (mCurrentAccount != null && serviceToken.equals(mCurrentAccount.getServiceToken())) {
            KwaiLinkLog.v(TAG, "login, but serviceToken is not changed, return.");
            return;
        }

        KwaiLinkAccount account = new KwaiLinkAccount();
        // The userId string goes to ConvertUtils.getLong with 0 supplied as the default value.
        account.setUserId(ConvertUtils.getLong(userId, 0));
        account.setServiceToken(serviceToken);
        account.setSSecurity(sSecurity);
        account.setSessionKey(oldSessionKeyBytes);

        KwaiLinkLog.v(TAG, "login, hasOldSessionKey=" + (oldSessionKeyBytes != null));

        setCurrentAccount(account);

        KwaiLinkAccountListener listener = sListener;
        if (listener != null) {
            listener.accountLoginSuccess(mCurrentAccount);
        }
    }

    public void logoff() {
        setCurrentAccount(null);
    }

    /**
     * Changes only the in-memory account and does not rewrite the stored JSON, so the new key is
     * persisted only the next time setCurrentAccount runs.
     */
    public void setSessionKey(byte[] sessionKey){
        if(mCurrentAccount != null){
            mCurrentAccount.setSessionKey(sessionKey);
        } else{
            KwaiLinkLog.v(TAG, "setSessionKey, but curAccount is null");
        }
    }

    public interface KwaiLinkAccountListener {
        void accountLoginSuccess(KwaiLinkAccount account);
        void accountLoadSuccess(KwaiLinkAccount account);
    }
}
