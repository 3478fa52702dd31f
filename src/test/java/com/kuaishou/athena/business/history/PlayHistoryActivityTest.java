package com.kuaishou.athena.business.history;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.db.migration.entity.PlayInfoEntity;
import app.helper.StringUtils2;
import com.kuaishou.athena.KwaiApp;
import app.passback.PlayReporter;
import kayak.stubserver.StubServer;

/** The episodes I played show in my listening history and open from it; swiping one away deletes it on the server too. */
@RunWith(AppTestRunner.class)
public class PlayHistoryActivityTest {
    @Test
    public void playedEpisodesShowAndASwipedOneIsDeleted() throws Exception {
        StubServer server = AppRun.server();
        try {
            play("e101");
            play("e102");
            // the reports go up with the app's event log, at its next turn
            assertTrue(AppRun.until(() -> AppRun.await(StringUtils2.unwrap(KwaiApp.getApiService().playList("0", 20))).items.size() == 2));
            Activity history = open();
            View root = history.getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(root, "Why chips got small") && AppRun.shows(root, "AI on your phone")));
            assertTrue(AppRun.tap(root, "AI on your phone"));
            AppRun.next(history, EpisodeDetailActivity.class);

            RecyclerView list = history.findViewById(R.id.kMg);
            View row = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppRun.shows(list.getChildAt(i), "Why chips got small")) row = list.getChildAt(i);
            }
            swipeLeft(list, row);
            assertTrue(AppRun.until(() -> !AppRun.shows(list, "Why chips got small")));
            // the row goes at once, the delete reaches the server on its own request
            assertTrue(AppRun.until(() -> AppRun.await(StringUtils2.unwrap(KwaiApp.getApiService().playList("0", 20))).items.size() == 1));

            history.finish();
            View again = open().findViewById(R.id.kMg);
            assertTrue(AppRun.until(() -> AppRun.shows(again, "AI on your phone")));
            assertFalse(AppRun.shows(again, "Why chips got small"));
        } finally {
            server.stop();
        }
    }

    /** What the player reports when an episode starts playing. */
    private static void play(String episode) {
        PlayInfoEntity info = new PlayInfoEntity();
        info.itemId = episode;
        PlayReporter.getInstance().logEnter(info, false);
        AppRun.until(() -> true);
    }

    private static Activity open() {
        PlayHistoryActivity.start(RuntimeEnvironment.getApplication());
        return AppRun.next(RuntimeEnvironment.getApplication(), PlayHistoryActivity.class);
    }

    private static void swipeLeft(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x -= list.getWidth() / 12f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0));
    }
}
