package com.kuaishou.athena.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import kayak.stubserver.StubServer;

/** The tab strip of a tabbed page (an episode's detail: summary and comments), inflated from the page's own layout. */
@RunWith(AppTestRunner.class)
public class PagerSlidingTabStripTest {
    @Test
    public void aTappedTabShowsItsPageAndIsTheOnlySelectedOne() throws Exception {
        StubServer server = AppRun.server();
        AppRun.settle();
        try {
            Application app = RuntimeEnvironment.getApplication();
            EpisodeDetailActivity.start(app, "e102", 1, null);
            Activity detail = AppRun.next(app, EpisodeDetailActivity.class);
            PagerSlidingTabStrip tabs = detail.findViewById(R.id.tabs);
            ViewPager pager = detail.findViewById(R.id.wTg);
            assertTrue(AppRun.until(() -> tabs.getTabsContainer().getChildCount() == 2));
            assertEquals(1, pager.getCurrentItem()); // opened on the comment tab

            tabs.getTabView(0).performClick();
            AppRun.until(() -> pager.getCurrentItem() == 0);
            assertEquals(0, pager.getCurrentItem());
            assertTrue(tabs.getTabView(0).isSelected());
            assertFalse(tabs.getTabView(1).isSelected());

            tabs.getTabView(1).performClick();
            AppRun.until(() -> pager.getCurrentItem() == 1);
            assertEquals(1, pager.getCurrentItem());
            assertTrue(tabs.getTabView(1).isSelected());
            assertFalse(tabs.getTabView(0).isSelected());
        } finally {
            server.stop();
        }
    }
}
