// Stand-in for com.webank.mbank.wecamera.view.WeCameraView of the WeBank WeCamera SDK (not served on any
// registry): the SurfaceView the camera preview is drawn into. It keeps the surface holder once the surface
// exists and opens a latch so a waiting camera thread can start the preview.
package com.webank.mbank.wecamera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class WeCameraView extends SurfaceView {
    private final CountDownLatch surfaceLatch = new CountDownLatch(1);
    private volatile SurfaceHolder surfaceHolder;

    public WeCameraView(Context context) {
        this(context, null);
    }

    public WeCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                surfaceLatch.countDown();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
            }
        });
    }

    /** The holder of the created surface, or null before it exists. */
    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    /** Waits up to the given time for the surface; true when it exists. */
    public boolean waitForSurface(long timeout, TimeUnit unit) {
        try {
            return surfaceLatch.await(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** Stores the holder of the created surface (the SDK's synthetic accessor). */
    public static SurfaceHolder a(WeCameraView view, SurfaceHolder holder) {
        view.surfaceHolder = holder;
        return holder;
    }

    /** The latch opened once the surface exists (the SDK's synthetic accessor). */
    public static CountDownLatch a(WeCameraView view) {
        return view.surfaceLatch;
    }
}
