/*
 * Stores a list of server profiles and a timestamp, and converts them to and from JSON keyed by
 * mServerType. toJSONObject() writes an array of each profile's JSON string under that key, plus
 * the timestamp under "ts". parseJSONString() reads that layout back, building a new ServerProfile
 * from each non-empty string, so array elements are nested JSON text rather than objects.
 */
package com.kwai.chat.kwailink.session;

import android.text.TextUtils;

import com.kwai.chat.components.utils.StringUtils;
import com.kwai.chat.kwailink.data.JSONable;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自定义类型的传输数据结构
 *
 */
public class ServerData implements JSONable {

    /**
     * Written and read under the "ts" key; it stays 0 when the key is missing from parsed input.
     */
    public long mTimeStamp = 0;

    /**
     * Null when the parsed input had no entries under mServerType.
     */
    public List<ServerProfile> mServers;

    /**
     * Used as the JSON key for the server array, so reading and writing must use the same type
     * string.
     */
    public final String mServerType;

    public ServerData(String serverType) {
        mServerType = serverType;
    }

    /**
     * 上次更新时间
     */
    public long getTimeStamp() {
        return mTimeStamp;
    }

    /**
     * 设置更新数据的时间。
     */
    public void setTimeStamp(long timeStamp) {
        mTimeStamp = timeStamp;
    }

    @Override
    public String toJSONString() {
        return toJSONObject().toString();
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        try {
            // A null or empty list leaves the key out, so the output then holds only "ts".
            if (mServers != null && !mServers.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (ServerProfile server : mServers) {
                    if (server != null) {
                        String jsonStr = server.toJSONString();
                        if (!TextUtils.isEmpty(jsonStr)) {
                            jsonArray.put(jsonStr);
                        }
                    }
                }
                result.put(mServerType, jsonArray);
            }
            result.put("ts", getTimeStamp());
        } catch (Exception e) {
            // Any JSON error is logged and the object built so far is returned.
            KwaiLinkLog.e("", e);
        }
        return result;
    }

    @Override
    public boolean parseJSONString(String jsonString) {

        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A missing key yields null here, not an exception.
            JSONArray jsonArray = jsonObject.optJSONArray(mServerType);
            if (jsonArray != null && jsonArray.length() > 0) {
                mServers = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    String oneServerString = jsonArray.getString(i);
                    if (!TextUtils.isEmpty(oneServerString)) {
                        mServers.add(new ServerProfile(oneServerString));
                    }
                }
            } else {
                // A missing or empty array clears any earlier list instead of keeping it.
                mServers = null;
            }
            // 更新时间戳
            setTimeStamp(jsonObject.optLong("ts"));
            return true;
        } catch (Exception e) {
            // Malformed JSON is logged and reported as false.
            KwaiLinkLog.e("", e);
        }
        return false;
    }

    @Override
    public String toString() {
        return "[" + mServerType + " = " + StringUtils.join(mServers, ";")
                + ",timeStamp = " + getTimeStamp() + "]";
    }
}
