package com.kuaishou.athena.widget.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.main.AppPrefs;
import kayak.stubserver.StubServer;

/** A podcast summary on the subscription tab's suggestions keeps to its row's two lines (android:maxLines), ending in the ellipsis. */
@RunWith(AppTestRunner.class)
public class MultiLineEllipsizeTextViewTest {
    private static final String SUMMARY = "Two engineers walk through the week in technology.";

    @Test
    public void aLongSummaryIsCutToTheRowsMaxLinesWithTheEllipsis() throws Exception {
        Path seed = Files.createTempFile("seed", ".json");
        String json = new String(StubServer.class.getResourceAsStream("/seed.json").readAllBytes(), StandardCharsets.UTF_8);
        Files.writeString(seed, json.replace(SUMMARY, SUMMARY + "\\nChips on Monday\\nCode on Friday"));
        StubServer server = StubServer.withSeedFile(0, seed).start();
        try {
            AppPrefs.setDebugUrlHost(server.baseUrl());
            AppPrefs.setPassportUrl(server.baseUrl());
            AppPrefs.setAgreePrivacyDialog(true);
            AppRun.logIn(server, "13800000002"); // no subscriptions: the tab suggests podcasts
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.iJg).performClick();
            View tab = MainActivity.getFragments(main).get(1).getView();
            assertTrue(AppRun.until(() -> AppRun.shows(tab, SUMMARY)));
            TextView summary = (TextView) AppRun.find(tab, SUMMARY);
            assertEquals(R.id.PRg, summary.getId());
            assertEquals(SUMMARY + "\nChips on Monday...", summary.getText().toString());
            assertEquals(2, summary.getLineCount());
        } finally {
            server.stop();
        }
    }
}
