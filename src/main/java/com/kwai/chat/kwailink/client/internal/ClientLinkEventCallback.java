/*
 * Turns link-channel events arriving over Binder IPC into calls on every registered
 * LinkEventListener. Listeners live in one shared HashSet, and addListener and all eight dispatch
 * methods lock that set, so registration and delivery never overlap. Each dispatch passes its
 * arguments unchanged to the listeners, in the set's unspecified iteration order, on the thread
 * that delivered the call.
 */
package com.kwai.chat.kwailink.client.internal;

import android.os.RemoteException;

import com.kwai.chat.kwailink.ILinkEventCallback;
import com.kwai.chat.kwailink.client.LinkEventListener;

import java.util.HashSet;
import java.util.Set;

/**
 * 信令通道相关事件 callback 的客户端具体实现，用于将 IPC 的回调转换到 Listener 的回调中
 */
public class ClientLinkEventCallback extends ILinkEventCallback.Stub {
    /**
     * Duplicates collapse through equals and hashCode, so a listener registered twice still gets
     * each event once. The set is also the lock for every access to it.
     */
    public final Set<LinkEventListener> mSet = new HashSet<LinkEventListener>();

    public ClientLinkEventCallback(LinkEventListener listener) {
        addListener(listener);
    }

    /**
     * A null listener is ignored, so constructing with null leaves the set empty and events are
     * dropped until a real listener is added.
     */
    public void addListener(LinkEventListener listener) {
        if (null != listener) {
            synchronized (mSet) {
                mSet.add(listener);
            }
        }
    }

    @Override
    public void onLinkEventAppIdUpdated(int newAppId) throws RemoteException {
        // Listeners run while the set lock is held. One that blocks holds up every later event and
        // every addListener call, and one that throws stops delivery to the rest. A listener must
        // not add listeners from inside the callback, because the set would change during the
        // iteration.
        synchronized (mSet) {
            for (LinkEventListener listener : mSet) {
                listener.onLinkEventAppIdUpdated(newAppId);
            }
        }
    }

    @Override
    public void onLinkEventConnectStateChanged(int oldState, int latestState) throws RemoteException {
        synchronized (mSet) {
            for (LinkEventListener listener : mSet) {
                listener.onLinkEventConnectStateChanged(oldState, latestState);
            }
        }
    }

    @Override
    public void onLinkEventGetServiceToken() throws RemoteException {
        synchronized(mSet){
            for(LinkEventListener listener : mSet){
                listener.onLinkEventGetServiceToken();
            }
        }
    }

    @Override
    public void onLinkEventInvalidServiceToken() throws RemoteException {
        synchronized(mSet){
            for(LinkEventListener listener : mSet){
                listener.onLinkEventInvalidServiceToken();
            }
        }
    }

    @Override
    public void onLinkEventIgnoreActionDueToLogoff() throws RemoteException {
        synchronized(mSet){
            for(LinkEventListener listener : mSet){
                listener.onLinkEventIgnoreActionDueToLogoff();
            }
        }
    }

    @Override
    public void onLinkEventInvalidPacket() throws RemoteException {
        synchronized(mSet){
            for(LinkEventListener listener : mSet){
                listener.onLinkEventInvalidPacket();
            }
        }
    }

    @Override
    public void onLinkEventLogoff() throws RemoteException {
        synchronized(mSet){
            for(LinkEventListener listener : mSet){
                listener.onLinkEventLogoff();
            }
        }
    }

    @Override
    public void onLinkEventRelogin(int type, String data) throws RemoteException {
        synchronized(mSet){
            for(LinkEventListener listener : mSet){
                listener.onLinkEventRelogin(type, data);
            }
        }
    }
}
