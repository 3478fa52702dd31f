package com.kuaishou.athena.business.column;

import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.playgroup.PlayGroupDetailActivity;
import com.kuaishou.athena.business.playgroup.PlayGroupListActivity;
import com.kuaishou.athena.business.tag.ui.TagActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.router.DeepLinkRouter;
import kayak.stubserver.StubServer;

/** A column shows its podcasts and opens its episodes, the play group list opens a group's episodes, a tag link shows the tagged episodes. */
@RunWith(AppTestRunner.class)
public class ColumnDetailActivityTest {
    @Test
    public void columnsPlayGroupsAndTagsShowTheirContent() throws Exception {
        StubServer server = AppRun.server();
        try {
            ColumnDetailActivity.Companion.start(KwaiApp.theApp, "c1", null, "Start here", ColumnDetailActivity.TYPE_COLUMN);
            ColumnDetailActivity columnPage = AppRun.next(KwaiApp.theApp, ColumnDetailActivity.class);
            View column = columnPage.getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(column, "Start here") && AppRun.shows(column, "Tech Tide")));
            assertTrue(AppRun.tap(column, "节目"));
            assertTrue(AppRun.until(() -> AppRun.tap(column, "AI on your phone")));
            AppRun.next(columnPage, EpisodeDetailActivity.class);

            PlayGroupListActivity.start(KwaiApp.theApp);
            PlayGroupListActivity groups = AppRun.next(KwaiApp.theApp, PlayGroupListActivity.class);
            assertTrue(AppRun.until(() -> AppRun.shows(groups.getWindow().getDecorView(), "A walk through history")));
            assertTrue(AppRun.tap(groups.getWindow().getDecorView(), "A walk through history"));
            View group = AppRun.next(groups, PlayGroupDetailActivity.class).getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(group, "The quiet history of Wi-Fi")));

            DeepLinkRouter.handleDeepLink(Uri.parse("kayak://tag?tag=history"));
            View tag = AppRun.next(KwaiApp.theApp, TagActivity.class).getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(tag, "#history") && AppRun.shows(tag, "Merchants of the Silk Road")));
        } finally {
            server.stop();
        }
    }
}
