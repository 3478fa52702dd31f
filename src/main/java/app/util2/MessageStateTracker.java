/*
 * An eagerly created singleton that subscribes to NetworkMonitor events on the main thread and
 * keeps two flags. A mobile connection sets started. A Wi-Fi connection clears started and sets
 * stopped. A disconnect clears both.
 */
package app.util2;

import com.kuaishou.athena.KwaiApp;

import app.util.NetworkMonitor;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

// 根据 NetworkMonitor 发出的事件记录当前状态
public class MessageStateTracker {

    public static MessageStateTracker getInstance() {
        return INSTANCE;
    }

    public static MessageStateTracker INSTANCE = new MessageStateTracker();

    public boolean isStarted() {
        return started;
    }

    public boolean isActive() {
        return false;
    }

    /**
     * Because registration happens in the constructor, the static INSTANCE subscribes as soon as
     * the class loads. Any further instance built with new also registers.
     */
    public MessageStateTracker() {
        EventBusUtils.register(this);
        NetworkMonitor.initialize(KwaiApp.theApp);
    }

    /**
     * Both flags start false, and only the three event handlers change them.
     */
    public boolean started;
    public boolean stopped;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkMonitor.MobileConnected event) {
        started = true;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkMonitor.WifiConnected event) {
        started = false;
        stopped = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetworkMonitor.NetworkDisconnected event) {
        started = false;
        stopped = false;
    }
}
