package com.kuaishou.athena.h5.kwai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.webview.jsbridge.JsBridge;
import kayak.stubserver.StubServer;

/** The hybrid page loads in KwaiWebviewActivity under the "spaceship" bridge, which shows its toast and closes it. */
@RunWith(AppTestRunner.class)
public class KwaiWebviewActivityTest {
    @Test
    public void hybridPageLoadsAndItsBridgeToastsAndExits() throws Exception {
        StubServer server = AppRun.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            String page = server.baseUrl() + "/share/podcast/p1#bridgeNS";
            KwaiWebviewActivity.openUrl(app, page);
            KwaiWebviewActivity screen = AppRun.next(app, KwaiWebviewActivity.class);
            android.webkit.WebView view = (android.webkit.WebView) screen.webView.getView();
            assertEquals(page, shadowOf(view).getLastLoadedUrl());
            JsBridge bridge = (JsBridge) shadowOf(view).getJavascriptInterface("spaceship");
            bridge.showToast("{\"text\":\"hello from the page\"}");
            AppRun.until(() -> true);
            assertEquals("hello from the page", ShadowToast.getTextOfLatestToast());
            bridge.exitWebView();
            assertTrue(AppRun.until(screen::isFinishing));
        } finally {
            server.stop();
        }
    }
}
