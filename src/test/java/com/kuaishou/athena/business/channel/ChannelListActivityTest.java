package com.kuaishou.athena.business.channel;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import kayak.stubserver.StubServer;

/** The channel list shows the server's channels; a click opens that channel's detail with its episodes. */
@RunWith(AppTestRunner.class)
public class ChannelListActivityTest {
    @Test
    public void channelListOpensAChannelsDetailWithItsEpisodes() throws Exception {
        StubServer server = AppRun.server();
        try {
            ChannelListActivity.start(KwaiApp.theApp);
            ChannelListActivity list = AppRun.next(KwaiApp.theApp, ChannelListActivity.class);
            View grid = list.getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(grid, "Technology") && AppRun.shows(grid, "History")));

            assertTrue(AppRun.tap(grid, "History"));
            ChannelDetailActivity detail = AppRun.next(list, ChannelDetailActivity.class);
            View page = detail.getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(page, "Building the Grand Canal") && AppRun.shows(page, "Dynasty Notes")));
        } finally {
            server.stop();
        }
    }
}
