package com.kuaishou.athena;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.account.login.LoginActivity;
import com.kuaishou.athena.business.episode.EpisodeDetailActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;
import com.kuaishou.athena.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import kayak.stubserver.StubServer;

/**
 * On a phone of 360 x 740 dp, the program from its launcher by touch: the privacy dialog, the main screen's four tabs
 * and an episode of the home feed. On each screen every shown control and text has a size and lies on the screen (or
 * in a list or page that scrolls to it), and each step is a touch at the middle of what the user sees.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreenWalkTest {
    @Test
    public void everyControlOnTheWayFromTheStartHasASizeOnTheScreenAndTakesATouch() throws Exception {
        StubServer server = AppRun.server();
        try {
            SplashActivity splash = StartTest.launch();
            Dialog dialog = StartTest.privacyDialog(splash);
            check("privacy", dialog.getWindow().getDecorView());
            touch(dialog.findViewById(R.id.YCg));
            AppRun.grantRequestedPermissions(splash);
            assertTrue(AppRun.until(splash::isFinishing));

            Activity next = AppRun.next(splash);
            if (next instanceof LoginActivity) {
                check("login", next.getWindow().getDecorView());
                touch(next.findViewById(R.id.fJg)); // skip signing in
                Activity login = next;
                assertTrue(AppRun.until(login::isFinishing));
                next = AppRun.next(login);
            }
            MainActivity main = (MainActivity) next;
            View screen = main.getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(screen, "The dragon gate")));
            check("home", screen);

            touch(AppRun.find(screen, "The dragon gate"));
            Activity episode = AppRun.next(main, EpisodeDetailActivity.class);
            assertTrue(AppRun.until(() -> AppRun.shows(episode.getWindow().getDecorView(), "The dragon gate")));
            check("episode", episode.getWindow().getDecorView());
            episode.finish();

            int[] tabs = {R.id.iJg, R.id.lJg, R.id.hJg};
            String[] data = {"Tech Tide", "please log in", "please log in"}; // suggested podcasts; the other two ask a signed-out user to log in
            for (int i = 0; i < tabs.length; i++) {
                touch(main.findViewById(tabs[i]));
                int tab = i + 1;
                assertTrue(AppRun.until(() -> main.mViewPager.getCurrentItem() == tab));
                View page = MainActivity.getFragments(main).get(tab).getView();
                String shown = data[i];
                assertTrue(AppRun.until(() -> AppRun.shows(page, shown)));
                check("tab" + tab, screen);
            }
            if (faults.length() > 0) fail(faults.toString());
        } finally {
            server.stop();
        }
    }

    /** A touch at the middle of the view as the screen shows it, through its window (a view over it takes it instead). */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        AppRun.until(() -> true);
    }

    private final StringBuilder faults = new StringBuilder();

    /** Notes each shown control (clickable) or text that is 0 px, or lies off the screen with nothing to scroll or slide it in. */
    private void check(String name, View root) {
        Screens.shot(name);
        StringBuilder found = new StringBuilder();
        check(root, false, found);
        if (found.length() > 0) faults.append('\n').append(name).append(':').append(found);
    }

    private static void check(View view, boolean scrolled, StringBuilder faults) {
        if (view.getVisibility() != View.VISIBLE) return;
        scrolled |= view.getTranslationX() != 0 || view.getTranslationY() != 0; // slid out or in by its code
        if (view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            Rect screen = new Rect(0, 0, view.getResources().getDisplayMetrics().widthPixels, view.getResources().getDisplayMetrics().heightPixels);
            String what = "\n  " + view.getClass().getSimpleName() + " " + Screens.name(view)
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
            if (view.getWidth() <= 0 || view.getHeight() <= 0) faults.append(what).append(" is 0 px");
            else if (!scrolled && !screen.contains(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()))) {
                faults.append(what).append(" lies off the screen at ").append(at[0]).append(',').append(at[1]);
            }
        }
        if (view instanceof ViewGroup) {
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                    || view instanceof RecyclerView || view instanceof AbsListView || view instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(((ViewGroup) view).getChildAt(i), scrolls, faults);
        }
    }

}
