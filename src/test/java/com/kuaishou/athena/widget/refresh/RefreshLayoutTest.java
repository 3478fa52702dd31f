package com.kuaishou.athena.widget.refresh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.subscribe.SubscribeListActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.main.AppPrefs;
import kayak.stubserver.StubServer;

/** The pull-to-refresh of a list page (a user's subscriptions), pulled with the finger on the list. */
@RunWith(AppTestRunner.class)
public class RefreshLayoutTest {
    @Test
    public void onlyAPullPastTheHeaderRefreshesAndAFailedRefreshKeepsTheRows() throws Exception {
        StubServer server = AppRun.server();
        AppPrefs.setAgreePrivacyDialog(true);
        Application app = RuntimeEnvironment.getApplication();
        SubscribeListActivity.start(app, "1004", false);
        SubscribeListActivity list = AppRun.next(app, SubscribeListActivity.class);
        View root = list.getWindow().getDecorView();
        RefreshLayout2 refresh = list.findViewById(R.id.mMg);
        assertTrue(AppRun.until(() -> AppRun.shows(root, "Tech Tide")));
        server.stop(); // a refresh that asks the server fails from here on

        pull(refresh, 40); // under the header's height: springs back, no refresh
        assertFalse(refresh.isRefreshing());
        assertTrue(AppRun.until(() -> refresh.target.getTop() == 0));
        assertNull(ShadowToast.getLatestToast());

        pull(refresh, 400);
        assertTrue(refresh.isRefreshing());
        assertTrue(AppRun.until(() -> ShadowToast.getLatestToast() != null)); // the failure, told in a toast
        assertTrue(AppRun.until(() -> !refresh.isRefreshing()));
        assertTrue(AppRun.shows(root, "Tech Tide"));
        assertFalse(AppRun.shows(root, "点击屏幕重试"));
    }

    private static void pull(View layout, int distance) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = 20;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y + distance * i / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + distance, 0));
    }
}
