package app.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.athena.retrofit.model.KwaiException;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import app.channel.request.ChannelDetailPodcastPageList;
import app.datasource.api.Refreshable;
import app.main.AppPrefs;
import kayak.stubserver.StubServer;

/**
 * The paging rules the lists rest on, through a channel's podcast list (ChannelDetailPodcastPageList, 20 a page):
 * the first page, the next one from the server's cursor, no request after the last page, a refresh from the first
 * page again, and a failed load handed to the observers.
 */
@RunWith(AppTestRunner.class)
public class PagedDataSourceTest {
    private final List<String> events = new ArrayList<>();
    private final Refreshable observer = new Refreshable() {
        @Override
        public void onDataLoaded(boolean isInitial, boolean hasMore) {
            events.add("loaded initial=" + isInitial + " more=" + hasMore);
        }

        @Override
        public void onLoadError(boolean isInitial, Throwable error) {
            events.add("error initial=" + isInitial + " " + (error instanceof KwaiException ? ((KwaiException) error).getErrorCode() : error));
        }
    };

    @Test
    public void pagesFollowTheCursorUntilTheLastPageAndARefreshStartsOver() throws Exception {
        StubServer server = serverWithTechnologyPodcasts(21);
        try {
            ChannelDetailPodcastPageList list = new ChannelDetailPodcastPageList("Technology");
            list.addObserver(observer);
            list.load();
            assertTrue(AppRun.until(() -> events.size() == 1));
            assertEquals(20, list.getCount());
            list.load();
            assertTrue(AppRun.until(() -> events.size() == 2));
            assertEquals(List.of("loaded initial=true more=true", "loaded initial=false more=false"), events);
            assertEquals(23, list.getCount());
            assertEquals("t21", list.getItems().get(22).itemId); // the seed's 2, then these 21

            list.load(); // after the last page nothing more is asked for
            assertFalse(list.requesting);
            AppRun.settle();
            assertEquals(2, events.size());

            list.refresh(); // a pull to refresh starts again from the first page, in place of what was held
            assertTrue(AppRun.until(() -> events.size() == 3));
            assertEquals("loaded initial=true more=true", events.get(2));
            assertEquals(20, list.getCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFailedLoadReachesTheObserversAndLetsTheListLoadAgain() throws Exception {
        StubServer server = AppRun.server();
        try {
            ChannelDetailPodcastPageList list = new ChannelDetailPodcastPageList("No such channel");
            list.addObserver(observer);
            list.load();
            assertTrue(AppRun.until(() -> !events.isEmpty()));
            assertEquals(List.of("error initial=true 404"), events);
            assertTrue(list.isEmpty());
            assertFalse(list.requesting);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aLoadCutOffWhenTheLastObserverLeavesCanBeStartedAgain() throws Exception {
        StubServer server = serverWithTechnologyPodcasts(21);
        try {
            ChannelDetailPodcastPageList list = new ChannelDetailPodcastPageList("Technology");
            list.addObserver(observer);
            list.load();
            list.removeObserver(observer); // the list's view goes while its first page is on the way
            list.addObserver(observer); // and a new view takes the list up again
            list.load();
            assertTrue(AppRun.until(() -> !events.isEmpty()));
            assertEquals(List.of("loaded initial=true more=true"), events);
            assertEquals(20, list.getCount());
        } finally {
            server.stop();
        }
    }

    /** The bundled seed with this many more podcasts in the Technology channel (t1, t2, ...), the app pointed at it. */
    private static StubServer serverWithTechnologyPodcasts(int added) throws Exception {
        JsonObject seed;
        try (InputStreamReader in = new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        JsonArray podcasts = seed.getAsJsonArray("podcasts");
        for (int i = 1; i <= added; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("itemId", "t" + i);
            p.addProperty("title", "Podcast " + i);
            p.addProperty("channel", "Technology");
            p.add("hosts", new JsonArray());
            podcasts.add(p);
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        StubServer server = StubServer.withSeedFile(0, file).start();
        AppPrefs.setDebugUrlHost(server.baseUrl());
        return server;
    }
}
