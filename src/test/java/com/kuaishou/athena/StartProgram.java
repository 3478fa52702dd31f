package com.kuaishou.athena;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kuaishou.athena.account.login.LoginActivity;
import com.kuaishou.athena.business.recommend.widget.PrivacyDialogFragment;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.StringJoiner;

import kayak.stubserver.StubServer;

/**
 * The README's start command: the stand-in server, then the program from its launcher (SplashActivity) through the
 * first start, as a user who agrees to the privacy dialog; the main looper and the server keep running for
 * -Dstart.seconds (60), and each activity shown is printed with its texts. Its name is not one of Surefire's test
 * patterns, so the normal test run leaves it out: run it with -Dtest=StartProgram.
 */
@RunWith(AppTestRunner.class)
public class StartProgram {
    @Test
    public void run() throws Exception {
        StubServer server = AppRun.server();
        try {
            System.out.println("server: " + server.baseUrl());
            Activity shown = Robolectric.buildActivity(SplashActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            print(shown);
            long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 60);
            while (System.currentTimeMillis() < end) {
                AppRun.until(() -> true);
                for (Fragment f : ((androidx.fragment.app.FragmentActivity) shown).getSupportFragmentManager().getFragments()) {
                    Dialog dialog = f instanceof PrivacyDialogFragment ? ((PrivacyDialogFragment) f).getDialog() : null;
                    if (dialog != null && dialog.isShowing()) {
                        System.out.println("privacy dialog: agree");
                        dialog.findViewById(R.id.YCg).performClick();
                        AppRun.grantRequestedPermissions(shown);
                    }
                }
                if (shown instanceof LoginActivity && !shown.isFinishing()) {
                    shown.findViewById(R.id.fJg).performClick(); // skip signing in, as the login screen offers
                }
                Intent started = shadowOf(shown.getApplication()).peekNextStartedActivity();
                if (started != null && started.getComponent() == null) { // a page of another app (a browser, a store)
                    System.out.println("started: " + shadowOf(shown.getApplication()).getNextStartedActivity());
                    continue;
                }
                Activity next = AppRun.next(shown);
                if (next != null) {
                    print(shown = next);
                }
            }
            print(shown);
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        StringJoiner texts = new StringJoiner(" | ");
        texts(activity.getWindow().getDecorView(), texts);
        System.out.println("activity: " + activity.getClass().getName() + "\n  texts: " + texts);
    }

    private static void texts(View view, StringJoiner out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
