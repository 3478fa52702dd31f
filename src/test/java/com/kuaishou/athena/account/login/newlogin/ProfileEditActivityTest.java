package com.kuaishou.athena.account.login.newlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.main.AppPrefs;
import kayak.stubserver.StubServer;

/** My space shows my profile; edit profile changes my nickname, and my space shows the new one. */
@RunWith(AppTestRunner.class)
public class ProfileEditActivityTest {
    @Test
    public void editNicknameFromMySpace() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppPrefs.setAgreePrivacyDialog(true);
            AppRun.logIn(server, "13800000003");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.hJg).performClick();
            View mine = main.getWindow().getDecorView();
            assertTrue(AppRun.until(() -> AppRun.shows(mine, "Chen Jie")));

            main.findViewById(R.id.mine_edit_profile).performClick();
            ProfileEditActivity edit = AppRun.next(main, ProfileEditActivity.class);
            View page = edit.getWindow().getDecorView();
            TextView name = edit.findViewById(R.id.CKg);
            assertTrue(AppRun.until(() -> name.getText().toString().equals("Chen Jie")));
            edit.findViewById(R.id.BKg).performClick();
            AppRun.until(() -> true);
            ((TextView) edit.findViewById(R.id.edit_text)).setText(" Chen Jay ");
            edit.findViewById(R.id.tMg).performClick();
            AppRun.until(() -> true);
            assertEquals("Chen Jay", name.getText().toString());
            // the intro's editor, opened after the nickname's, holds the whole intro
            edit.findViewById(R.id.ANg).performClick();
            AppRun.until(() -> true);
            assertEquals("History buff and morning runner.", ((TextView) edit.findViewById(R.id.edit_text)).getText().toString());
            Thread.sleep(900); // the title bar takes one tap in 800 ms
            edit.findViewById(R.id.tMg).performClick();
            AppRun.until(() -> true);
            Thread.sleep(900);
            edit.findViewById(R.id.tMg).performClick();
            AppRun.until(() -> true);
            assertTrue(AppRun.until(edit::isFinishing));
            TextView myName = main.findViewById(R.id.sSg);
            assertTrue(AppRun.until(() -> myName.getText().toString().equals("Chen Jay")));
            assertEquals("History buff and morning runner.", ((TextView) main.findViewById(R.id.vSg)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
