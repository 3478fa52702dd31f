package com.kuaishou.athena.business.audio.log;

import java.util.Arrays;
import java.util.List;

/**
 * Which requests carry passback parameters, and under which key they name their item. A request
 * belongs to the first scene whose url part it contains; ActionsScene (url part "") takes every
 * request no other scene claims, and picks the action by the actions' url parts.
 */
public enum PassPackScene {
    ActionsScene("", "itemId", PassPackAction.NONE);

    private final String mUrl;
    private final String mItemIdKey;
    private final List<PassPackAction> mActions;

    PassPackScene(String url, String itemIdKey, PassPackAction... actions) {
        mUrl = url;
        mItemIdKey = itemIdKey;
        mActions = Arrays.asList(actions);
    }

    public String getUrl() {
        return mUrl;
    }

    public String getItemIdKey() {
        return mItemIdKey;
    }

    public List<PassPackAction> getActionList() {
        return mActions;
    }
}
