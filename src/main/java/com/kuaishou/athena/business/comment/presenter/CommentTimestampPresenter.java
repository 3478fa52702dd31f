/*
 * Formats a comment's creation time into the time TextView when bound. Recent comments get
 * relative minutes, hours or days, and older ones get a month-day or year-month-day date. The view
 * comes from view binding through getBinder, and the comment is injected by tag before onBind
 * reads its createTime. The tag lookups hand out a CommentTimestampInjector.
 */
package com.kuaishou.athena.business.comment.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.ViewBindingProvider;

import com.kuaishou.athena.R;
import com.kuaishou.athena.model.CommentInfo;

import app.bridge.TaggedObjects;
import app.bridge.tag.TagName;
import app.comment.binding.CommentTimestampInjector;
import app.comment.binding.CommentTimestampBinder;
import app.feed.presenter.TrackedPresenter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CommentTimestampPresenter extends TrackedPresenter implements TaggedObjects, ViewBindingProvider {
    @BindView(R.id.time)
    public TextView time;

    @TagName
    public CommentInfo comment;

    @Override
    public Object getObjectByTag(String tag) {
        // tag must be non-null, since equals is called on it; any tag other than "injector" yields
        // null.
        if (tag.equals("injector"))
            return new CommentTimestampInjector();
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        // The map always holds exactly one entry keyed by this class; for other tags its value is
        // null.
        if (tag.equals("injector"))
            map.put(CommentTimestampPresenter.class, new CommentTimestampInjector());
        else
            map.put(CommentTimestampPresenter.class, null);
        return map;
    }

    // Relative text for recent comments, calendar date for older ones
    @Override
    public void onBind() {
        Calendar nowCal = Calendar.getInstance();
        Calendar createCal = Calendar.getInstance();
        createCal.setTimeInMillis(comment.createTime);

        // Both values are epoch milliseconds, so a createTime in the future gives a negative gap,
        // which falls in the first branch and shows the just-now text.
        long gap = nowCal.getTimeInMillis() - comment.createTime;
        if (gap < 60 * 60 * 1000) {
            int minute = (int) (gap / (60 * 1000));

            if (minute < 10)
                time.setText("刚刚");
            else
                time.setText(String.format("%s分钟前", minute));
        } else if (gap < 60 * 60 * 1000 * 24 && nowCal.get(Calendar.DAY_OF_YEAR) == createCal.get(Calendar.DAY_OF_YEAR)) {
            // Reached only for gaps of one to 24 hours on the same day of the year; e.g. a gap of
            // 3 h 40 min gives hour 3.
            int hour = (int) (gap / (60 * 60 * 1000));
            time.setText(String.format("%s小时前", hour));
        } else if (nowCal.get(Calendar.YEAR) == createCal.get(Calendar.YEAR) && nowCal.get(Calendar.DAY_OF_YEAR) - createCal.get(Calendar.DAY_OF_YEAR) <= 5) {
            // Only calendar days count here, e.g. a comment from 23:00 seen at 01:00 the next day
            // gives 1; day is at least 1, because same-day gaps under 24 hours were handled above.
            int day = nowCal.get(Calendar.DAY_OF_YEAR) - createCal.get(Calendar.DAY_OF_YEAR);
            time.setText(String.format("%s天前", day));
        } else if (nowCal.get(Calendar.YEAR) == createCal.get(Calendar.YEAR)) {
            int dayOfMonth = createCal.get(Calendar.DATE);
            int month = createCal.get(Calendar.MONTH);

            // Calendar.MONTH is zero-based, hence month + 1.
            time.setText(String.format("%s月%s日", month + 1, dayOfMonth));
        } else {
            int dayOfMonth = createCal.get(Calendar.DATE);
            int month = createCal.get(Calendar.MONTH);
            int year = createCal.get(Calendar.YEAR);

            time.setText(String.format("%s年%s月%s日", year, month + 1, dayOfMonth));
        }
    }

	@Override
	public Unbinder getBinder(Object target, View source) { return new CommentTimestampBinder((CommentTimestampPresenter) target, source); }
}
