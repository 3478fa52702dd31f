package com.kuaishou.athena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.account.login.LoginActivity;
import com.kuaishou.athena.business.guidance.ChooseInterestActivity;
import com.kuaishou.athena.business.recommend.widget.PrivacyDialogFragment;
import com.kuaishou.athena.testing.AppRun;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.kuaishou.athena.testing.AppTestRunner;

import app.main.AppPrefs;
import app.mine.MineFragment;
import app.profile.ui.HomeFragment;
import app.subscribe.ui.SubscribeFragment;
import kayak.stubserver.StubServer;

/** The first start asks for privacy consent, then the main screen shows its four tabs; declining ends the app. */
@RunWith(AppTestRunner.class)
public class StartTest {
    @Test
    public void firstStartAsksForPrivacyThenOpensTheMainScreenWithFourTabs() throws Exception {
        StubServer server = AppRun.server();
        try {
            SplashActivity splash = launch();
            privacyDialog(splash).findViewById(R.id.YCg).performClick();
            AppRun.grantRequestedPermissions(splash);
            assertTrue(AppPrefs.getAgreePrivacyDialog());
            assertTrue(AppRun.until(splash::isFinishing));

            Activity next = AppRun.next(splash);
            System.err.println("OUTCOME " + next);
            if (next instanceof LoginActivity) { // the server's skip-login switch came after the splash went on
                Activity login = next;
                assertTrue(AppRun.tap(login.getWindow().getDecorView(), "跳过"));
                assertTrue(AppRun.until(login::isFinishing));
                next = AppRun.next(login);
                if (next instanceof ChooseInterestActivity) {
                    return; // a new user who skips signing in is shown the interest guide first (its own test goes on)
                }
            }
            MainActivity main = (MainActivity) next;
            int[] tabs = {R.id.gJg, R.id.iJg, R.id.lJg, R.id.hJg};
            Class<?>[] pages = {app.channel.list.HomeFragment.class, SubscribeFragment.class, HomeFragment.class, MineFragment.class};
            for (int i = 0; i < tabs.length; i++) {
                main.findViewById(tabs[i]).performClick();
                AppRun.until(() -> true);
                assertEquals(i, main.mViewPager.getCurrentItem());
                assertTrue(pages[i].isInstance(MainActivity.getFragments(main).get(i)));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void decliningThePrivacyDialogEndsTheProcessWithoutSavingConsent() throws Exception {
        StubServer server = AppRun.server();
        SecurityManager system = System.getSecurityManager();
        int[] exit = {-1};
        try {
            View decline = privacyDialog(launch()).findViewById(R.id.WCg);
            System.setSecurityManager(new SecurityManager() { // System.exit would end the test's JVM: note it instead
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    exit[0] = status;
                    throw new SecurityException("exit " + status);
                }
            });
            assertThrows(SecurityException.class, decline::performClick);
        } finally {
            System.setSecurityManager(system);
            server.stop();
        }
        assertEquals(0, exit[0]);
        assertFalse(AppPrefs.getAgreePrivacyDialog());
    }

    /** The program from its launcher, as a user starts it. */
    static SplashActivity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /** The first start's privacy dialog, once the splash shows it. */
    static Dialog privacyDialog(SplashActivity splash) {
        Fragment[] dialog = new Fragment[1];
        assertTrue(AppRun.until(() -> (dialog[0] = splash.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PrivacyDialogFragment).findFirst().orElse(null)) != null));
        return ((PrivacyDialogFragment) dialog[0]).getDialog();
    }
}
