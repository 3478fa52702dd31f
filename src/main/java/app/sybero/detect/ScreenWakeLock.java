/*
 * Keeps the screen bright with a wake lock that is released either explicitly or automatically
 * after timeoutMs. The lock lives in a static field shared by all instances, and the automatic
 * release runs on the main looper through a WakeLockReleaser posted at acquire time.
 */
package app.sybero.detect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import java.lang.ref.WeakReference;

public class ScreenWakeLock {

    /**
     * Static, so the last lock created by any instance is the one that releaseWakeLock and
     * getWakeLock see.
     */
    public static PowerManager.WakeLock wakeLock;

    public Handler handler = new Handler(Looper.getMainLooper());
    public int timeoutMs = 60 * 1000; // 默认超时时间为 60 秒，可根据需要进行调整
    public ScreenWakeLock(int timeoutMs){
        this.timeoutMs=timeoutMs;
    }
    public PowerManager powerManager=null;


    /**
     * 请求获取 WakeLock
     */
    public void acquireWakeLock(Context context) {
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                            PowerManager.ON_AFTER_RELEASE,
                    "cameraFace"
            );

            // After acquiring, a delayed releaser is posted; it captures this lock, so a later
            // acquire does not change which lock this timeout releases.
            wakeLock.acquire();

            // 使用 Handler 进行超时释放
            handler.postDelayed(new WakeLockReleaser(), timeoutMs);
        }
    }

    /**
     * 获取当前活动的 WakeLock 实例
     */
    public static PowerManager.WakeLock getWakeLock() {
        return wakeLock;
    }

    /**
     * 释放 WakeLock
     */
    public  void releaseWakeLock() {
        // The isHeld check avoids releasing a lock the timeout already released; the field is
        // cleared so getWakeLock returns null afterwards.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }


        if (powerManager != null) {

            powerManager =null;
        }
    }

    /**
     * Holds the lock weakly; at timeout it releases only a lock that is still reachable and held,
     * so an earlier explicit release makes it do nothing.
     */
    private static class WakeLockReleaser implements Runnable {
        public WeakReference<PowerManager.WakeLock> wakeLockRef;

        public WakeLockReleaser() {
            this.wakeLockRef = new WeakReference<>(wakeLock);
        }

        @Override
        public void run() {
            if (wakeLockRef.get() != null && wakeLockRef.get().isHeld()) {
                wakeLockRef.get().release();
            }
        }
    }
}
