package com.kuaishou.athena.business.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.newlogin.ProfileRegisterActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.core.main.event.model.PrivacyAgreedEvent;
import app.helper.StringUtils2;
import app.main.AppPrefs;
import app.util2.ShortcutHelper;
import kayak.stubserver.StubServer;

/** A new user names themself, picks interests, then podcasts of them; the server then holds the subscription. */
@RunWith(AppTestRunner.class)
public class ChooseInterestActivityTest {
    @Test
    public void newUserPicksInterestsThenSubscribesToPodcasts() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppPrefs.setAgreePrivacyDialog(true); // the first start's consent, as the splash's dialog gives it
            EventBus.getDefault().post(new PrivacyAgreedEvent());
            assertTrue(AppRun.until(() -> !AppPrefs.getSkipNewUserGuide())); // the server's switches: new users get the guide
            AppRun.logIn(server, "13800000042");
            ShortcutHelper.startActivity(KwaiApp.theApp, new Intent(KwaiApp.theApp, ProfileRegisterActivity.class), null);
            ProfileRegisterActivity register = AppRun.next(KwaiApp.theApp, ProfileRegisterActivity.class);
            ((EditText) register.findViewById(R.id.edit_text)).setText("Newcomer");
            assertTrue(AppRun.tap(register.getWindow().getDecorView(), "完成"));
            ChooseInterestActivity[] interests = new ChooseInterestActivity[1];
            assertTrue(AppRun.until(() -> (interests[0] = (ChooseInterestActivity) AppRun.next(register)) != null));

            View page = interests[0].getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(page, "History")));
            assertTrue(AppRun.tap(page, "History"));
            assertTrue(AppRun.tap(page, "下一步"));
            ChoosePodcastActivity[] podcasts = new ChoosePodcastActivity[1];
            assertTrue(AppRun.until(() -> (podcasts[0] = (ChoosePodcastActivity) AppRun.next(interests[0])) != null));

            View suggested = podcasts[0].getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(suggested, "Dynasty Notes")));
            assertTrue(AppRun.tap(suggested, "Dynasty Notes"));
            podcasts[0].findViewById(R.id.LOg).performClick();
            assertTrue(AppRun.until(podcasts[0]::isFinishing));
            assertEquals("p3", AppRun.await(StringUtils2.transform(KwaiApp.getApiService().subscribeList("0", 20, KwaiApp.ME.getId()))).getItems().get(0).itemId);
        } finally {
            server.stop();
        }
    }
}
