package com.kuaishou.athena.business.subscribe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.LoginActivityTest;
import com.kuaishou.athena.business.user.UserDetailActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.main.AppPrefs;
import app.subscribe.ui.SubscribeFragment;
import kayak.stubserver.StubServer;

/** The subscription tab shows the new episodes of my podcasts; my profile opens the list of my subscriptions. */
@RunWith(AppTestRunner.class)
public class SubscribeListActivityTest {
    @Test
    public void subscriptionTabShowsEpisodesOfMyPodcastsAndTheListShowsThePodcasts() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppPrefs.setAgreePrivacyDialog(true);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.iJg).performClick();
            View tab = MainActivity.getFragments(main).get(1).getView();
            assertTrue(AppRun.until(() -> AppRun.shows(tab, "Open Source Hour"))); // signed out: suggested podcasts
            LoginActivityTest.signInFromMySpace(main, server, "13800000004"); // the tab follows the sign-in
            main.findViewById(R.id.iJg).performClick();
            assertTrue(AppRun.until(() -> AppRun.shows(tab, "The quiet history of Wi-Fi")));
            assertFalse(AppRun.shows(tab, "Open Source Hour"));

            UserDetailActivity.start(main, "1004", null);
            UserDetailActivity detail = AppRun.next(main, UserDetailActivity.class);
            assertTrue(AppRun.until(() -> AppRun.shows(detail.getWindow().getDecorView(), "Zhao Min"))); // the loaded profile binds ZJg
            detail.findViewById(R.id.ZJg).performClick();
            SubscribeListActivity list = AppRun.next(detail, SubscribeListActivity.class);
            View root = list.getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(root, "Tech Tide")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutSubscriptionsTheTabSuggestsPodcastsAndTheOneSubscribedIsInMyList() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppPrefs.setAgreePrivacyDialog(true);
            AppRun.logIn(server, "13800000002");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.iJg).performClick();
            SubscribeFragment tab = (SubscribeFragment) MainActivity.getFragments(main).get(1);
            assertTrue(AppRun.until(() -> AppRun.shows(tab.getView(), "Tech Tide")));

            assertTrue(AppRun.tap(tab.getView(), "Subscribe"));
            // the list's last row (under the suggestions) counts them
            assertTrue(AppRun.until(() -> tab.subscribedCountText.getText().toString().startsWith("已订阅 1 个播客")));

            // the subscription made here is in my subscriptions list, another screen's
            UserDetailActivity.start(main, "1002", null);
            UserDetailActivity detail = AppRun.next(main, UserDetailActivity.class);
            assertTrue(AppRun.until(() -> AppRun.shows(detail.getWindow().getDecorView(), "Wang Fang")));
            detail.findViewById(R.id.ZJg).performClick();
            View list = AppRun.next(detail, SubscribeListActivity.class).getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(list, "Tech Tide")));
        } finally {
            server.stop();
        }
    }
}
