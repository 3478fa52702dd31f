package com.kuaishou.athena.business.import_result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kayak.stubserver.StubServer;

/** An OPML file opened with the app subscribes the podcasts the server knows and lists them. */
@RunWith(AppTestRunner.class)
public class ImportResultActivityTest {
    @Test
    public void opmlFileOpenedWithTheAppImportsTheKnownPodcasts() throws Exception {
        StubServer server = AppRun.server();
        try {
            View root = openOpml(server, "<outline text=\"Tech Tide\" type=\"rss\"/><outline text=\"A show nobody has\" type=\"rss\"/>");
            assertTrue(AppRun.until(() -> AppRun.shows(root, "Tech Tide")));
            assertTrue(AppRun.shows(root, "成功导入了1个播客"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void opmlWithNoPodcastTheServerKnowsSaysNothingWasFound() throws Exception {
        StubServer server = AppRun.server();
        try {
            View root = openOpml(server, "<outline text=\"A show nobody has\" type=\"rss\"/>");
            assertTrue(AppRun.until(() -> "无识别结果".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(AppRun.shows(root, "成功导入"));
        } finally {
            server.stop();
        }
    }

    /** Signs in, writes the OPML file and opens it with the app, as a file manager would (VIEW intent). */
    private static View openOpml(StubServer server, String outlines) throws Exception {
        AppRun.logIn(server, "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        File opml = new File(app.getCacheDir(), "subscriptions.opml");
        Files.write(opml.toPath(), ("<opml version=\"2.0\"><body>" + outlines + "</body></opml>").getBytes(StandardCharsets.UTF_8));
        Intent open = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(opml), "text/x-opml").setPackage(app.getPackageName());
        assertEquals(ImportResultActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        return Robolectric.buildActivity(ImportResultActivity.class, open).setup().get().getWindow().getDecorView();
    }
}
