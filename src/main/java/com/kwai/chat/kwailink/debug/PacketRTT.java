package com.kwai.chat.kwailink.debug;

import android.os.SystemClock;

/**
 * Keeps the round-trip times of the last DEFAULT_ARRAY_SIZE sent packets and a running average
 * over those answered within VALID_RTT_MAX milliseconds.
 */
public class PacketRTT {
    static class RTTData {
        public long sentTime;
        public long seq;
        public int rtt;
    }

    public static volatile PacketRTT sInstance;
    public final RTTData[] mDataAry = new RTTData[DEFAULT_ARRAY_SIZE];

    public static final int DEFAULT_ARRAY_SIZE = 5;
    public static final int VALID_RTT_MAX = 20000;  // 取值 0-20s

    public int mValidPacketSize = 0;
    public int mTotalRtt = 0;
    public volatile int mIndex = 0;
    public int mAverageRTT = 0;

    public final static PacketRTT getInstance() {
        if (sInstance == null) {
            synchronized (PacketRTT.class) {
                if (sInstance == null) {
                    sInstance = new PacketRTT();
                }
            }
        }
        return sInstance;
    }

    private synchronized void decreaseRTT(int rtt) {
        if (rtt > 0 && rtt <= VALID_RTT_MAX) {
            if (mValidPacketSize > 0) {
                --mValidPacketSize;
            }
            if (mTotalRtt >= rtt) {
                mTotalRtt -= rtt;
            }
        }
    }

    private synchronized void increaseRTT(int rtt) {
        // RTTs above 20000 ms stay stored in the slot but never enter the average, and an rtt of 0
        // reads as no reply, as in computeRTT and decreaseRTT.
        if (rtt > 0 && rtt <= VALID_RTT_MAX) {
            ++mValidPacketSize;
            mTotalRtt += rtt;
            updateAverageRTT();
        }
    }

    /**
     * Called only from increaseRTT, so it runs under the same lock; decreaseRTT does not refresh
     * the average.
     */
    private void updateAverageRTT() {
        if (mTotalRtt > 0 && mValidPacketSize > 0) {
            // Example: total 300 ms over 4 packets gives 75; 301 over 4 rounds 75.25 to 75.
            mAverageRTT = Math.round(1.0f * mTotalRtt / mValidPacketSize);
        } else {
            mAverageRTT = 0;
        }
    }

    public void addSent(long seq) {
        try {
            // Slots are reused in turn; the sixth send overwrites slot 0. mIndex++ is not atomic,
            // so concurrent senders can pick the same slot.
            int index = (mIndex++) % mDataAry.length;

            if (mDataAry[index] == null) {
                mDataAry[index] = new RTTData();
            } else {
                // Takes the evicted packet's RTT out of the totals before the slot is reused; an
                // unanswered slot (rtt 0) or one over VALID_RTT_MAX was never counted and is skipped.
                decreaseRTT(mDataAry[index].rtt);
            }

            mDataAry[index].seq = seq;
            mDataAry[index].sentTime = SystemClock.elapsedRealtime();
            mDataAry[index].rtt = 0;
        } catch (Throwable t) {

        }
    }

    public void computeRTT(long seq) {
        try {
            for (int index = 0; index < mDataAry.length; ++index) {
                if (mDataAry[index] != null && mDataAry[index].seq == seq) {
                    // An rtt of 0 or less means no reply has been recorded yet, so a duplicate
                    // reply for the same seq is not counted twice.
                    if (mDataAry[index].rtt <= 0) {
                        // elapsedRealtime is monotonic, so wall-clock changes do not distort the
                        // RTT.
                        mDataAry[index].rtt = (int) (SystemClock.elapsedRealtime() - mDataAry[index].sentTime);
                        increaseRTT(mDataAry[index].rtt);
                    }
                    break;
                }
            }
        } catch (Throwable t) {

        }
    }

    public int getAverageRTT() {
        return mAverageRTT;
    }
}
