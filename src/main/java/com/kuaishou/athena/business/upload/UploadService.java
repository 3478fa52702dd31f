/*
 * Runs one image-import upload batch through an UploadController, driven by commands in start
 * intents rather than binding. onCreate builds the uploader and registers for bus events and
 * connectivity broadcasts, and onDestroy undoes both. onStartCommand reads the action, task type
 * and mobile-data flag, overwriting the fields on every command, then dispatches. Bus handlers
 * post toast-bar tasks on finish or failure and stop the service shortly after a successful
 * commit. The connectivity receiver resumes an interrupted upload on Wi-Fi and pauses on network
 * loss, or on mobile data when that is not allowed.
 */
package com.kuaishou.athena.business.upload;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;
import com.kuaishou.athena.utils.ToastUtil;

import app.IntentExtras;
import app.NetworkUtil;
import app.log2.SpaceShipLog;
import app.imageimport.JsBridge;
import app.imageimport.ImportManager;
import app.imageimport.ImportUploader;
import app.imageimport.UploadController;
import app.imageimport.UploadServiceStopper;
import app.imageimport.UploadBatch;
import app.log3.TaskEvent;
import app.util2.EventBusUtils;
import app.logging.LogManager;
import app.event.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadService extends Service {
    public static final String TAG = "UploadService";

    public static final String ACTION_KEY = "action";
    public static final String TASK_TYPE_KEY = "task_type";
    public static final String NETWORK_KEY = "network";

    /**
     * Values read from ACTION_KEY; any other value, including the -1 default, is only logged.
     */
    public static final int ACTION_UPLOAD = 0x100;
    public static final int ACTION_STOP = 0x105;
    public static final int ACTION_CANCEL = 0x106;
    public static final int ACTION_PAUSE = 0x107;

    public UploadController mUploader;
    public UploadBatch uploadTask;
    public int taskType;

    public PendingIntent launchIntent;

    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Defaults to false when the start intent lacks NETWORK_KEY.
     */
    public boolean allowMobileData;  // 是否允许流量网络传输

    public ConnectivityReceiver connectivityReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    /**
     * The uploader gets the application context, not the service. launchIntent opens MainActivity
     * as the launcher entry, reusing or resetting an existing task.
     */
    private void initUploader() {
        mUploader = new ImportUploader(getApplicationContext());
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(getPackageName(), MainActivity.class.getName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        launchIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * ACTION_PAUSE lands here and commits the current task, while ACTION_STOP is the path that
     * calls pause. onStartCommand ignores the returned value.
     */
    private int pauseUpload() {
        mUploader.commitTask();
        return START_STICKY;
    }

    /**
     * Clearing uploadTask makes the progress and commit handlers return early from then on, before
     * the service stops.
     */
    private int cancelUpload() {
        mUploader.cancel();
        uploadTask = null;
        stopForeground(true);
        stopSelf();

        return START_STICKY;
    }

    private int stopUpload() {
        mUploader.pause();

        return START_STICKY;
    }

    /**
     * taskType is -1 when the intent lacks it. On a missing or invalid batch this posts
     * FailEvent(-2), which this service's own onUploadError also receives, sending a fail toast
     * bar before the service stops.
     */
    private int startUpload() {
        LogManager.log(2, "start upload", "import_image", new Object[0]);
        uploadTask = ImportManager.getInstance().tasks.get(taskType);
        if (uploadTask != null && uploadTask.isValid()) {
            mUploader.setTask(uploadTask);
        } else {
            LogManager.log(2, "upload fail task error", "import_image", new Object[0]);
            EventBus.getDefault().post(new JsBridge.FailEvent(-2, getString(R.string.gah)));
            stopForeground(true);
            stopSelf();
            return START_STICKY;
        }

        return START_STICKY;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service restarted by the system after its process died gets a null intent; with
        // no command to run it stops and asks not to be restarted.
        if (intent == null) {
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }

        final int action = IntentExtras.getIntExtra(intent, ACTION_KEY, -1);
        taskType = IntentExtras.getIntExtra(intent, TASK_TYPE_KEY, -1);
        allowMobileData = IntentExtras.getBooleanExtra(intent, NETWORK_KEY, false);

        switch (action) {
            case ACTION_UPLOAD:
                startUpload();
                break;
            case ACTION_STOP:
                stopUpload();
                break;
            case ACTION_CANCEL:
                cancelUpload();
                break;
            case ACTION_PAUSE:
                pauseUpload();
                break;
            default:
                SpaceShipLog.w(TAG, "UnHandle UploadService command: " + action);
                break;
        }

        // Returned regardless of the action or its outcome.
        return START_STICKY;
    }

    private void registerReceiver() {
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
    }

    private void unregisterReceiver() {
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initUploader();
        EventBusUtils.register(this);
        registerReceiver();
    }

    @Override
    public void onDestroy() {
        // The receiver registered in onCreate must be unregistered before the service goes away,
        // or the context leaks it.
        unregisterReceiver(connectivityReceiver);
        EventBusUtils.unregister(this);
        uploadTask = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrepareUpload(JsBridge.StartEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressUpdate(JsBridge.UploadProgressEvent event) {
        if (uploadTask == null) {
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPauseUpload(JsBridge.PauseEvent event) {

    }

    /**
     * Success and failure both emit the same TOAST_BAR task shape, differing only in the type
     * string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishUpload(JsBridge.UploadFinishEvent event) {

        Bundle bundle = new Bundle();
        bundle.putString("type", "upload_progress_bar");
        bundle.putInt("count", 0);
        TaskEvent.sendTaskWithType("TOAST_BAR", bundle, 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadError(JsBridge.FailEvent error) {

        Bundle bundle = new Bundle();
        bundle.putString("type", "upload_fail_bar");
        bundle.putInt("count", 0);
        TaskEvent.sendTaskWithType("TOAST_BAR", bundle, 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishCommit(JsBridge.MessageEvent message) {
        if (uploadTask == null) {
            return;
        }

        // The stopper is delayed by 500 ms. The null check keeps a commit arriving after a cancel
        // from scheduling another stop.
        mHandler.postDelayed(new UploadServiceStopper(this), 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishCommitFalied(JsBridge.ErrorMessageEvent error) {
        if (uploadTask == null) {
            return;
        }

        SpaceShipLog.e(TAG, error.message);
    }

    /**
     * With no threadMode this runs on the posting thread. It cancels only when the user is really
     * logged out, which also stops the service.
     */
    @Subscribe
    public void onLogout(LogoutEvent event) {
        if (!KwaiApp.ME.isLogin()) {
            cancelUpload();
        }
    }

    private class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (TextUtils.equals(ConnectivityManager.CONNECTIVITY_ACTION, action)) {
                // Wi-Fi plus an interrupted upload resumes it and ends handling. Otherwise nothing
                // happens unless an upload is running, and then a lost network or disallowed
                // mobile data pauses it.
                if (NetworkUtil.isWifiConnected(context) && getUploader(UploadService.this).isInterrupted()) {
                    SpaceShipLog.w(TAG, "WifiConnected resume");
                    getUploader(UploadService.this).resume();
                    return;
                } else  if (!getUploader(UploadService.this).isUploading()){
                    return;
                }

                if (!NetworkUtil.isNetworkConnected(UploadService.this)) {
                    SpaceShipLog.w(TAG, "no network, stop uploading");
                    getUploader(UploadService.this).pause();
                }

                if (NetworkUtil.isMobileNetworkConnected(context) && !isMobileDataAllowed(UploadService.this)) {
                    SpaceShipLog.w(TAG, "network change to mobile network, stop all uploading");
                    ToastUtil.showToast(getString(R.string.jch));
                    getUploader(UploadService.this).pause();
                }
            }
        }
    }

    /**
     * Static accessors the inner receiver uses to reach the service's uploader and mobile-data
     * flag.
     */
    public static UploadController getUploader(UploadService service) {
        return service.mUploader;
    }

    public static boolean isMobileDataAllowed(UploadService service) {
        return service.allowMobileData;
    }
}
