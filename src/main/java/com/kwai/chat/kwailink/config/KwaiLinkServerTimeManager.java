package com.kwai.chat.kwailink.config;

import android.os.SystemClock;

import com.kwai.chat.kwailink.service.KwaiLinkServiceBinder;

/**
 * Works out the difference between server and local clock from keep-alives: the server's time in the
 * reply is taken to be the middle of the round trip. A new difference is handed to the clients.
 */
public final class KwaiLinkServerTimeManager {

    private static final KwaiLinkServerTimeManager INSTANCE = new KwaiLinkServerTimeManager();

    private long mRequestSentElapsed;
    private long mRequestSentWallClock;
    private long mOffset;

    private KwaiLinkServerTimeManager() {
    }

    public static KwaiLinkServerTimeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onKeepAliveRequestSent() {
        mRequestSentElapsed = SystemClock.elapsedRealtime();
        mRequestSentWallClock = System.currentTimeMillis();
    }

    /** @param serverMillis the server's clock in milliseconds when it answered. */
    public void onKeepAliveResponseReceived(long serverMillis) {
        long offset;
        synchronized (this) {
            if (mRequestSentElapsed == 0) {
                return;
            }
            long roundTrip = SystemClock.elapsedRealtime() - mRequestSentElapsed;
            long localMiddle = mRequestSentWallClock + roundTrip / 2;
            offset = serverMillis - localMiddle;
            mRequestSentElapsed = 0;
            if (offset == mOffset) {
                return;
            }
            mOffset = offset;
        }
        KwaiLinkServiceBinder.getInstance().callbackUpdateTimeOffset(offset);
    }

    public synchronized long getOffset() {
        return mOffset;
    }
}
