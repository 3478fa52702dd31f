// Stand-in for com.tencent.smtt.sdk.WebBackForwardList of the Tencent X5/TBS web view SDK (not served on any registry). The stand-in has no
// X5 kernel: it hands on to the system android.webkit web view.
package com.tencent.smtt.sdk;

public class WebBackForwardList {
    private final android.webkit.WebBackForwardList mList;

    WebBackForwardList(android.webkit.WebBackForwardList list) {
        mList = list;
    }

    public int getCurrentIndex() { return mList.getCurrentIndex(); }
    public int getSize() { return mList.getSize(); }

    public WebHistoryItem getItemAtIndex(int index) {
        android.webkit.WebHistoryItem item = mList.getItemAtIndex(index);
        return item == null ? null : new WebHistoryItem(item);
    }

    public WebHistoryItem getCurrentItem() {
        android.webkit.WebHistoryItem item = mList.getCurrentItem();
        return item == null ? null : new WebHistoryItem(item);
    }
}
