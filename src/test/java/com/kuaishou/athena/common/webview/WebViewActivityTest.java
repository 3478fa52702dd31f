package com.kuaishou.athena.common.webview;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebView;

import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.feed.jsbridge.JsBridge;
import app.router.DeepLinkRouter;
import kayak.stubserver.StubServer;

/** A campaign link opens its page in WebViewActivity, and the page's JS bridge answers it. */
@RunWith(AppTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void webLinkLoadsThePageAndTheBridgeAnswersIt() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppRun.logIn(server, "13800000001");
            Application app = RuntimeEnvironment.getApplication();
            String page = server.baseUrl() + "/share/episode/e101";
            DeepLinkRouter.handleDeepLink(Uri.parse("kayak://web?url=" + Uri.encode(page)));
            WebViewActivity screen = AppRun.next(app, WebViewActivity.class);
            WebView view = (WebView) screen.mWebView.getView();
            assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(page));
            JsBridge.JsApi api = (JsBridge.JsApi) shadowOf(view).getJavascriptInterface("kayak");

            api.getAuthorizationCredential("{\"callback\":\"onUser\"}"); // the page asks who is signed in
            AppRun.until(() -> true);
            String answer = shadowOf(view).getLastEvaluatedJavascript();
            assertTrue(answer, answer.contains("jsBridgeRouter['onUser']") && answer.contains("1001"));

            String next = server.baseUrl() + "/share/podcast/p1";
            api.openURLInNewWebView("{\"url\":\"" + next + "\"}");
            AppRun.until(() -> true);
            assertTrue(AppRun.next(screen, WebViewActivity.class).getIntent().getData().toString().startsWith(next));

            api.close("{}");
            assertTrue(AppRun.until(screen::isFinishing));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPageOfAnotherHostCannotOpenPagesThroughTheBridge() throws Exception {
        StubServer server = AppRun.server();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DeepLinkRouter.handleDeepLink(Uri.parse("kayak://web?url=" + Uri.encode("http://pages.elsewhere.test/offer")));
            WebViewActivity screen = AppRun.next(app, WebViewActivity.class);
            JsBridge.JsApi api = (JsBridge.JsApi) shadowOf((WebView) screen.mWebView.getView()).getJavascriptInterface("kayak");
            api.openURLInNewWebView("{\"url\":\"" + server.baseUrl() + "/share/podcast/p1\"}");
            AppRun.until(() -> true);
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }
}
