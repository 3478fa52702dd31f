/*
 * Forwards time-offset updates arriving over Binder IPC to a single SelfListener.
 */
package com.kwai.chat.kwailink.client.internal;

import android.os.RemoteException;

import com.kwai.chat.kwailink.ISelfCallback;
import com.kwai.chat.kwailink.client.SelfListener;

/**
 * ISelfCallback 的客户端具体实现，用于将 IPC 的回调转换到 Listener 的回调中
 */
public class ClientSelfCallback extends ISelfCallback.Stub {
    public SelfListener mListener;

    public ClientSelfCallback(SelfListener listener) {
        mListener = listener;
    }

    @Override
    public void onUpdateTimeOffset(long offset) throws RemoteException {
        // The listener is not null-checked here, so this callback needs the constructor to have
        // received a non-null listener.
        mListener.onUpdateTimeOffset(offset);
    }
}
