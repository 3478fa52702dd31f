/*
 * Immutable, serializable snapshot of a user's status, set once in the constructor and read
 * through getters; outDate() compares the last update time against a timeout from ImConfigManager.
 */
package com.kwai.imsdk;

import app.im.dispatch.ImConfigManager;

import java.io.Serializable;

public class UserStatus implements Serializable {

    public static final long serialVersionUID = -7394087402242681373L;

    public final String mUid;

    public final long mLastOfflineTime;

    public final long mLastUpdateTime;

    public final int mType;

    public UserStatus(String uid, long lastOfflineTime, long lastUpdateTime, int type) {
        mUid = uid;
        mLastOfflineTime = lastOfflineTime;
        mLastUpdateTime = lastUpdateTime;
        mType = type;
    }

    public String getUserId() {
        return mUid;
    }

    public long getLastOfflineTime() {
        // The stored offline time is exposed only when the type is 2; any other type reads as 0.
        if (mType == 2) {
            return mLastOfflineTime;
        }
        return 0L;
    }

    public long getLastUpdateTime() {
        return mLastUpdateTime;
    }

    public int getStatus() {
        return mType;
    }

    public boolean outDate() {
        // The absolute difference makes timestamps in the future count too; for example, updated
        // at 10000, now 70000 and timeout 30000 gives 60000 > 30000, so true.
        return Math.abs(System.currentTimeMillis() - mLastUpdateTime) > ImConfigManager.Holder.INSTANCE.getTimeout();
    }

}
