package com.kuaishou.athena.business.audio.log;

import android.app.Activity;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * How a request of a scene takes its passback parameter: the url part that selects the action,
 * the key of the item id in a JSON body, whether the parameter comes from the current (rather than
 * the previous) screen, and whether it goes into the query rather than the body. NONE adds nothing
 * to a request with a body.
 */
public enum PassPackAction {
    NONE("", "itemId", false, false);

    private final String mUrl;
    private final String mItemIdKey;
    private final boolean mNeedCurrentActivity;
    private final boolean mParamQuery;

    PassPackAction(String url, String itemIdKey, boolean needCurrentActivity, boolean paramQuery) {
        mUrl = url;
        mItemIdKey = itemIdKey;
        mNeedCurrentActivity = needCurrentActivity;
        mParamQuery = paramQuery;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getItemIdKey() {
        return mItemIdKey;
    }

    public boolean isNeedCurrentActivity() {
        return mNeedCurrentActivity;
    }

    public boolean isParamQuery() {
        return mParamQuery;
    }

    /** The JSON body to send for itemId; NONE sends it unchanged. */
    public byte[] dealJsonBody(String itemId, JSONObject body, Activity activity, Map<String, String> query) {
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
