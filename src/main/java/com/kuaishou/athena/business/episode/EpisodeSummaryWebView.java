/*
 * Shows an episode summary page and forwards playlist task events from the app event bus to the
 * page's script side as JS events. URL loading changes go to the shared HomeWebViewPool before the
 * view updates its own loading state. The view registers with the event bus when attached to a
 * window and unregisters when detached, so events reach the page only while it is attached.
 * canGoBack always returns false.
 */
package com.kuaishou.athena.business.episode;

import android.content.Context;
import android.util.AttributeSet;

import com.kuaishou.athena.common.webview.DefaultWebView;

import com.google.gson.JsonObject;
import app.audio.model.OrderParams;
import app.webview.pool.HomeWebViewPool;
import app.feed.jsbridge.JsBridge;
import app.util2.EventBusUtils;
import app.util2.GsonHolder;
import app.webview.jsbridge.model.DataResult;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class EpisodeSummaryWebView extends DefaultWebView {

    public EpisodeSummaryWebView(Context context) {
        super(context);
    }

    public EpisodeSummaryWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EpisodeSummaryWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLoadingChanged(String url, boolean isLoaded) {
        HomeWebViewPool.getInstance().onUrlLoaded(this, url, isLoaded);
        super.setLoading(url, isLoaded);
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    /**
     * Runs on the main thread. It wraps the item id as {"itemId": id} in the data of a DataResult,
     * serializes that with Gson and sends it as the "playlist.AddTask" event, casting the bridge
     * to JsBridge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTask(OrderParams.ItemCoverHolder h) {
        DataResult dr = new DataResult();
        JsonObject r = new JsonObject();
        r.addProperty("itemId", h.itemId);
        dr.data = r;
        ((JsBridge) getJsBridge()).dispatchJsEventDeferred("playlist.AddTask", GsonHolder.instance.gson.toJson(dr));
    }

    /**
     * Builds the same payload as onAddTask but sends it under the event name
     * "playlist.removeTask".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveTask(OrderParams.ItemTargetHolder h) {
        DataResult dr = new DataResult();
        JsonObject r = new JsonObject();
        r.addProperty("itemId", h.itemId);
        dr.data = r;
        ((JsBridge) getJsBridge()).dispatchJsEventDeferred("playlist.removeTask", GsonHolder.instance.gson.toJson(dr));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }
}
