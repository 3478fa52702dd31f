package com.kuaishou.athena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.account.login.LoginActivity;
import com.kuaishou.athena.business.recommend.widget.PrivacyDialogFragment;
import com.kuaishou.athena.testing.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.kuaishou.athena.testing.AppTestRunner;

import app.channel.list.ChannelListFragment;
import app.main.AppPrefs;
import app.mine.MineFragment;
import app.profile.ui.HomeFragment;
import app.subscribe.ui.SubscribeFragment;
import kayak.stubserver.StubServer;

/** Job 1: the first start asks for privacy consent, then the main screen shows its four tabs. */
@RunWith(AppTestRunner.class)
public class StartTest {
    @Test
    public void firstStartAsksForPrivacyThenOpensTheMainScreenWithFourTabs() throws Exception {
        StubServer server = AppRun.server();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            Fragment[] dialog = new Fragment[1];
            assertTrue(AppRun.until(() -> (dialog[0] = splash.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof PrivacyDialogFragment).findFirst().orElse(null)) != null));

            ((PrivacyDialogFragment) dialog[0]).getDialog().findViewById(R.id.YCg).performClick();
            AppRun.grantRequestedPermissions(splash);
            assertTrue(AppPrefs.getAgreePrivacyDialog());
            assertTrue(AppRun.until(splash::isFinishing));

            Activity next = AppRun.next(splash);
            System.err.println("OUTCOME " + next);
            if (next instanceof LoginActivity) { // the server's skip-login switch came after the splash went on
                Activity login = next;
                login.findViewById(R.id.fJg).performClick();
                assertTrue(AppRun.until(login::isFinishing));
                next = AppRun.next(login);
            }
            MainActivity main = (MainActivity) next;
            int[] tabs = {R.id.gJg, R.id.iJg, R.id.lJg, R.id.hJg};
            Class<?>[] pages = {ChannelListFragment.class, SubscribeFragment.class, HomeFragment.class, MineFragment.class};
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
}
