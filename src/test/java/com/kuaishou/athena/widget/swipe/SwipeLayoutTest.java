package com.kuaishou.athena.widget.swipe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.business.subscribe.SubscribeListActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.main.AppPrefs;
import kayak.stubserver.StubServer;

/** Swipe-back of a page (a user's subscriptions): the finger drags the page to the right. */
@RunWith(AppTestRunner.class)
public class SwipeLayoutTest {
    @Test
    public void aShortDragSpringsBackAndADragPastHalfClosesThePage() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppPrefs.setAgreePrivacyDialog(true);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // a page to go back to
            SubscribeListActivity.start(main, "1004", false);
            SubscribeListActivity page = AppRun.next(main, SubscribeListActivity.class);
            View root = page.getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(root, "Tech Tide")));
            SwipeLayout swipe = page.getSwipeLayout();
            int width = swipe.getWidth();

            // the screen draws frames (the scroller moves the page from its draws)
            Canvas screen = new Canvas(Bitmap.createBitmap(width, root.getHeight(), Bitmap.Config.ARGB_8888));

            drag(root, width / 5);
            assertTrue(AppRun.until(() -> drawn(root, screen) && swipe.getScrollX() == 0));
            assertFalse(page.isFinishing());

            drag(root, width * 3 / 4);
            assertTrue(AppRun.until(() -> drawn(root, screen) && page.isFinishing()));
        } finally {
            server.stop();
        }
    }

    private static boolean drawn(View root, Canvas screen) {
        root.draw(screen);
        return true;
    }

    private static void drag(View root, int distance) {
        long t = SystemClock.uptimeMillis();
        float x = 60, y = root.getHeight() / 2f;
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + distance * i / 10f, y, 0));
        }
        // held still before lifting: no fling
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, x + distance, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x + distance, y, 0));
    }
}
