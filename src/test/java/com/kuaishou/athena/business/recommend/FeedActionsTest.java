package com.kuaishou.athena.business.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.common.webview.WebViewActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.channel.list.HomeFragment;
import app.main.AppPrefs;
import kayak.stubserver.StubServer;

/** Like a recommendation (main tab 2); mark a home-feed episode as not of interest; report an episode from its menu. */
@RunWith(AppTestRunner.class)
public class FeedActionsTest {
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = AppRun.server();
        AppPrefs.setAgreePrivacyDialog(true);
        AppRun.logIn(server, "13800000004"); // Zhao Min follows Lin Bo, who recommends history episodes (s1)
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void likingARecommendationCountsIt() {
        View feed = recommendations();
        TextView likes = feed.findViewById(R.id.GSg);
        feed.findViewById(R.id.AHg).performClick();
        assertTrue(AppRun.until(() -> "1".contentEquals(likes.getText())));

        View again = recommendations(); // as the server now counts it
        assertTrue(AppRun.until(() -> "1".contentEquals(((TextView) again.findViewById(R.id.GSg)).getText())));
    }

    @Test
    public void anEpisodeMarkedNotOfInterestLeavesTheHomeFeed() {
        View stories = stories();
        View card = AppRun.find(stories, "The dragon gate");
        while (card.findViewById(R.id.CQg) == null) card = (View) card.getParent();
        card.findViewById(R.id.root).performLongClick();
        card.findViewById(R.id.CQg).performClick(); // "not this episode"
        assertTrue(AppRun.until(() -> !AppRun.shows(stories, "The dragon gate")));

        assertFalse(AppRun.shows(stories(), "The dragon gate"));
    }

    @Test
    public void reportingAnEpisodeOpensItsReportPage() {
        assertTrue(AppRun.until(() -> app.webview.pool.HomeWebViewPool.getInstance().idlePool != null)); // the page's web view pool fills at start
        EpisodeDetailActivity.start(KwaiApp.theApp, "e101", null);
        EpisodeDetailActivity detail = AppRun.next(KwaiApp.theApp, EpisodeDetailActivity.class);
        assertTrue(AppRun.until(() -> AppRun.shows(detail.getWindow().getDecorView(), "Why chips got small")));
        detail.findViewById(R.id.nHg).performClick(); // the share menu
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && AppRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报")));
        Uri page = AppRun.next(detail, WebViewActivity.class).getIntent().getData();
        assertTrue(page.getPath(), page.getPath().endsWith("/report/index.html"));
        assertEquals("item", page.getQueryParameter("type"));
        assertEquals("e101", page.getQueryParameter("itemId"));
    }

    private static View stories() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View stories = ((HomeFragment) MainActivity.getFragments(main).get(0)).getCurrentFragment().getView();
        assertTrue(AppRun.until(() -> AppRun.shows(stories, "The cat who counted stars")));
        return stories;
    }

    private static View recommendations() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lJg).performClick();
        View feed = MainActivity.getFragments(main).get(2).getView();
        assertTrue(AppRun.until(() -> AppRun.shows(feed, "Great listening for history fans")));
        RecyclerView list = list(feed);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the recommendation's action bar is below its episodes
        assertTrue(AppRun.until(() -> feed.findViewById(R.id.AHg) != null));
        return feed;
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
