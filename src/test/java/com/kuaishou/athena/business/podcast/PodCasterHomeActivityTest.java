package com.kuaishou.athena.business.podcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.helper.StringUtils2;
import kayak.stubserver.StubServer;

/** A podcast's home page shows the podcast; its button subscribes and unsubscribes. */
@RunWith(AppTestRunner.class)
public class PodCasterHomeActivityTest {
    @Test
    public void subscribeButtonSubscribesThenUnsubscribes() throws Exception {
        StubServer server = AppRun.server();
        AppRun.settle();
        try {
            AppRun.logIn(server, "13800000004");
            PodCasterHomeActivity home = Robolectric.buildActivity(PodCasterHomeActivity.class,
                    PodCasterHomeActivity.createIntent(RuntimeEnvironment.getApplication(), "p3")).setup().get();
            TextView title = home.findViewById(R.id.eSg);
            TextView button = home.findViewById(R.id.zNg);
            assertTrue(AppRun.until(() -> "Dynasty Notes".contentEquals(title.getText())));
            assertEquals("订阅", button.getText().toString());

            button.performClick();
            assertTrue(AppRun.until(() -> "已订阅".contentEquals(button.getText())));
            assertTrue(subscribed("p3"));

            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a user's second click comes later than the click throttle
            button.performClick();
            assertTrue(AppRun.until(() -> "订阅".contentEquals(button.getText())));
            assertEquals(false, subscribed("p3"));
        } finally {
            server.stop();
        }
    }

    /** Scrolled up, the page's header collapses into the toolbar; the expanded header's share button goes with it. */
    @Test
    public void collapsedHeaderHidesTheExpandedShareButton() throws Exception {
        StubServer server = AppRun.server();
        AppRun.settle();
        try {
            PodCasterHomeActivity home = Robolectric.buildActivity(PodCasterHomeActivity.class,
                    PodCasterHomeActivity.createIntent(RuntimeEnvironment.getApplication(), "p3")).setup().get();
            TextView title = home.findViewById(R.id.eSg);
            View share = home.findViewById(R.id.MKg);
            assertTrue(AppRun.until(() -> "Dynasty Notes".contentEquals(title.getText())));
            assertEquals(View.VISIBLE, share.getVisibility());

            ((AppBarLayout) home.findViewById(R.id.GBg)).setExpanded(false, false); // the list scrolled up
            TextView collapsedTitle = home.findViewById(R.id._Pg);
            assertTrue(AppRun.until(() -> collapsedTitle.getAlpha() == 1f)); // the toolbar's title shows: fully collapsed
            assertEquals(View.GONE, share.getVisibility());
        } finally {
            server.stop();
        }
    }

    private static boolean subscribed(String podcastId) {
        return AppRun.await(StringUtils2.unwrap(KwaiApp.getApiService().podcastDetail(podcastId))).subscribe;
    }
}
