package com.kwai.chat.components.clogic.async;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * A thread with its own looper, started on construction. Messages sent to it are handed to
 * {@link #processMessage(Message)} on that thread; runnables posted to it run there in order.
 */
public abstract class CustomHandlerThread {

    protected final HandlerThread mHandlerThread;
    protected final Handler mHandler;
    private final boolean mQuitSafely;

    public CustomHandlerThread(String name) {
        this(name, android.os.Process.THREAD_PRIORITY_DEFAULT, false);
    }

    /**
     * @param quitSafely whether {@link #quit()} lets already queued messages run first.
     */
    public CustomHandlerThread(String name, int priority, boolean quitSafely) {
        mQuitSafely = quitSafely;
        mHandlerThread = new HandlerThread(name, priority);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                processMessage(msg);
            }
        };
    }

    /** Handles a message sent to this thread; runs on this thread. */
    protected abstract void processMessage(Message msg);

    public Looper getLooper() {
        return mHandlerThread.getLooper();
    }

    public Handler getHandler() {
        return mHandler;
    }

    public boolean post(Runnable r) {
        return mHandler.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public boolean postAtFrontOfQueue(Runnable r) {
        return mHandler.postAtFrontOfQueue(r);
    }

    public void removeCallbacks(Runnable r) {
        mHandler.removeCallbacks(r);
    }

    public Message obtainMessage() {
        return mHandler.obtainMessage();
    }

    public Message obtainMessage(int what) {
        return mHandler.obtainMessage(what);
    }

    public Message obtainMessage(int what, Object obj) {
        return mHandler.obtainMessage(what, obj);
    }

    public Message obtainMessage(int what, int arg1, int arg2) {
        return mHandler.obtainMessage(what, arg1, arg2);
    }

    public Message obtainMessage(int what, int arg1, int arg2, Object obj) {
        return mHandler.obtainMessage(what, arg1, arg2, obj);
    }

    public boolean sendMessage(Message msg) {
        return mHandler.sendMessage(msg);
    }

    public boolean sendMessageDelayed(Message msg, long delayMillis) {
        return mHandler.sendMessageDelayed(msg, delayMillis);
    }

    public boolean sendMessageAtFrontOfQueue(Message msg) {
        return mHandler.sendMessageAtFrontOfQueue(msg);
    }

    public boolean sendEmptyMessage(int what) {
        return mHandler.sendEmptyMessage(what);
    }

    public void removeMessages(int what) {
        mHandler.removeMessages(what);
    }

    public boolean hasMessages(int what) {
        return mHandler.hasMessages(what);
    }

    public boolean isCurrentThread() {
        return Looper.myLooper() == mHandlerThread.getLooper();
    }

    public void quit() {
        if (mQuitSafely) {
            mHandlerThread.quitSafely();
        } else {
            mHandlerThread.quit();
        }
    }
}
