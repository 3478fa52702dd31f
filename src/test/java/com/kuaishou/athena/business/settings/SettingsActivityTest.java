package com.kuaishou.athena.business.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.newlogin.LoginPhoneActivity;
import com.kuaishou.athena.common.webview.WebViewActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.main.AppPrefs;
import spaceship.login.LoginApiProvider;
import kayak.stubserver.StubServer;

/** The settings of my space: account security (bound phone and changing it, cancel account), privacy, about. */
@RunWith(AppTestRunner.class)
public class SettingsActivityTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        server = AppRun.server();
        AppPrefs.setAgreePrivacyDialog(true);
        AppRun.logIn(server, "13800000004");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private SettingsActivity settings() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.hJg).performClick();
        AppRun.until(() -> true);
        main.findViewById(R.id.mine_settings).performClick();
        SettingsActivity settings = AppRun.next(main, SettingsActivity.class);
        AppRun.until(() -> true);
        return settings;
    }

    @Test
    public void accountSecurityShowsTheBoundPhoneAndCancelsTheAccount() {
        SettingsActivity settings = settings();
        assertTrue(AppRun.tap(settings.getWindow().getDecorView(), "账号安全"));
        AccountSettingsActivity account = AppRun.next(settings, AccountSettingsActivity.class);
        View page = account.getWindow().getDecorView();
        assertTrue(AppRun.until(() -> AppRun.shows(page, "13800000004")));

        // the phone entry changes the bound phone with the new number's code
        assertTrue(AppRun.tap(page, "13800000004"));
        AppRun.until(() -> true);
        LoginPhoneActivity phone = AppRun.next(account, LoginPhoneActivity.class);
        AppRun.until(() -> true);
        assertTrue(AppRun.shows(phone.getWindow().getDecorView(), "更换手机号"));
        ((TextView) phone.findViewById(R.id.xLg)).setText("13800000044");
        phone.findViewById(R.id.send).performClick();
        assertTrue(AppRun.until(() -> server.lastSmsCode("13800000044") != null));
        ((TextView) phone.findViewById(R.id.lNg)).setText(server.lastSmsCode("13800000044"));
        phone.findViewById(R.id.next).performClick();
        assertTrue(AppRun.until(phone::isFinishing));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(account); // the user is back on the account page
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(account);
        assertTrue(AppRun.until(() -> AppRun.shows(page, "13800000044")));
        assertEquals("13800000044", AppRun.await(LoginApiProvider.getService().getSnsInfo()).mBody.bindPhone);

        ((View) account.findViewById(R.id.avatar).getParent()).performClick();
        AppRun.until(() -> true);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View confirm = AppRun.find(dialog, "申请注销");
        assertFalse(confirm.isEnabled()); // until the notes are ticked as read
        dialog.findViewById(R.id.HOg).performClick();
        assertTrue(confirm.isEnabled());
        String me = KwaiApp.ME.getId();
        assertTrue(confirm.performClick());
        assertTrue(AppRun.until(() -> !KwaiApp.ME.isLogin() && account.isFinishing()));
        Activity restarted = AppRun.next(account);
        assertTrue(restarted instanceof MainActivity);
        io.reactivex.observers.TestObserver<?> profile = KwaiApp.getApiService().userDetail(me).test();
        assertTrue(AppRun.until(() -> profile.errorCount() > 0));
        profile.assertError(e -> e.getMessage().contains("no such user " + me)); // the server holds the account as cancelled
    }

    @Test
    public void turningOffPersonalizedRecommendationIsKeptOnTheServer() {
        SettingsActivity settings = settings();
        assertTrue(AppRun.tap(settings.getWindow().getDecorView(), "隐私设置"));
        PrivateSettingsActivity privacy = AppRun.next(settings, PrivateSettingsActivity.class);
        AppRun.until(() -> true);
        assertTrue(AppRun.tap(privacy.getWindow().getDecorView(), "接受内容的个性化推荐"));
        AppRun.until(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.YCg).performClick(); // its positive button: 关闭
        assertTrue(AppRun.until(AppPrefs::getDisablePersonalization));
        assertTrue(AppRun.await(KwaiApp.getApiService().systemConfig()).body().disablePersonalization);
    }

    /** Offline, the recent-plays switch can't reach the server: it and its stored setting go back to the value the server keeps. */
    @Test
    public void recentPlaysSwitchGoesBackWhenTheServerCantBeReached() {
        SettingsActivity settings = settings();
        assertTrue(AppRun.tap(settings.getWindow().getDecorView(), "隐私设置"));
        PrivateSettingsActivity privacy = AppRun.next(settings, PrivateSettingsActivity.class);
        AppRun.until(() -> true);
        View row = AppRun.find(privacy.getWindow().getDecorView(), "个人主页展示最近听完记录");
        while (!row.isClickable()) row = (View) row.getParent();
        View recentPlays = row;
        boolean kept = AppPrefs.getEnableRecentPlayList();
        server.stop(); // the device goes offline
        assertTrue(recentPlays.performClick());
        assertTrue(AppRun.until(() -> recentPlays.isSelected() == kept && AppPrefs.getEnableRecentPlayList() == kept));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheUserAgreement() {
        SettingsActivity settings = settings();
        assertTrue(AppRun.tap(settings.getWindow().getDecorView(), "关于我们"));
        AboutSettingsActivity about = AppRun.next(settings, AboutSettingsActivity.class);
        assertTrue(AppRun.until(() -> AppRun.shows(about.getWindow().getDecorView(), "v" + KwaiApp.VERSION)));
        about.findViewById(R.id.yOg).performClick();
        Intent agreement = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("useragreement", agreement.getData().getQueryParameter("cid"));
    }
}
