package com.kuaishou.athena.widget.viewpager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.ViewUtils;

/** The horizontal pager that can be pulled past its first or last page. */
@RunWith(AppTestRunner.class)
public class FlexibleViewPagerTest {
    @Test
    public void aLongPullPastTheFirstPageIsReportedOnRelease() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FlexibleViewPager pager = new FlexibleViewPager(screen);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        int[] startReleases = {0};
        pager.setOnLoadMoreListener(new FlexibleViewPager.LoadMoreListener() {
            @Override
            public void onPullStartRelease() {
                startReleases[0]++;
            }

            @Override
            public void onPullEndRelease() {
            }

            @Override
            public void onLoadMore() {
            }
        });
        screen.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idle();

        // a finger drags right across the first page, twice the pull threshold
        float from = 10;
        float to = from + ViewUtils.dip2px(KwaiApp.theApp, 160);
        long down = SystemClock.uptimeMillis();
        pager.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, 50, 0));
        pager.onTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, to, 50, 0));
        pager.onTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, to, 50, 0));

        assertEquals(0, pager.getCurrentItem());
        assertEquals(1, startReleases[0]);
    }
}
