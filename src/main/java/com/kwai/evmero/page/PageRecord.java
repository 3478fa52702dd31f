/*
 * Tracks the timings and descriptive data of one page visit, built from a PageEvent. The
 * constructor copies identity, params, details, types and common params from the event and stamps
 * a creation time. update refreshes the mutable data when the same event repeats. onEnter and
 * onLeave record timestamps: the first onEnter fixes the creation cost, and later ones clear the
 * leave time so a reused record reads as active again. The -1 defaults mean "not yet set", and
 * hasEnteredOnce, hasEnteredOrResumed and isLeaved test against them.
 */
package com.kwai.evmero.page;

import android.os.SystemClock;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config2.CommonParams;
import app.config2.PageEvent;
import app.page.ActivityPageRecord;
import app.page.KeyValuePair;

import java.util.UUID;

@Keep
public class PageRecord {
    public final String name;
    public final String identity;
    public final String eventId;
    public final PageRecord referPage;
    public final UUID uuid;
    public String mDetails;
    /**
     * The four timestamps start at -1, meaning unset. Callers must pass enter and leave times from
     * the same clock as mCreatedTime, or the derived costs and lengths are meaningless.
     */
    public long mEnterTime = -1;
    public long mCreatedTime = -1;
    public long mCreatePageCost = -1;
    public long mLeaveTime = -1;
    public String mParams;
    public KeyValuePair mElement;
    public int mPageType;
    public int mActionType;
    public CommonParams mCommonParams;
    public ActivityPageRecord mActivityPageRecord;


    public PageRecord(@NonNull ActivityPageRecord activityPageRecord, @NonNull PageEvent pageEvent, @Nullable PageRecord referPage, @Nullable Long createTime) {
        this.name = pageEvent.name();
        this.identity = pageEvent.identity();
        this.eventId = pageEvent.getEventId();
        this.referPage = referPage;
        // A random UUID per record tells apart records that share a name and identity.
        this.uuid = UUID.randomUUID();
        this.mCreatedTime = createTime != null ? createTime : SystemClock.elapsedRealtime();//use pass-in createTime, or current time-stamp.
        this.mActivityPageRecord = activityPageRecord;
        this.mParams = pageEvent.getParams();
        this.mDetails = pageEvent.getDetails();
        this.mPageType = pageEvent.getPageType();
        this.mActionType = pageEvent.getActionType();
        // Copies the event's common params into a fresh CommonParams, so the record keeps its own.
        this.mCommonParams = pageEvent.getCommonParams().toBuilder().build();

    }

    /**
     * 重复事件会被更新
     */
    public void update(@NonNull PageEvent pageEvent) {
        // A null params or details on the repeat event keeps the earlier value, while the action
        // type is always overwritten.
        if (pageEvent.getParams() != null) {
            this.mParams = pageEvent.getParams();
        }
        if (pageEvent.getDetails() != null) {
            this.mDetails = pageEvent.getDetails();
        }
        this.mActionType = pageEvent.getActionType();
    }

    /**
     * 页面是否被进入或者恢复过
     */
    public boolean hasEnteredOnce() {
        return mEnterTime > 0;
    }

    /**
     * 页面是否被进入或者恢复过
     */
    public boolean hasEnteredOrResumed() {
        // True only after an enter with no later leave, or after a re-enter that reset the leave
        // time to -1. For example, enter 500 and leave 900 gives false, and a later re-enter at
        // 1200 makes it true again.
        return mEnterTime > 0 && mLeaveTime < 0;
    }

    public void onEnter(long enterTime) {
        mEnterTime = enterTime;
        // The cost is still negative only before the first enter, so it is computed once. For
        // example, created at 1000 and entered at 1250 gives a cost of 250. Every later enter
        // keeps that cost and clears the leave time instead.
        if (mCreatePageCost < 0) {
            mCreatePageCost = mEnterTime - mCreatedTime;
        } else {
            // 复用页面进入后重置leave时间
            mLeaveTime = -1;
        }
    }

    /**
     * 页面是否已经离开
     */
    public boolean isLeaved() {
        // After a re-enter, leave is -1 and thus less than enter, so the record stops counting as
        // left until onLeave is called again.
        return mLeaveTime > mEnterTime;
    }

    public void onLeave(long leaveTime) {
        this.mLeaveTime = leaveTime;
    }

    public String getDetails() {
        return mDetails;
    }

    public long getStayLength() {
        // Only meaningful after onLeave. Before that, for example enter 2000 and leave -1, it
        // returns -2001.
        return mLeaveTime - mEnterTime;
    }

    public long getCreatePageCost() {
        return mCreatePageCost;
    }

    public String getParams() {
        return mParams;
    }

    public void setElement(KeyValuePair keyValuePair) {
        mElement = keyValuePair;
    }

    public KeyValuePair getElement() {
        return mElement;
    }

    public int getPageType() {
        return mPageType;
    }

    public int getActionType() {
        return mActionType;
    }

    public CommonParams getCommonParams() {
        return mCommonParams;
    }

    @Override
    public String toString() {
        // referPage is printed through its own toString, so the output nests the whole chain of
        // referring pages.
        return "PageRecord{" +
                "uuid=" + uuid +
                ", name='" + name + '\'' +
                ", identity='" + identity + '\'' +
                ", referPage=" + referPage +
                ", mDetails='" + mDetails + '\'' +
                ", mEnterTime=" + mEnterTime +
                ", mCreatedTime=" + mCreatedTime +
                ", mCreatePageCost=" + mCreatePageCost +
                ", mLeaveTime=" + mLeaveTime +
                ", stayLength : " + getStayLength() +
                ", mParams='" + mParams + '\'' +
                ", mElement=" + mElement +
                ", mPageType=" + mPageType +
                ", mActionType=" + mActionType +
                ", mCommonParams=" + mCommonParams +
                '}';
    }
}
