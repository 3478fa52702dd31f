package com.kuaishou.athena.business.user;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.mine.FollowFansActivity;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.main.AppPrefs;
import kayak.stubserver.StubServer;

/** A user's profile; follow, then the user's fans list shows me; unfollow. */
@RunWith(AppTestRunner.class)
public class UserDetailActivityTest {
    @Test
    public void followShowsMeAmongTheFansThenUnfollow() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppPrefs.setAgreePrivacyDialog(true);
            AppRun.logIn(server, "13800000002");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            UserDetailActivity.start(main, "1003", null);
            UserDetailActivity detail = AppRun.next(main, UserDetailActivity.class);
            View root = detail.getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(root, "Chen Jie")));
            TextView fans = detail.findViewById(R.id.mSg);
            String before = fans.getText().toString();
            assertTrue(detail.findViewById(R.id.gSg).isShown());
            detail.findViewById(R.id.gSg).performClick();
            assertTrue("followed", AppRun.until(() -> detail.findViewById(R.id.iSg).isShown()));
            assertTrue(AppRun.until(() -> fans.getText().toString().equals(String.valueOf(Integer.parseInt(before) + 1))));

            detail.findViewById(R.id.WJg).performClick();
            FollowFansActivity list = AppRun.next(detail, FollowFansActivity.class);
            assertTrue(AppRun.until(() -> AppRun.shows(list.getWindow().getDecorView(), "Wang Fang")));

            detail.findViewById(R.id.iSg).performClick();
            assertTrue("unfollowed", AppRun.until(() -> detail.findViewById(R.id.gSg).isShown()));
            assertTrue(AppRun.until(() -> fans.getText().toString().equals(before)));
        } finally {
            server.stop();
        }
    }
}
