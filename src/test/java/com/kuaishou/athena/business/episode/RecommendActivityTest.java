package com.kuaishou.athena.business.episode;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.LoginActivityTest;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.main.AppPrefs;
import kayak.stubserver.StubServer;

/** I recommend an episode with a few words to my followers; the recommendation feed (main tab 2) then shows it. */
@RunWith(AppTestRunner.class)
public class RecommendActivityTest {
    @Test
    public void recommendingAnEpisodePutsItInTheRecommendationFeed() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppPrefs.setAgreePrivacyDialog(true);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.lJg).performClick();
            View feed = MainActivity.getFragments(main).get(2).getView();
            assertTrue(AppRun.until(() -> AppRun.shows(feed, "please log in")));
            LoginActivityTest.signInFromMySpace(main, server, "13800000004"); // the feed follows the sign-in
            main.findViewById(R.id.lJg).performClick();
            assertTrue(AppRun.until(() -> AppRun.shows(feed, "Great listening for history fans")));
            assertTrue(AppRun.shows(feed, "Merchants of the Silk Road")); // its episodes' rows have their texts

            Application app = RuntimeEnvironment.getApplication();
            RecommendActivity.start(app, "e101", "Why chips got small", "Tech Tide", server.baseUrl() + "/img/p1.png", "pb");
            RecommendActivity recommend = AppRun.next(app, RecommendActivity.class);
            // the picker binds its list, text box and publish button once its stored recommendations are read (a background thread)
            assertTrue(AppRun.until(() -> AppRun.shows(recommend.findViewById(R.id.LMg), "Why chips got small")));
            assertTrue(recommend.findViewById(R.id.IDg).isShown());
            ((EditText) recommend.findViewById(R.id.IDg)).setText("Best talk on transistors");
            recommend.findViewById(R.id.FPg).performClick();
            assertTrue(AppRun.until(recommend::isFinishing));

            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            again.findViewById(R.id.lJg).performClick();
            assertTrue(AppRun.until(() -> AppRun.shows(MainActivity.getFragments(again).get(2).getView(), "Best talk on transistors")));
        } finally {
            server.stop();
        }
    }
}
