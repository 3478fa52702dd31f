package com.kuaishou.athena.business.episode;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import kayak.stubserver.StubServer;

/** An episode's detail page shows the episode and its podcast from the server, and its tab the page that tells the episode. */
@RunWith(AppTestRunner.class)
public class EpisodeDetailActivityTest {
    @Test
    public void showsTheEpisodeAndItsPodcast() throws Exception {
        StubServer server = AppRun.server();
        AppRun.settle();
        try {
            Application app = RuntimeEnvironment.getApplication();
            EpisodeDetailActivity.start(app, "e101", null);
            Activity detail = AppRun.next(app, EpisodeDetailActivity.class);
            View root = detail.getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(root, "Tech Tide")));
            assertTrue(AppRun.shows(root, "Why chips got small"));
            assertTrue(AppRun.until(() -> webView(root) != null && shadowOf(webView(root)).getLastLoadedUrl() != null));
            String page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(shadowOf(webView(root)).getLastLoadedUrl())).build(),
                    HttpResponse.BodyHandlers.ofString()).body();
            assertTrue(page, page.contains("How transistors shrank and what comes next."));
        } finally {
            server.stop();
        }
    }

    /** The web view shown under root (the detail tab's page), or null. */
    private static WebView webView(View root) {
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
