/*
 * Runs on its own handler thread. dispatchPacket posts packets as MSG_ADD_PACKET, and
 * processMessage files each one into a normal cache or a large-packet cache keyed by sequence
 * number, then schedules MSG_DISPATCH_PACKET, which flushes both caches. Delivery goes to
 * registered remote callbacks first and falls back to an explicit broadcast to the client package
 * when none accepted. Push-notifier commands skip the caches: their payload is decoded as UTF-8
 * and sent to the notifier callbacks on the global serialized thread, again with a broadcast
 * fallback. A positive delay lets normal packets batch for up to 500 ms or until ten are waiting.
 */
package com.kwai.chat.kwailink.session;

import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.os.Process;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.SystemClock;

import com.kwai.chat.components.clogic.async.AsyncSerializedTask;
import com.kwai.chat.components.clogic.async.CustomHandlerThread;
import com.kwai.chat.kwailink.IPacketReceiveCallback;
import com.kwai.chat.kwailink.IPushNotifierCallback;
import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.client.KwaiLinkNotifyClientBroadcastReceiver;
import com.kwai.chat.kwailink.constants.KwaiLinkCmd;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.debug.PacketRTT;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分发收到的数据包：优先通过远程回调交给接入方，回调未成功时改用广播。
 */
public class KwaiLinkPacketDispatcher extends CustomHandlerThread {
    public static final String TAG = "KwaiLinkPacketDispatcher";

    public static final int MSG_ADD_PACKET = 1;
    public static final int MSG_DISPATCH_PACKET = 2;

    /**
     * A delayed dispatch is replaced by an immediate one once the normal cache holds this many
     * packets.
     */
    public static final int MAX_BATCH_COUNT = 10;//最大数据条数
    public static final int MAX_DISPATCH_PACKET_DELAY_TIME = 500;//毫秒

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built instance.
     */
    public static volatile KwaiLinkPacketDispatcher sInstance;

    //普通push接受回调
    public final RemoteCallbackList<IPacketReceiveCallback> mCallBackList = new RemoteCallbackList<>();

    //内部push接受回调
    public final RemoteCallbackList<IPushNotifierCallback> mPushNotifierCallBackList = new RemoteCallbackList<>();

    //普通packet队列
    public final HashMap<Long, PacketData> mNormalPacketCache = new HashMap<>(32);

    //大包packet队列
    public final HashMap<Long, PacketData> mNeedDividePacketCache = new HashMap<>(8);

    /**
     * Decremented each time a packet with sequence number 0 arrives, giving -1, -2 and so on, so
     * such packets get distinct cache keys instead of overwriting one another.
     */
    public int mSpecialSeq = -1;// 特殊seq(例如 -1, -2 这种情况)，用于替换seq为 0 的包

    /**
     * Zero or less means dispatch right after each add; it is set only through
     * setDispatchPacketDelayTime, which caps it at 500 ms.
     */
    public long mDispatchPacketDelayTime = 0;

    public KwaiLinkPacketDispatcher() {
        super(TAG, Process.THREAD_PRIORITY_DEFAULT, false);
        KwaiLinkLog.v(TAG, "created, threadId=" + Thread.currentThread().getId());
    }

    public static KwaiLinkPacketDispatcher getInstance() {
        if (sInstance == null) {
            synchronized (KwaiLinkPacketDispatcher.class) {
                if (sInstance == null) {
                    sInstance = new KwaiLinkPacketDispatcher();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void processMessage(Message msg) {
        switch (msg.what) {
            case MSG_ADD_PACKET:
                PacketData packet = (PacketData) msg.obj;
                if (packet != null) {
                    // This must happen before the put below because the caches are keyed by
                    // sequence number; a repeated nonzero sequence number still replaces the
                    // earlier packet.
                    if (packet.getSeqNo() == 0) {
                        packet.setSeqNo(mSpecialSeq--);
                    }
                    // getFragmentPacketData copies this RTT into every piece of a large packet.
                    packet.setAverageRTT(PacketRTT.getInstance().getAverageRTT());

                    KwaiLinkLog.v(TAG, "MSG_ADD_PACKET, seq=" + packet.getSeqNo());
                    if (FragmentPacketDivide.needDivide(packet)) {
                        mNeedDividePacketCache.put(packet.getSeqNo(), packet);
                    } else {
                        mNormalPacketCache.put(packet.getSeqNo(), packet);
                    }
                    // Any pending dispatch is cancelled and rescheduled, so with a delay the timer
                    // restarts on each add. Example: with a 200 ms delay and packets arriving 100
                    // ms apart, dispatch waits until the stream pauses for 200 ms or the tenth
                    // normal packet arrives.
                    removeMessages(MSG_DISPATCH_PACKET);
                    if (mDispatchPacketDelayTime > 0) {
                        // Only the normal cache counts toward the batch limit; large packets wait
                        // along with it.
                        if (mNormalPacketCache.size() >= MAX_BATCH_COUNT) {
                            mHandler.sendEmptyMessage(MSG_DISPATCH_PACKET);
                        } else {
                            mHandler.sendEmptyMessageDelayed(MSG_DISPATCH_PACKET, mDispatchPacketDelayTime);
                        }
                    } else {
                        mHandler.sendEmptyMessage(MSG_DISPATCH_PACKET);
                    }

                }
                break;

            case MSG_DISPATCH_PACKET:
                KwaiLinkLog.v(TAG, "MSG_DISPATCH_PACKET, packetCache.size=" + mNormalPacketCache.size());

                // After logoff, packets in both caches are dropped rather than delivered.
                if (SessionManager.getInstance().isLogoff()) {
                    KwaiLinkLog.w(TAG, "MSG_DISPATCH_PACKET, but has logoff, clear packetCache.");
                    mNormalPacketCache.clear();
                    mNeedDividePacketCache.clear();
                    return;
                }
                //发普通数据的push
                handleNormalPacketCache();
                //发需要分包的大包数据（逐个处理）
                FragmentPacketDivide.divideData(mNeedDividePacketCache, this);

                break;

            default:
                KwaiLinkLog.w(TAG, "handleMessage unknown msgid = " + msg.what);

        }
    }

    /**
     * Sends all cached normal packets as one list, then removes exactly the ones sent, by sequence
     * number, whether or not delivery succeeded.
     */
    private void handleNormalPacketCache() {
        if (!mNormalPacketCache.isEmpty()) {
            ArrayList<PacketData> data = new ArrayList<>();
            data.addAll(mNormalPacketCache.values());
            boolean isDeliverySucc = deliveryPacketByRemoteCallback(data);
            if (!isDeliverySucc) {
                deliveryPacketByBroadcast(data);
            }

            for (PacketData packetData : data) {
                mNormalPacketCache.remove(packetData.getSeqNo());
            }
        }
    }


    /**
     * push的方式给第三方
     */
    public boolean deliveryPacketByRemoteCallback(ArrayList<PacketData> data) {
        KwaiLinkLog.v(TAG, "delivery by remoteCallback, dataSize=" + data.size());
        boolean isSucc = false;
        // setCallback takes the same lock, so registration cannot interleave with a broadcast
        // pass.
        synchronized (mCallBackList) {
            final int N = mCallBackList.beginBroadcast();
            KwaiLinkLog.v(TAG, "delivery data, the number of callbacks is " + N);
            List<IPacketReceiveCallback> dead = null;
            for (int i = 0; i < N; i++) {
                IPacketReceiveCallback callback = mCallBackList.getBroadcastItem(i);
                try {
                    callback.onReceive(data);
                    KwaiLinkLog.v(TAG, "delivery data success， callback=" + callback);
                    isSucc = true;
                } catch (RemoteException e) {
                    KwaiLinkLog.v(TAG, "dead callback.");
                    if (dead == null) {
                        dead = new ArrayList<>();
                    }
                    dead.add(callback);
                } catch (Exception e) {
                    KwaiLinkLog.v(TAG, "delivery data happen exception");
                }
            }
            mCallBackList.finishBroadcast();

            // Clean up the dead list
            if (dead != null) {
                for (IPacketReceiveCallback aDead : dead) {
                    KwaiLinkLog.v(TAG, "unregister callback.");
                    mCallBackList.unregister(aDead);
                }
            }
        }
        return isSucc;
    }


    /**
     * 通过广播的方式push给第三方
     */
    public void deliveryPacketByBroadcast(ArrayList<PacketData> data) {
        KwaiLinkLog.v(TAG, "delivery by broadcast, dataSize=" + data.size());
        // The intent names the client receiver class and is limited to the client package; the
        // elapsed-realtime extra records when it was sent.
        Intent intent = new Intent("com.kwai.chat.kwailink.ACTION_DISPATCH_MSG");
        intent.setClassName(KwaiLinkGlobal.context.getPackageName(), KwaiLinkNotifyClientBroadcastReceiver.class.getName());
        intent.putParcelableArrayListExtra("extra_dispatch_msg_ary", data);
        intent.putExtra("extra_act_time", SystemClock.elapsedRealtime());
        intent.setPackage(KwaiLinkGlobal.getClientAppInfo().getAppPackageName());
        KwaiLinkGlobal.context.sendBroadcast(intent);
    }


    /**
     * Can be called from any thread: normal packets reach the handler thread through
     * MSG_ADD_PACKET, so the caches in this class are modified only from processMessage.
     */
    public void dispatchPacket(final PacketData packetData) {
        if (packetData != null) {
            if (KwaiLinkCmd.isPushNotifierCmd(packetData.getCommand())) {
                try {
                    // Decoding happens on the caller's thread; if the encoding is unsupported the
                    // error is only logged and no notifier is called.
                    final String st = new String(packetData.getData(), "UTF-8");
                    KwaiLinkGlobal.getGlobalSerializedThread().post(new AsyncSerializedTask() {
                        @Override
                        public void run() {
                            notifyPushNotifierCallback(st);
                        }
                    });
                } catch (UnsupportedEncodingException e) {
                    KwaiLinkLog.e(TAG, e);
                }

                return;
            } else {
                KwaiLinkLog.v(TAG, "dispatch packet data, seq=" + packetData.getSeqNo());
                Message msg = obtainMessage();
                msg.what = MSG_ADD_PACKET;
                msg.obj = packetData;
                sendMessage(msg);
            }
        } else {
            KwaiLinkLog.v(TAG, "dispatch packet data, but data is null");
        }
    }

    public void setCallback(IPacketReceiveCallback packetReceiveCallback) {
        if (packetReceiveCallback != null) {
            KwaiLinkLog.v(TAG, "register packet callback. callback=" + packetReceiveCallback);
            synchronized (mCallBackList) {
                mCallBackList.register(packetReceiveCallback);
            }
            //trigger push
            removeMessages(MSG_DISPATCH_PACKET);
            // Registering triggers an immediate flush, so packets still waiting in the caches are
            // sent now rather than after the delay.
            mHandler.sendEmptyMessage(MSG_DISPATCH_PACKET);
            // getRegisteredCallbackCount is only called on JELLY_BEAN_MR1 or later, and the
            // check only guards this log line.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                KwaiLinkLog.v(TAG, "register packet callback. count=" + mCallBackList.getRegisteredCallbackCount());
            }

        } else {
            KwaiLinkLog.v(TAG, "register packet callback, but callback is null");
        }
    }

    /**
     * 通过回调的方式，推送kwaiLink内部的消息给通知
     */
    public void setPushNotifierCallback(IPushNotifierCallback packetReceiveCallback) {
        if (packetReceiveCallback != null) {
            KwaiLinkLog.v(TAG, "register push notifier callback. callback=" + packetReceiveCallback);
            synchronized (mPushNotifierCallBackList) {
                mPushNotifierCallBackList.register(packetReceiveCallback);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                KwaiLinkLog.v(TAG, "register push notifier callback. count=" + mPushNotifierCallBackList.getRegisteredCallbackCount());
            }

        } else {
            KwaiLinkLog.v(TAG, "register push notifier packet callback, but callback is null");
        }
    }


    /**
     * Runs on the global serialized thread and handles dead callbacks the same way as the packet
     * path. The outer catch means a failure anywhere in the pass leaves isSucc false, so the
     * broadcast fallback still runs.
     */
    private void notifyPushNotifierCallback(String data) {
        if (data == null)
            return;

        boolean isSucc = false;
        synchronized (mPushNotifierCallBackList) {
            try {
                final int N = mPushNotifierCallBackList.beginBroadcast();

                List<IPushNotifierCallback> dead = null;
                for (int i = 0; i < N; i++) {
                    IPushNotifierCallback callback = mPushNotifierCallBackList.getBroadcastItem(i);
                    try {
                        callback.onPushNotifier(data);
                        KwaiLinkLog.v(TAG, "delivery push notifier success， callback=" + callback);
                        isSucc = true;
                    } catch (RemoteException e) {
                        KwaiLinkLog.v(TAG, "dead push notifier callback.");
                        if (dead == null) {
                            dead = new ArrayList<>();
                        }
                        dead.add(callback);
                    } catch (Exception e) {
                        KwaiLinkLog.w(TAG, e.toString());
                    }
                }
                mPushNotifierCallBackList.finishBroadcast();

                // Clean up the dead list
                if (dead != null) {
                    for (IPushNotifierCallback aDead : dead) {
                        mPushNotifierCallBackList.unregister(aDead);
                    }
                }
            } catch (Exception e) {
                KwaiLinkLog.w(TAG, e.toString());
            }
        }

        if (!isSucc) {
            KwaiLinkLog.v(TAG, "push notifier by broadcast.");
            Intent intent = new Intent("com.kwai.chat.kwailink.ACTION_PUSH_NOTIFIER");
            intent.setClassName(KwaiLinkGlobal.context.getPackageName(), KwaiLinkNotifyClientBroadcastReceiver.class.getName());
            intent.putExtra("extra_act_time", SystemClock.elapsedRealtime());
            intent.putExtra("extra_data", data);
            intent.setPackage(KwaiLinkGlobal.getClientAppInfo().getAppPackageName());
            KwaiLinkGlobal.context.sendBroadcast(intent);
        }
    }


    //设置批量下发间隔时长
    public void setDispatchPacketDelayTime(long delayTime) {
        // Only the upper end is clamped: 800 becomes 500, while 0 or a negative value passes
        // through and switches to immediate dispatch.
        if (delayTime > MAX_DISPATCH_PACKET_DELAY_TIME) {
            mDispatchPacketDelayTime = MAX_DISPATCH_PACKET_DELAY_TIME;
        } else {
            mDispatchPacketDelayTime = delayTime;
        }

    }
}
