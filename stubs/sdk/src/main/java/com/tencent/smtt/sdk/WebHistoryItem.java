// Stand-in for com.tencent.smtt.sdk.WebHistoryItem of the Tencent X5/TBS web view SDK (not served on any registry). The stand-in has no
// X5 kernel: it hands on to the system android.webkit web view.
package com.tencent.smtt.sdk;

public class WebHistoryItem {
    private final android.webkit.WebHistoryItem mItem;

    WebHistoryItem(android.webkit.WebHistoryItem item) {
        mItem = item;
    }

    public String getUrl() { return mItem.getUrl(); }
    public String getOriginalUrl() { return mItem.getOriginalUrl(); }
    public String getTitle() { return mItem.getTitle(); }
}
