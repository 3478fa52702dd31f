package com.kuaishou.athena.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;
import com.kuaishou.athena.account.login.newlogin.LoginPhoneActivity;
import com.kuaishou.athena.business.settings.SettingsActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.login.LoginValidator;
import app.main.AppPrefs;
import com.kuaishou.athena.sns.activity.QQSSOActivity;
import kayak.stubserver.StubServer;

/** Log in from my space with phone number and SMS code; log out from the settings. */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void openMySpace() throws Exception {
        server = AppRun.server();
        AppPrefs.setAgreePrivacyDialog(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private MainActivity mySpace() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.hJg).performClick();
        AppRun.until(() -> true);
        return main;
    }

    /** The phone page from the login page, its SMS code requested for this number. */
    private static LoginPhoneActivity phonePageWithCodeSent(LoginActivity login, StubServer server, String number) {
        ViewGroup row = login.findViewById(R.id.FDg);
        row.getChildAt(row.getChildCount() - 1).performClick();
        AppRun.until(() -> true);
        LoginPhoneActivity phone = AppRun.next(login, LoginPhoneActivity.class);
        AppRun.until(() -> true);
        ((TextView) phone.findViewById(R.id.xLg)).setText(number);
        phone.findViewById(R.id.send).performClick();
        assertTrue(AppRun.until(() -> server.lastSmsCode(number) != null));
        return phone;
    }

    @Test
    public void phoneAndSmsCodeLogsIn() {
        LoginActivity login = loginPage();
        LoginPhoneActivity phone = phonePageWithCodeSent(login, server, "13800000001");
        ((TextView) phone.findViewById(R.id.lNg)).setText(server.lastSmsCode("13800000001"));
        assertTrue(phone.findViewById(R.id.next).isEnabled());
        phone.findViewById(R.id.next).performClick();
        assertTrue("logged in", AppRun.until(() -> KwaiApp.ME.isLogin()));
        assertTrue("closed", AppRun.until(() -> phone.isFinishing() && login.isFinishing()));
        assertEquals("1001", KwaiApp.ME.getId());
        assertTrue(AppRun.until(() -> AppRun.shows(main.getWindow().getDecorView(), "Lin Bo")));
        assertFalse(main.findViewById(R.id.mine_login).isShown());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndThePageStays() {
        LoginActivity login = loginPage();
        LoginPhoneActivity phone = phonePageWithCodeSent(login, server, "13800000001");
        String wrong = String.format("%04d", (Integer.parseInt(server.lastSmsCode("13800000001")) + 1) % 10000);
        ((TextView) phone.findViewById(R.id.lNg)).setText(wrong);
        phone.findViewById(R.id.next).performClick();
        assertTrue(AppRun.until(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(KwaiApp.ME.isLogin());
        assertFalse(phone.isFinishing());
    }

    /** Signs in from my space's login entry with the number and its SMS code, as a user would; the main screen stays open. */
    public static void signInFromMySpace(MainActivity main, StubServer server, String number) {
        main.findViewById(R.id.hJg).performClick();
        AppRun.until(() -> true);
        main.findViewById(R.id.mine_login).performClick();
        LoginActivity login = AppRun.next(main, LoginActivity.class);
        AppRun.until(() -> true);
        LoginPhoneActivity phone = phonePageWithCodeSent(login, server, number);
        ((TextView) phone.findViewById(R.id.lNg)).setText(server.lastSmsCode(number));
        phone.findViewById(R.id.next).performClick();
        assertTrue(AppRun.until(() -> KwaiApp.ME.isLogin()));
        String token = KwaiApp.ME.getToken(); // signing in connects the IM, which first renews the session (as AppRun.logIn)
        AppRun.until(() -> !token.equals(KwaiApp.ME.getToken()));
        assertTrue(phone.isFinishing());
    }

    @Test
    public void logOutFromSettings() {
        AppRun.logIn(server, "13800000002");
        mySpace();
        assertTrue(AppRun.until(() -> AppRun.shows(MainActivity.getFragments(main).get(3).getView(), "Wang Fang")));
        main.findViewById(R.id.mine_settings).performClick();
        SettingsActivity settings = AppRun.next(main, SettingsActivity.class);
        AppRun.until(() -> true);
        assertTrue(AppRun.tap(settings.getWindow().getDecorView(), "退出登录"));
        AppRun.until(() -> true);
        assertTrue(AppRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue("logged out", AppRun.until(() -> !KwaiApp.ME.isLogin()));
        assertTrue("closed", AppRun.until(settings::isFinishing));
        assertTrue(AppRun.until(() -> main.findViewById(R.id.mine_login).isShown()));
        // my space shows no one: the previous user's name is gone, the page asks to log in
        assertTrue(AppRun.until(() -> AppRun.shows(MainActivity.getFragments(main).get(3).getView(), "please log in")));
        assertFalse(AppRun.shows(MainActivity.getFragments(main).get(3).getView(), "Wang Fang"));
    }

    private LoginActivity loginPage() {
        mySpace().findViewById(R.id.mine_login).performClick();
        LoginActivity login = AppRun.next(main, LoginActivity.class);
        AppRun.until(() -> true);
        return login;
    }

    @Test
    public void cancelledQqSignInLeavesTheLoginPageUsable() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        LoginActivity login = loginPage();
        ViewGroup row = login.findViewById(R.id.FDg);
        assertEquals(2, row.getChildCount()); // QQ, then the phone
        row.getChildAt(0).performClick();
        AppRun.until(() -> true);
        Intent ssoIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        QQSSOActivity sso = AppRun.next(login, QQSSOActivity.class);
        assertTrue(sso.isFinishing());
        shadowOf(login).receiveResult(ssoIntent, shadowOf(sso).getResultCode(), shadowOf(sso).getResultIntent());
        AppRun.until(() -> true);
        assertFalse(KwaiApp.ME.isLogin());
        assertFalse(login.isFinishing());
        row.getChildAt(1).performClick();
        AppRun.until(() -> true);
        AppRun.next(login, LoginPhoneActivity.class);
    }

    @Test
    public void refusedOneKeySignInFallsBackToThePhonePage() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimOperator("46000");
        LoginActivity login = loginPage();
        ViewGroup row = login.findViewById(R.id.FDg);
        row.getChildAt(row.getChildCount() - 1).performClick();
        AppRun.until(() -> true);
        AppRun.next(login, LoginPhoneActivity.class);
    }

    @Test
    public void countryPickGivesTheChosenCode() {
        LoginActivity login = loginPage();
        String[] code = new String[1];
        LoginValidator.selectCountry(login).subscribe(c -> code[0] = c);
        AppRun.until(() -> true);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SelectCountryActivity countries = AppRun.next(login, SelectCountryActivity.class);
        ((TextView) countries.findViewById(R.id.editor)).setText("香港");
        AppRun.until(() -> true);
        ListView list = countries.letterList.getListView();
        assertTrue(AppRun.shows(list, "中国香港 +852"));
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        assertTrue(countries.isFinishing());
        shadowOf(login).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        AppRun.until(() -> code[0] != null);
        assertEquals("+852", code[0]);
    }
}
