/*
 * Gson fills an event entry with name, type, callback and sender strings, and the class holds
 * string constants for event names. The constants cover playback states, page refresh and
 * pull-to-refresh, account login change, player status, playback time and end, playlist add and
 * remove, a web view appearing again, follow changes, article data, and signal messages.
 */
package com.kuaishou.athena.common.webview.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsTriggerEventParam implements Serializable {
    public static final String TYPE_READY = "ready";
    public static final String TYPE_LOADING = "loading";
    public static final String TYPE_PLAYING = "playing";
    public static final String TYPE_PAUSED = "paused";
    public static final String TYPE_PREPARING = "preparing";
    /**
     * The Java name says error but the string value is "failed", so compare against the constant
     * and not against its name.
     */
    public static final String TYPE_ERROR = "failed";
    public static final String TYPE_LISTEN_PAGE_REFRESH = "listenPageRefresh";
    public static final String TYPE_LISTEN_PAGE_PULLTOREFRESH = "listenPagePullToRefresh";
    public static final String TYPE_ACCOUNT_CHANGE = "account.loginStatusDidChange";

    public static final String TYPE_PLAYER_STATUS = "player.status";
    public static final String TYPE_PLAYER_PLAYBACKTIME = "player.playbackTime";
    public static final String TYPE_PLAYER_TOEND = "player.playToEnd";
    /**
     * Case matters when matching: playlist.AddTask has a capital A, while playlist.removeTask
     * starts in lower case.
     */
    public static final String TYPE_PLAYLIST_ADD = "playlist.AddTask";
    public static final String TYPE_PLAYLIST_REMOVE = "playlist.removeTask";

    public static final String TYPE_WEBVIEW_RESUME = "webView.viewDidAppear";

    //订阅
    public static final String TYPE_FOLLOW_CHANGE = "listenUserFollowChange";

    public static final String TYPE_SET_EPISODE_DATA = "listenSetArticleData";

    public static final String TYPE_IMSIGNAL_MESSAGE = "listenSignalMessage";

    /**
     * Nothing here checks name or type against the constants; Gson stores whatever strings the
     * JSON holds.
     */
    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public String type;

    @SerializedName("callback")
    public String callback;

    @SerializedName("sender")
    public String sender;

    @Override
    public String toString() {
        // Prints all four fields, each value inside quotes.
        return "JsTriggerEventParam{" +
                "name='" + name + '\'' +
                "type='" + type + '\'' +
                ", callback='" + callback + '\'' +
                ", sender='" + sender + '\'' +
                '}';
    }
}
