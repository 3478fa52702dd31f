/*
 * Holds one user's credentials: a numeric user id, a service token, an sSecurity string and raw
 * session key bytes. The fields can be set one by one or filled from a JSON string, and toString
 * writes the same keys back as JSON, so an account can be stored as text and rebuilt. The session
 * key is Base64-encoded in that JSON, while sSecurity is stored as given and decoded only on
 * request.
 */
package com.kwai.chat.kwailink.account;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class KwaiLinkAccount {
    public volatile long mUserId;

    public volatile String mServiceToken;
    public volatile String mSSecurity;
    public volatile byte[] mSessionKey;

    public KwaiLinkAccount() {

    }

    /**
     * Every field stays at its default, 0 or null, when the string is empty or not valid JSON.
     * Missing keys give 0 for userId and an empty string for the two text fields.
     */
    public KwaiLinkAccount(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                mUserId = json.optLong("userId");
                mServiceToken = json.optString("serviceToken");
                mSSecurity = json.optString("sSecurity");

                String sessionKeyBytesStr = json.optString("sessionKeyStr");
                if (!TextUtils.isEmpty(sessionKeyBytesStr)) {
                    try {
                        // A session key that fails to decode is dropped to null rather than
                        // failing the whole load.
                        mSessionKey = Base64.decode(sessionKeyBytesStr.getBytes(), Base64.DEFAULT);
                    } catch (Exception e) {
                        mSessionKey = null;
                    }
                } else {
                    mSessionKey = null;
                }

            } catch (JSONException e) {

            }
        }
    }

    public String getSSecurity() {
        return mSSecurity;
    }

    public byte[] getSSecurityByteArray() {
        if (!TextUtils.isEmpty(mSSecurity)) {
            // sSecurity is treated as Base64 text, whereas the service token below is converted to
            // its UTF-8 bytes.
            return Base64.decode(mSSecurity, Base64.DEFAULT);
        } else {
            return null;
        }
    }

    public String getServiceToken() {
        return mServiceToken;
    }

    public byte[] getServiceTokenByteArray() {
        if (!TextUtils.isEmpty(mServiceToken)) {
            try {
                return mServiceToken.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {

            }
        }
        return null;
    }


    public byte[] getSessionKey() {
        return mSessionKey;
    }

    public long getUserId() {
        return mUserId;
    }

    public boolean isServiceTokenEmpty() {
        return TextUtils.isEmpty(mServiceToken);
    }

    public boolean isSessionKeyEmpty() {
        return mSessionKey == null || mSessionKey.length == 0;
    }

    public void setSSecurity(String sSecurity) {
        this.mSSecurity = sSecurity;
    }

    public void setServiceToken(String serviceToken) {
        mServiceToken = serviceToken;
    }

    public void setSessionKey(byte[] sessionKey) {
        mSessionKey = sessionKey;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();

        try {
            json.put("userId", mUserId);
            // JSONObject.put with a null value removes the key, so a null token or sSecurity is
            // written as absent and reloads as an empty string.
            json.put("serviceToken", mServiceToken);
            json.put("sSecurity", mSSecurity);

            if (mSessionKey != null) {
                byte[] bytes = mSessionKey;
                String sessionKeyBytesStr = new String(Base64.encode(bytes, Base64.DEFAULT));
                json.put("sessionKeyStr", sessionKeyBytesStr);
            }
        } catch (JSONException e) {

        }

        return json.toString();
    }
}
