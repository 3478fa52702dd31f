package app.channel.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.business.column.ColumnDetailActivity;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.business.playgroup.PlayGroupDetailActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.util2.ShortcutHelper;
import kayak.stubserver.StubServer;

/** The home tab shows the stories feed and its channels, the podcasts tab its own; an episode row, a play group card and a channel card open their pages. */
@RunWith(AppTestRunner.class)
public class HomeFragmentTest {
    @Test
    public void homeFeedShowsStoriesAndPodcastsAndOpensAChannel() throws Exception {
        StubServer server = AppRun.server();
        try {
            ShortcutHelper.startActivity(KwaiApp.theApp, new Intent(KwaiApp.theApp, MainActivity.class), null);
            MainActivity main = AppRun.next(KwaiApp.theApp, MainActivity.class);
            HomeFragment home = (HomeFragment) MainActivity.getFragments(main).get(0);
            View stories = home.getCurrentFragment().getView();
            assertTrue(AppRun.until(() -> AppRun.shows(stories, "Legends") && AppRun.shows(stories, "Moon Tales")));
            assertTrue(AppRun.shows(stories, "1 minute") && !AppRun.shows(stories, " ago")); // an episode's duration reads as one
            assertTrue(AppRun.tap(stories, "The dragon gate"));
            AppRun.next(main, EpisodeDetailActivity.class);

            assertTrue(AppRun.tap(home.getView(), "播客"));
            AppRun.until(() -> true);
            ChannelListFragment podcastTab = (ChannelListFragment) home.getCurrentFragment();
            View podcasts = podcastTab.getView();
            assertTrue(AppRun.until(() -> AppRun.shows(podcasts, "Technology") && !podcastTab.getDataSource().isEmpty()));
            assertTrue(AppRun.shows(ChannelListFragment.getChannelRecyclerView(podcastTab), "History")); // the strip shows several channels
            RecyclerView feed = podcastTab.getRecyclerView();
            int firstPage = feed.getAdapter().getItemCount();
            feed.scrollBy(0, 100_000); // the next page comes as the end of the list shows
            assertTrue(AppRun.until(() -> feed.getAdapter().getItemCount() > firstPage));
            feed.scrollBy(0, -100_000);
            // a group of the three play groups card, as the list is scrolled down to it
            assertTrue(AppRun.until(() -> {
                feed.scrollBy(0, 200);
                return AppRun.tap(podcasts, "A walk through history");
            }));
            AppRun.next(main, PlayGroupDetailActivity.class);
            feed.scrollBy(0, -100_000);
            assertTrue(AppRun.tap(podcasts, "Technology"));
            View channel = AppRun.next(main, ColumnDetailActivity.class).getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(channel, "Tech Tide")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theHomeReopensOnTheLastChosenTab() throws Exception {
        StubServer server = AppRun.server();
        try {
            ShortcutHelper.startActivity(KwaiApp.theApp, new Intent(KwaiApp.theApp, MainActivity.class), null);
            MainActivity first = AppRun.next(KwaiApp.theApp, MainActivity.class);
            HomeFragment home = (HomeFragment) MainActivity.getFragments(first).get(0);
            assertTrue(AppRun.tap(home.getView(), "播客"));
            AppRun.until(() -> true);

            ShortcutHelper.startActivity(KwaiApp.theApp, new Intent(KwaiApp.theApp, MainActivity.class), null);
            MainActivity again = AppRun.next(KwaiApp.theApp, MainActivity.class);
            AppRun.until(() -> true);
            assertEquals(1, ((HomeFragment) MainActivity.getFragments(again).get(0)).getCurrentItem());
        } finally {
            server.stop();
        }
    }
}
