/*
 * Floating panel that shows log lines in a vertical RecyclerView. The constructor inflates the
 * layout, wires the list, its divider and the cancel button, then attaches a LogAdapter. appendLog
 * and refreshLogs do no list work themselves: they wrap this view in AddLogItemRunnable or
 * ClearLogRunnable and hand it to EventChecks.runOnUiThread. The static getLogItems and getAdapter
 * expose the backing list and adapter to whoever holds the view. Touch handling consumes every
 * event and turns a press released within CLICK_TIMEOUT_MS into a click.
 */
package com.kwai.yoda.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.yoda.bridge.R;

import app.util3.EventChecks;
import app.logcat.AddLogItemRunnable;
import app.logcat.ClearLogRunnable;
import app.logcat.LogAdapter;

import java.util.ArrayList;
import java.util.List;

public class LogcatFloatingView extends FloatingView {

    public RecyclerView mRecyclerView;
    public List<LogInfoItem> logItems = new ArrayList<>();
    public View cancelButton;
    public LogAdapter mAdapter;

    public LogcatFloatingView(@NonNull Context context) {
        super(context);
        // initView must run before the adapter is set, because it is what assigns mRecyclerView.
        initView(context, R.layout.logcat_floating_view);
        mAdapter = new LogAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initView(Context context, @LayoutRes int layout) {
        // Inflates with this view as parent, so the layout's children become children of this
        // FrameLayout and the findViewById calls below can reach them.
        FrameLayout.inflate(context, layout, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.log_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable itemDecorationDrawable = ContextCompat.getDrawable(context, R.drawable.log_divider);
        // If the divider drawable cannot be loaded, the decoration is not added at all and the
        // list shows no dividers.
        if (itemDecorationDrawable != null) {
            dividerItemDecoration.setDrawable(itemDecorationDrawable);
            mRecyclerView.addItemDecoration(dividerItemDecoration);
        }
        cancelButton = findViewById(R.id.cancel_button);
    }

    public void appendLog(LogInfoItem logInfoItem) {
        EventChecks.runOnUiThread(new AddLogItemRunnable(this, logInfoItem));
    }

    public void refreshLogs() {
        EventChecks.runOnUiThread(new ClearLogRunnable(this));
    }

    public View getCancelButton() {
        return cancelButton;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public static List getLogItems(LogcatFloatingView floatingView) {
        return floatingView.logItems;
    }

    public static LogAdapter getAdapter(LogcatFloatingView floatingView) {
        return floatingView.mAdapter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The framework handler still runs, but its return value is ignored and true is returned,
        // so this view consumes every event it receives.
        super.onTouchEvent(event);
        if (event != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    // Example: down at 1000 ms and up at 1120 ms gives 120, under 150, so
                    // performClick runs; an up at 1200 ms gives 200 and no click.
                    long time = System.currentTimeMillis() - pressTime;
                    if (time < CLICK_TIMEOUT_MS) {
                        performClick();
                    }
                    break;
            }
        }
        return true;
    }
}
