/*
 * Hands packet batches arriving over Binder IPC to every registered PacketReceiveListener, holding
 * the listener set's lock for both registration and delivery.
 */
package com.kwai.chat.kwailink.client.internal;

import android.os.RemoteException;

import com.kwai.chat.kwailink.IPacketReceiveCallback;
import com.kwai.chat.kwailink.client.FragmentPacketAssembly;
import com.kwai.chat.kwailink.client.PacketReceiveListener;
import com.kwai.chat.kwailink.data.PacketData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 数据接收的客户端具体实现，用于将 IPC 的回调转换到 Listener 的回调中
 */
public class ClientPacketCallback extends IPacketReceiveCallback.Stub {
    public final Set<PacketReceiveListener> mSet = new HashSet<PacketReceiveListener>();

    public ClientPacketCallback(PacketReceiveListener listener) {
        addListener(listener);
    }

    public void addListener(PacketReceiveListener listener) {
        if (null != listener) {
            synchronized (mSet) {
                mSet.add(listener);
            }
        }
    }

    @Override
    public void onReceive(List<PacketData> datas) throws RemoteException {
        // A null or empty batch returns before the lock is taken, so listeners never see an empty
        // list.
        if (null != datas && !datas.isEmpty()) {
            synchronized (mSet) {
                for (PacketReceiveListener listener : mSet) {
                    // Each listener gets the same list object, first through filterAssemblyData
                    // and then through onReceive. Any change the filter makes to the list is
                    // therefore also seen by the listeners that follow.
                    FragmentPacketAssembly.filterAssemblyData(datas, listener);
                    listener.onReceive(datas);
                }
            }
        }
    }
}
