package com.kuaishou.athena.business.episode;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import kayak.stubserver.StubServer;

/** Job 9: an episode's detail page shows the episode and its podcast from the server. */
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
        } finally {
            server.stop();
        }
    }
}
