/*
 * Turns link broadcasts from the service into client callbacks. onReceive matches the intent
 * action and forwards payloads to the listener sets and fields held statically in KwaiLinkClient.
 * Message packets pass through fragment reassembly, and most other events are dropped unless they
 * are younger than VALID_TIME_INTERVAL. State-change broadcasts are debounced through one shared
 * task, which later asks the remote service for the current state and notifies listeners on the
 * global serialized thread.
 */
package com.kwai.chat.kwailink.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwai.chat.components.clogic.async.AsyncSerializedTask;
import com.kwai.chat.components.clogic.async.AsyncTaskManager;
import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.kwailink.IService;
import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.kwailink.data.PushNotifierData;
import com.kwai.chat.kwailink.debug.LinkMyLogLevelControl;

import java.util.ArrayList;
import java.util.List;

public class KwaiLinkNotifyClientBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = "KwaiLinkNotifyClientBroadcastReceiver";

    /**
     * Maximum age, in elapsed-realtime milliseconds, for a timed event to be delivered. For
     * example, an event stamped at 5000 and handled at 5080 is 80 old and is delivered, while one
     * handled at 5150 is 150 old and is dropped.
     */
    public static final long VALID_TIME_INTERVAL = 100;

    /**
     * One shared instance, so a new state change overwrites the values and the pending schedule of
     * the previous one.
     */
    public static QueryLinkStateTask sQueryLinkStateTask = new QueryLinkStateTask();

    static class QueryLinkStateTask extends AsyncTaskManager.MyScheduledRunnable {
        /**
         * States from the latest state-change broadcast, or -1 when the extra was missing.
         */
        public int oldS;
        public int newS;

        public QueryLinkStateTask() {
        }

        @Override
        public void scheduledRun() {
            // The remote query and the listener calls run on the global serialized thread, ordered
            // with the other posted callbacks, not on the scheduler's thread.
            KwaiLinkGlobal.getGlobalSerializedThread().post(new AsyncSerializedTask() {
                @Override
                public void run() {
                    // Falls back to the broadcast's new state when there is no connector or no
                    // remote service, or when the remote call throws RemoteException.
                    int curS = newS;
                    if (KwaiLinkClient.serviceConnector != null) {
                        try {
                            IService remoteService = KwaiLinkClient.serviceConnector.getRemoteService();
                            if (remoteService != null) {
                                curS = remoteService.getKwaiLinkConnectState();
                            }
                        } catch (RemoteException e) {
                        }
                    }

                    if (!KwaiLinkClient.ipcFallbackLinkEventListenerSet.isEmpty()) {
                        for (LinkEventListener item : KwaiLinkClient.ipcFallbackLinkEventListenerSet) {
                            // Listeners get the old state from the broadcast but the state queried
                            // at run time, which can differ from the broadcast's new state if the
                            // link changed again during the delay.
                            item.onLinkEventConnectStateChanged(oldS, curS);
                        }
                    }
                }
            });
        }

        public void setOldS(int oldS) {
            this.oldS = oldS;
        }

        public void setNewS(int newS) {
            this.newS = newS;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Errors of any kind, including a null intent, are caught below and discarded, so a bad
        // broadcast only ends handling.
        try {
            String action = intent.getAction();
            // Defaults to -1 when absent, and elapsedRealtime minus -1 reaches VALID_TIME_INTERVAL
            // once the device has been up that long, so such timed events are dropped.
            long actionTime = intent.getLongExtra(ClientConstants.EXTRA_ACTION_TIME, -1);
            if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "action=" + action + ", actionTime=" + actionTime);
            }

            if (TextUtils.isEmpty(action)) {
                return;
            }

            // link service 创建完成
            if (ClientConstants.ACTION_LINK_SERVICE_CREATED.equals(action)) {
                if (KwaiLinkClient.serviceCreatedListener != null) {
                    // Delivered on the global serialized thread, not the broadcast thread; no age
                    // check applies to this action.
                    KwaiLinkGlobal.getGlobalSerializedThread().post(new AsyncSerializedTask() {
                        @Override
                        public void run() {
                            KwaiLinkClient.serviceCreatedListener.onServiceCreated();
                        }
                    });
                }
            }
            // 分发收到的消息包
            else if (ClientConstants.ACTION_DISPATCH_MSG.equals(action)) {
                // No age check applies here: message packets are delivered however late the
                // broadcast is handled.
                if (!KwaiLinkClient.ipcFallbackPacketReceiveListenerSet.isEmpty()) {
                    ArrayList<PacketData> packetDataAry = intent.getParcelableArrayListExtra(ClientConstants.EXTRA_ACTION_DISPATCH_MSG_ARRAY);

                    for (PacketReceiveListener item : KwaiLinkClient.ipcFallbackPacketReceiveListenerSet) {
                        // Fragments are stripped from the list and assembled, and a completed
                        // packet goes to this listener through a separate onReceive call; the
                        // listener then gets the unfragmented rest.
                        List<PacketData> packetDataList = FragmentPacketAssembly.filterAssemblyData(packetDataAry, item);
                        item.onReceive(packetDataList);
                    }
                }
            }
            // 获取 ServiceToken
            else if (ClientConstants.ACTION_GET_SERVICE_TOKEN.equals(action)) {
                // The same age check guards every timed event: if the event is older than
                // VALID_TIME_INTERVAL it is dropped silently.
                if (SystemClock.elapsedRealtime() - actionTime < VALID_TIME_INTERVAL) {
                    if (!KwaiLinkClient.ipcFallbackLinkEventListenerSet.isEmpty()) {
                        for (LinkEventListener item : KwaiLinkClient.ipcFallbackLinkEventListenerSet) {
                            item.onLinkEventGetServiceToken();
                        }
                    }
                }
            }
            // kwai link 协议格式错误
            else if (ClientConstants.ACTION_INVALID_PACKET.equals(action)) {
                if (SystemClock.elapsedRealtime() - actionTime < VALID_TIME_INTERVAL) {
                    if (!KwaiLinkClient.ipcFallbackLinkEventListenerSet.isEmpty()) {
                        for (LinkEventListener item : KwaiLinkClient.ipcFallbackLinkEventListenerSet) {
                            item.onLinkEventInvalidPacket();
                        }
                    }
                }
            }
            // ServiceToken 无效
            else if (ClientConstants.ACTION_INVALID_SERVICE_TOKEN.equals(action)) {
                if (SystemClock.elapsedRealtime() - actionTime < VALID_TIME_INTERVAL) {
                    if (!KwaiLinkClient.ipcFallbackLinkEventListenerSet.isEmpty()) {
                        for (LinkEventListener item : KwaiLinkClient.ipcFallbackLinkEventListenerSet) {
                            item.onLinkEventInvalidServiceToken();
                        }
                    }
                }
            }
            // 进入重新登录状态
            else if (ClientConstants.ACTION_RELOGIN.equals(action)) {
                if (SystemClock.elapsedRealtime() - actionTime < VALID_TIME_INTERVAL) {
                    if (!KwaiLinkClient.ipcFallbackLinkEventListenerSet.isEmpty()) {
                        for (LinkEventListener item : KwaiLinkClient.ipcFallbackLinkEventListenerSet) {
                            // The code defaults to 0 and the message to null when those extras are
                            // missing.
                            item.onLinkEventRelogin(intent.getIntExtra(ClientConstants.EXTRA_CODE, 0), intent.getStringExtra(ClientConstants.EXTRA_MSG));
                        }
                    }
                }
            }
            // Appid Update
            else if (ClientConstants.ACTION_APPID_UPDATE.equals(action)) {
                if (SystemClock.elapsedRealtime() - actionTime < VALID_TIME_INTERVAL) {
                    if (!KwaiLinkClient.ipcFallbackLinkEventListenerSet.isEmpty()) {
                        for (LinkEventListener item : KwaiLinkClient.ipcFallbackLinkEventListenerSet) {
                            item.onLinkEventAppIdUpdated(intent.getIntExtra(ClientConstants.EXTRA_DATA, 0));
                        }
                    }
                }
            }
            // 服务器时间偏差
            else if (ClientConstants.ACTION_UPDATE_TIME_OFFSET.equals(action)) {
                if (SystemClock.elapsedRealtime() - actionTime < VALID_TIME_INTERVAL) {
                    // Stored without notifying any listener; a missing extra stores 0.
                    KwaiLinkClient.sOffset.set(intent.getLongExtra(ClientConstants.EXTRA_DATA, 0));
                }
            }
            // push notifier
            else if (ClientConstants.ACTION_PUSH_NOTIFIER.equals(action)) {
                if (SystemClock.elapsedRealtime() - actionTime < VALID_TIME_INTERVAL) {
                    if (!KwaiLinkClient.ipcFallbackPushNotifierListenerSet.isEmpty()) {
                        String extraData = intent.getStringExtra(ClientConstants.EXTRA_DATA);

                        // The raw string extra is parsed once, and the same parsed object is
                        // shared by all listeners.
                        PushNotifierData pushNotifierData = new PushNotifierData(extraData);
                        for (PushNotifierListener item : KwaiLinkClient.ipcFallbackPushNotifierListenerSet) {
                            // Upload-log actions go to onUploadLog; any other action is passed on
                            // with its name and extra data.
                            if (pushNotifierData.isUploadLogAction()) {
                                item.onUploadLog(pushNotifierData.getExtraData());
                            } else {
                                item.onOtherPushNotifierData(pushNotifierData.getAction(), pushNotifierData.getExtraData());
                            }
                        }
                    }
                }
            }
            // SessionManager State Changed
            else if (ClientConstants.ACTION_SESSION_MANAGER_STATE_CHANGED.equals(action)) {
                sQueryLinkStateTask.setOldS(intent.getIntExtra(ClientConstants.EXTRA_OLD_STATE, -1));
                sQueryLinkStateTask.setNewS(intent.getIntExtra(ClientConstants.EXTRA_NEW_STATE, -1));
                // Debounce: cancelling the pending run before rescheduling means a burst of
                // changes yields one run, 500 after the last broadcast, carrying that broadcast's
                // states.
                AsyncTaskManager.removeScheduleRunnable(sQueryLinkStateTask);
                AsyncTaskManager.schedule(sQueryLinkStateTask, 500);
            }
        } catch (Throwable throwable) {
        }
    }

}
