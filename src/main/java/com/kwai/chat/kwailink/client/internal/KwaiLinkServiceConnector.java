/*
 * Starts, binds and watches the link service so callers can obtain its IService binder.
 * getRemoteService drives the connection attempts: connectService starts the service and binds
 * this connector, then the caller waits on serviceConnectLock. onServiceConnected stores the
 * binder, registers a death recipient, records the service pid and wakes the waiters. Shared state
 * (remoteService, serviceConnecting, servicePid) is changed under this object's monitor, and
 * stopService resets it whenever a connection proves unusable.
 */
package com.kwai.chat.kwailink.client.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Process;
import android.os.SystemClock;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.chat.kwailink.IService;
import com.kwai.chat.kwailink.base.KwaiLinkGlobal;
import com.kwai.chat.kwailink.client.KwaiLinkServiceConnectedListener;
import com.kwai.chat.kwailink.client.KwaiLinkServiceDiedListener;
import com.kwai.chat.kwailink.debug.LinkMyLogLevelControl;

public class KwaiLinkServiceConnector implements ServiceConnection {
    public final static String TAG = "KwaiLinkServiceConnector";

    public KwaiLinkServiceDiedListener serviceDiedListener;
    public KwaiLinkServiceConnectedListener serviceConnectedListener;

    public Context context;
    /**
     * Null until a binder arrives, and reset to null by stopService. Holding a reference does not
     * mean the service is alive; isServiceAvailable checks that.
     */
    public volatile IService remoteService;
    /**
     * Integer.MIN_VALUE until the first usable connection reports the remote process id.
     */
    public volatile int servicePid = Integer.MIN_VALUE;
    /**
     * True between a successful bindService and the next onServiceConnected or stopService, so
     * concurrent callers wait instead of binding again.
     */
    public volatile boolean serviceConnecting = false;

    public KwaiLinkServiceConnector(Context context, KwaiLinkServiceConnectedListener serviceConnectedListener,
                                    KwaiLinkServiceDiedListener serviceDiedListener) {
        if (context == null) {
            throw new IllegalArgumentException("Ary you kidding me? KwaiLinkServiceConnector() context is null");
        }

        this.context = context.getApplicationContext();
        this.serviceConnectedListener = serviceConnectedListener;
        this.serviceDiedListener = serviceDiedListener;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Blocks the calling thread for up to five attempts of about ten seconds each. It should not
     * be called on the main thread, because onServiceConnected is delivered there and could not
     * run until the wait ended.
     */
    public IService getRemoteService() {
        if (!isServiceAvailable()) {
            int count = 0;
            // Because of the post-increment, the loop tries at most five times. When all five
            // fail, the logged count is 6, because the last failed check still increments it. An
            // available service short-circuits the check before count is touched.
            while (!isServiceAvailable() && count++ < SERVICE_CONNECT_RETRY_THRESHOLD) {
                try {
                    if (connectService()) {
                        synchronized (serviceConnectLock) {
                            try {
                                // Woken by the notifyAll at the end of onServiceConnected. The
                                // timeout also bounds the wait if that notification came before
                                // this thread started waiting.
                                serviceConnectLock.wait(10000);
                            } catch (InterruptedException e) {
                            }
                        }
                    } else {
                        // connectService returned false after two failed binds, so pause before
                        // the next attempt.
                        SystemClock.sleep(1000);
                    }
                } catch (Exception e) {
                    if (LinkMyLogLevelControl.enableErrorLog()) {
                        MyLog.e(TAG, "connectService() exception  :" + e.getMessage());
                    }
                    SystemClock.sleep(5000);
                }
            }

            if (!isServiceAvailable()) {
                // 尝试5次还是没有拿到可用的IBinder
                if (LinkMyLogLevelControl.enableWarnLog()) {
                    MyLog.w(TAG, "service connect failed , connect count=" + count);
                }
                // 停止service，重置连接状态
                stopService();
            }
        }

        return remoteService;
    }

    private boolean connectService() {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "connectService() start tid=" + Thread.currentThread().getId());
        }

        synchronized (this) {
            // Another caller's bind is still pending, so report success and let this caller wait
            // on the same connection.
            if (serviceConnecting) {
                return true;
            }

            // Starting the service before binding keeps it running independently of the binding.
            startService();
            boolean success = bindService();
            if (!success) {
                if (LinkMyLogLevelControl.enableDebugLog()) {
                    MyLog.d(TAG, "bindService() first time failed!!");
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
                //再试一次
                success = bindService();

                if (!success) {
                    if (LinkMyLogLevelControl.enableWarnLog()) {
                        MyLog.w(TAG, "bindService() second time failed too!!");
                    }
                    // After two failed binds, a null binder is fed into onServiceConnected on the
                    // main looper 200 ms later. That call stores nothing usable, runs stopService
                    // and notifies any waiting threads.
                    new Handler(context.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (LinkMyLogLevelControl.enableDebugLog()) {
                                MyLog.d(TAG, "bindService() twice failed , then inform the client by called onServiceConnected()");
                            }
                            onServiceConnected(new ComponentName(context, KWAI_LINK_SERVICE_CLASSNAME), null);
                        }
                    }, 200);
                    return false;
                }
            }

            if (LinkMyLogLevelControl.enableDebugLog()) {
                MyLog.d(TAG, "bindService() success!!");
            }

            // success is always true here, since both failure paths returned above.
            if (success) {
                serviceConnecting = true;
            }
            return success;

        }
    }

    private void stopService() {
        synchronized (this) {
            try {
                serviceConnecting = false;
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context, KWAI_LINK_SERVICE_CLASSNAME));
                context.stopService(intent);
            } catch (Exception e) {
            }
            remoteService = null;
        }
    }

    public int getServicePid() {
        return servicePid;
    }

    /**
     * Checked under the monitor so stopService cannot null remoteService between the three reads.
     * Liveness is asked of the binder itself on every call.
     */
    public boolean isServiceAvailable() {
        synchronized (this) {
            return isBinded() && remoteService.asBinder() != null && remoteService.asBinder().isBinderAlive();
        }
    }

    private boolean isBinded() {
        return remoteService != null;
    }

    private void startService() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context, KWAI_LINK_SERVICE_CLASSNAME));
            intent.setPackage(context.getPackageName());
            context.startService(intent);
        } catch (Throwable tr) {
        }
    }

    private boolean bindService() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context, KWAI_LINK_SERVICE_CLASSNAME));
            intent.setPackage(context.getPackageName());
            // Binds this connector with flags from KwaiLinkGlobal. Any exception is reported as a
            // failed bind so that connectService can retry.
            return context.bindService(intent, KwaiLinkServiceConnector.this, KwaiLinkGlobal.getBindServiceFlag());
        } catch (Throwable tr) {
            return false;
        }
    }

    /**
     * Monitor used only for the wait in getRemoteService and the notifyAll in onServiceConnected.
     */
    public volatile Object serviceConnectLock = new Object();

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "onServiceConnected tid=" + Thread.currentThread().getId());
        }

        synchronized (this) {
            try {
                // Clearing the flag lets the next connectService bind again. A callback that finds
                // the flag already false still proceeds, as the fallback posted by connectService
                // does.
                if (serviceConnecting) {
                    serviceConnecting = false;
                } else {
                    if (LinkMyLogLevelControl.enableWarnLog()) {
                        MyLog.w(TAG, "Ghost's Call? Nobody binds service but Callback here. WTF!!!");
                    }
                }

                //防止多次回调。比如来自于外部的调用。
                if (isServiceAvailable()) {
                    return;
                }

                // A null binder yields a null interface, which fails the next check and resets the
                // state.
                remoteService = IService.Stub.asInterface(service);
                if (isServiceAvailable()) {
                    KwaiLinkServiceDeathRecipient recipient = new KwaiLinkServiceDeathRecipient(serviceDiedListener);
                    // A RemoteException from linkToDeath or from getPid goes to the catch below,
                    // which resets the connection through stopService.
                    remoteService.asBinder().linkToDeath(recipient, 0);
                    if (LinkMyLogLevelControl.enableDebugLog()) {
                        MyLog.d(TAG, "linkToDeath deathRecipient=" + recipient);
                    }
                    servicePid = remoteService.getPid();

                    if (serviceConnectedListener != null) {
                        serviceConnectedListener.onKwaiLinkServiceConnected();
                    }

                    if (LinkMyLogLevelControl.enableWarnLog()) {
                        MyLog.w(TAG, "onServiceConnected got a available binder servicePid=" + servicePid);
                    }
                } else {
                    stopService();
                }
            } catch (Exception e) {
                stopService();
            }

            // Reached after success, failure or an exception alike, and wakes every thread waiting
            // in getRemoteService.
            synchronized (serviceConnectLock) {
                serviceConnectLock.notifyAll();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (LinkMyLogLevelControl.enableDebugLog()) {
            MyLog.d(TAG, "onServiceDisconnected");
        }
    }

    public void killService() {
        if (LinkMyLogLevelControl.enableWarnLog()) {
            MyLog.w(TAG, "Service[" + servicePid + "] will be Terminated");
        }

        // Signals the pid saved by the last usable connection.
        Process.killProcess(servicePid);
    }

    /**
     * Number of connection attempts getRemoteService makes before it stops the service.
     */
    public final static int SERVICE_CONNECT_RETRY_THRESHOLD = 5;
    private final static String KWAI_LINK_SERVICE_CLASSNAME = "com.kwai.chat.kwailink.service.KwaiLinkService";
}
