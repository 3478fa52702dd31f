/*
 * Parses push-notifier strings arriving over Binder IPC and routes them to every registered
 * PushNotifierListener. It uses the same locked listener set as the other client callbacks.
 */
package com.kwai.chat.kwailink.client.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import com.kwai.chat.kwailink.IPushNotifierCallback;
import com.kwai.chat.kwailink.client.PushNotifierListener;
import com.kwai.chat.kwailink.data.PushNotifierData;

import java.util.HashSet;
import java.util.Set;

/**
 * 接收 PushNotifier 回调的客户端具体实现，用于将 IPC 的回调转换到 Listener 的回调中
 */
public class ClientPushNotifierCallback extends IPushNotifierCallback.Stub {
    public final Set<PushNotifierListener> mSet = new HashSet<PushNotifierListener>();

    public ClientPushNotifierCallback(PushNotifierListener listener) {
        addListener(listener);
    }

    public void addListener(PushNotifierListener listener) {
        if (null != listener) {
            synchronized (mSet) {
                mSet.add(listener);
            }
        }
    }

    @Override
    public void onPushNotifier(String data) throws RemoteException {
        // Null or empty strings are dropped before parsing, so PushNotifierData is only built from
        // non-empty input.
        if (!TextUtils.isEmpty(data)) {
            PushNotifierData pnd = new PushNotifierData(data);
            synchronized (mSet) {
                for (PushNotifierListener listener : mSet) {
                    // One parsed object, built outside the lock, is shared by all listeners.
                    // Upload-log actions reach onUploadLog with only the extra data, and any other
                    // action reaches onOtherPushNotifierData with its action name as well.
                    if (pnd.isUploadLogAction()) {
                        listener.onUploadLog(pnd.getExtraData());
                    } else {
                        listener.onOtherPushNotifierData(pnd.getAction(), pnd.getExtraData());
                    }
                }
            }
        }
    }
}
