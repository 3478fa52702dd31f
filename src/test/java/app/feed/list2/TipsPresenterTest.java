package app.feed.list2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.kuaishou.athena.business.subscribe.SubscribeListActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.main.AppPrefs;
import kayak.stubserver.StubServer;

/** A list page's loading-failed tip (over the list, in its TipsContainer) and its tap to retry. */
@RunWith(AppTestRunner.class)
public class TipsPresenterTest {
    @Test
    public void aFirstLoadThatFailsShowsTheRetryTipAndATapLoadsTheList() throws Exception {
        StubServer server = AppRun.server();
        int port = server.port();
        server.stop(); // the first load finds no server
        AppPrefs.setAgreePrivacyDialog(true);
        Application app = RuntimeEnvironment.getApplication();
        SubscribeListActivity.start(app, "1004", false);
        SubscribeListActivity list = AppRun.next(app, SubscribeListActivity.class);
        View root = list.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.shows(root, "点击屏幕重试")));
        assertFalse(AppRun.shows(root, "Tech Tide"));

        server = new StubServer(port).start();
        try {
            assertTrue(AppRun.tap(root, "点击屏幕重试"));
            assertTrue(AppRun.until(() -> AppRun.shows(root, "Tech Tide")));
            assertFalse(AppRun.shows(root, "点击屏幕重试"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aListWithNoRowsShowsTheEmptyTipInsteadOfTheList() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppPrefs.setAgreePrivacyDialog(true);
            Application app = RuntimeEnvironment.getApplication();
            SubscribeListActivity.start(app, "1002", false); // subscribed to nothing
            SubscribeListActivity list = AppRun.next(app, SubscribeListActivity.class);
            View root = list.getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(root, "Nothing here yet")));
            assertFalse(AppRun.shows(root, "点击屏幕重试"));
            assertFalse(AppRun.shows(root, "正在努力加载"));
        } finally {
            server.stop();
        }
    }
}
