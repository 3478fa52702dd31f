package com.kuaishou.athena.business.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.podcast.supplement.PodcastSupplementFragment;
import app.podcast.supplement.SearchResultListFragment;

import kayak.stubserver.StubServer;

/** Search: hot words, suggestions while typing, then the results. */
@RunWith(AppTestRunner.class)
public class SearchActivityTest {
    @Test
    public void typingSuggestsAndSearchingShowsTheResults() throws Exception {
        StubServer server = AppRun.server();
        try {
            SearchActivity.start(KwaiApp.theApp);
            SearchActivity search = (SearchActivity) AppRun.next(KwaiApp.theApp);
            View hotWords = search.findViewById(R.id.eJg);
            assertTrue(AppRun.until(() -> hotWords.getVisibility() == View.VISIBLE));
            assertTrue(AppRun.shows(search.findViewById(R.id.hEg), "history"));

            EditText box = search.findViewById(R.id.JDg);
            box.setText("tide");
            assertTrue(AppRun.until(() -> AppRun.shows(search.findViewById(R.id.MMg), "Tech Tide")));

            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            View results = search.findViewById(R.id.PJg);
            assertEquals(View.VISIBLE, results.getVisibility());
            assertTrue(AppRun.until(() -> AppRun.shows(results, "Tech Tide")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSearchWithoutResultsOffersToSuggestTheMissingPodcast() throws Exception {
        StubServer server = AppRun.server();
        try {
            SearchActivity.start(KwaiApp.theApp);
            SearchActivity search = (SearchActivity) AppRun.next(KwaiApp.theApp);
            EditText box = search.findViewById(R.id.JDg);
            box.setText("Quantum Gardening");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            View results = search.findViewById(R.id.PJg);
            assertTrue(AppRun.until(() -> AppRun.shows(results, "No results")));
            assertFalse(search.findViewById(R.id.tabs).isShown());

            assertTrue(AppRun.tap(results, "No results"));
            AppRun.until(() -> true);
            PodcastSupplementFragment panel = search.getSupportFragmentManager().findFragmentByTag("SearchFragment")
                    .getChildFragmentManager().getFragments().stream().map(f -> ((SearchResultListFragment) f).getSupplementPanel())
                    .filter(p -> p != null).findFirst().get();
            View form = panel.getDialog().getWindow().getDecorView();
            assertEquals("Quantum Gardening", ((EditText) form.findViewById(R.id.LDg)).getText().toString());
            form.findViewById(R.id.xRg).performClick();
            assertTrue(AppRun.until(() -> "收到，我们将尽快收录该播客".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aTappedHotWordIsSearchedAndOfferedInTheHistoryNextTime() throws Exception {
        StubServer server = AppRun.server();
        try {
            SearchActivity.start(KwaiApp.theApp);
            SearchActivity search = (SearchActivity) AppRun.next(KwaiApp.theApp);
            assertFalse(search.findViewById(R.id.NJg).isShown());
            assertTrue(AppRun.until(() -> AppRun.tap(search.findViewById(R.id.hEg), "history")));
            assertTrue(AppRun.until(() -> AppRun.shows(search.findViewById(R.id.PJg), "Dynasty Notes")));
            search.finish();

            SearchActivity.start(KwaiApp.theApp);
            SearchActivity again = (SearchActivity) AppRun.next(KwaiApp.theApp);
            assertTrue(AppRun.until(() -> AppRun.shows(again.findViewById(R.id.wEg), "history")));
        } finally {
            server.stop();
        }
    }
}
