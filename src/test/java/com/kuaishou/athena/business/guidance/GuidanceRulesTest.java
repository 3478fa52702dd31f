package com.kuaishou.athena.business.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.helper.StringUtils2;
import kayak.stubserver.StubServer;

/** The onboarding steps' rules: giving up chosen interests saves nothing, a failed save keeps the step, leaving the podcast step subscribes to nothing. */
@RunWith(AppTestRunner.class)
public class GuidanceRulesTest {
    private static ChooseInterestActivity interestsWithHistoryPicked() {
        ChooseInterestActivity.start(KwaiApp.theApp);
        ChooseInterestActivity interests = AppRun.next(KwaiApp.theApp, ChooseInterestActivity.class);
        View page = interests.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.shows(page, "History")));
        assertTrue(AppRun.tap(page, "History"));
        return interests;
    }

    private static boolean interestsSaved() {
        return AppRun.await(StringUtils2.transform(KwaiApp.getApiService().systemConfig())).skipNewUserGuide;
    }

    @Test
    public void skippingAfterPickingAsksThenSavesNothing() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppRun.logIn(server, "13800000043");
            ChooseInterestActivity interests = interestsWithHistoryPicked();
            interests.findViewById(R.id.JOg).performClick();
            DialogFragment[] dialog = new DialogFragment[1];
            assertTrue(AppRun.until(() -> (dialog[0] = (DialogFragment) interests.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof DialogFragment).findFirst().orElse(null)) != null));
            TextView giveUp = dialog[0].getDialog().findViewById(R.id.YCg);
            assertEquals("舍弃", giveUp.getText().toString());
            giveUp.performClick();
            assertTrue(AppRun.until(interests::isFinishing));
            assertFalse(interestsSaved());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFailedSaveKeepsTheInterestStepOpen() throws Exception {
        StubServer server = AppRun.server();
        try {
            ChooseInterestActivity interests = interestsWithHistoryPicked(); // nobody signed in: the server refuses the save
            interests.findViewById(R.id.IOg).performClick();
            assertTrue(AppRun.until(() -> ShadowToast.getLatestToast() != null)); // the error is told
            assertFalse(interests.isFinishing());
            assertNull(AppRun.next(interests));
        } finally {
            server.stop();
        }
    }

    @Test
    public void leavingThePodcastStepSubscribesToNothing() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppRun.logIn(server, "13800000044");
            ChoosePodcastActivity.start(KwaiApp.theApp, "History");
            ChoosePodcastActivity podcasts = AppRun.next(KwaiApp.theApp, ChoosePodcastActivity.class);
            assertTrue(AppRun.until(() -> AppRun.shows(podcasts.getWindow().getDecorView(), "Dynasty Notes")));
            assertFalse(podcasts.findViewById(R.id.LOg).isEnabled()); // nothing picked: nothing to send
            podcasts.findViewById(R.id.MOg).performClick();
            assertTrue(podcasts.isFinishing());
            Activity next = AppRun.next(podcasts);
            assertTrue(next instanceof com.kuaishou.athena.MainActivity);
            assertTrue(AppRun.await(StringUtils2.transform(KwaiApp.getApiService().subscribeList("0", 20, KwaiApp.ME.getId()))).getItems().isEmpty());
        } finally {
            server.stop();
        }
    }
}
