/*
 * Delivers the reply or the failure for one sent packet to a single SendPacketListener. A null
 * listener makes both callbacks do nothing.
 */
package com.kwai.chat.kwailink.client.internal;

import android.os.RemoteException;

import com.kwai.chat.kwailink.ISendPacketCallback;
import com.kwai.chat.kwailink.client.FragmentPacketAssembly;
import com.kwai.chat.kwailink.client.SendPacketListener;
import com.kwai.chat.kwailink.data.PacketData;

/**
 * 数据返回的客户端具体实现，用于将 IPC 的回调转换到 Listener 的回调中
 */
public class ClientSendPacketCallback extends ISendPacketCallback.Stub {
    public SendPacketListener mListener;

    public ClientSendPacketCallback(SendPacketListener listener) {
        mListener = listener;
    }

    @Override
    public void onResponse(PacketData responseData) throws RemoteException {
        if (null != mListener) {
            // Replies that FragmentPacketAssembly marks as needing assembly are handed, together
            // with the listener, to assemblyData instead of reaching onResponse here. Unfragmented
            // replies go straight to onResponse.
            if (FragmentPacketAssembly.needAssembly(responseData)) {
                FragmentPacketAssembly.assemblyData(responseData, mListener);
            } else {
                mListener.onResponse(responseData);
            }
        }
    }

    @Override
    public void onFailed(int errorCode, String message) throws RemoteException {
        if (null != mListener) {
            mListener.onFailed(errorCode, message);
        }
    }
}
