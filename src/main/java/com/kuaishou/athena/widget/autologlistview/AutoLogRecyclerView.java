/*
 * Reports item exposures for a RecyclerView. An AutoLogAdapter supplies per-item show and hide
 * callbacks and log ids, and an AbstractExposureListener is attached as a scroll listener.
 * scheduleAutoLog posts an ExposureRunnable after a fixed delay. Both scheduleAutoLog and
 * notifyAutoLogScroll do nothing until setAutoLogAdapter has installed a listener. isVisibleToUser
 * returns a flag that the owner sets and that starts false.
 */
package com.kuaishou.athena.widget.autologlistview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.RecyclerView;

import app.autolog.AbstractExposureListener;
import app.autolog.ExposureRunnable;

public class AutoLogRecyclerView<Data> extends RecyclerView {
    /**
     * Every constructor sets this to false; it changes only through setVisibleToUser.
     */
    public boolean visibleToUser;
    public AutoLogAdapter<Data> autoLogAdapter;
    /**
     * Delay in milliseconds before each exposure pass that scheduleAutoLog posts.
     */
    public final int autoLogDelayMillis = 500;
    public AbstractExposureListener autoLogScrollListener;

    /**
     * Only onItemShown and getItemLogId must be implemented. The other methods default to
     * AutoLogHelper calls that receive this adapter.
     */
    public interface AutoLogAdapter<Data> {
        default boolean isAutoLogEnabled() {
            return app.autolog.AutoLogHelper.isAutoLogEnabled(this);
        }

        default int getAutoLogCount() {
            return app.autolog.AutoLogHelper.getLogEndCount(this);
        }

        void onItemShown(Data data, int position);

        default void onItemHidden(Data data, int position) {
            app.autolog.AutoLogHelper.recordItem(this, data, position);
        }

        String getItemLogId(Data data);

        default int getAutoLogStartCount() {
            return app.autolog.AutoLogHelper.getLogStartCount(this);
        }
    }

    public AutoLogRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, R.attr.XXb);
        visibleToUser = false;
    }

    public AutoLogRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        visibleToUser = false;
    }

    public AutoLogRecyclerView(Context context) {
        super(context);
        visibleToUser = false;
    }

    @Override
    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    public void setVisibleToUser(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
    }

    public void refreshAutoLog() {
        scheduleAutoLog();
    }

    /**
     * Lets a caller push a scroll state to the exposure listener without an actual scroll. It is
     * ignored when no listener is installed.
     */
    public void notifyAutoLogScroll(int scrollState) {
        if (autoLogScrollListener != null) {
            autoLogScrollListener.onScrollStateChanged(this, 0, scrollState);
        }
    }

    public void scheduleAutoLog() {
        if (autoLogScrollListener != null) {
            // Every call posts a new runnable and does not remove any that are still pending.
            AutoLogRecyclerView.this.postDelayed(new ExposureRunnable(this), autoLogDelayMillis);
        }
    }

    public AutoLogRecyclerView.AutoLogAdapter getAutoLogAdapter() {
        return autoLogAdapter;
    }

    public void setAutoLogAdapter(AutoLogAdapter adapter, AbstractExposureListener autoLogScrollListener) {
        if (adapter != null) {
            autoLogAdapter = adapter;
            // The old listener is removed before the new one is added, so at most one exposure
            // listener stays attached. A null adapter leaves both the adapter and the listener
            // unchanged.
            AutoLogRecyclerView.this.removeOnScrollListener(this.autoLogScrollListener);
            this.autoLogScrollListener = autoLogScrollListener;
            AutoLogRecyclerView.this.addOnScrollListener(this.autoLogScrollListener);
        }
    }
}
