package com.kuaishou.athena.business.import_result;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.business.chat.photo.MessagePickPhotoActivity;
import com.kuaishou.athena.business.upload.UploadErrorFragment;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import app.chat.message.model.MediaItem;
import kayak.stubserver.StubServer;

/** Screenshots picked on the import screen are uploaded; the server's error answer shows the upload error page. */
@RunWith(AppTestRunner.class)
public class ImportActivityTest {
    @Test
    public void pickedScreenshotsAreUploadedAndTheServersErrorShowsTheErrorPage() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppRun.logIn(server, "13800000001");
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ImportActivity.start(app, 1); // as the subscribe page's import link does
            ImportActivity screen = AppRun.next(app, ImportActivity.class);
            assertTrue(AppRun.until(() -> screen.findViewById(R.id.aCg) != null));
            screen.findViewById(R.id.aCg).performClick();
            AppRun.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();

            MessagePickPhotoActivity picker = org.robolectric.Robolectric.buildActivity(MessagePickPhotoActivity.class, pick.intent).setup().get();
            File shot = new File(app.getCacheDir(), "screenshot.png");
            Files.write(shot.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            picker.send(Collections.singletonList(new MediaItem(1, shot.getPath(), 0, shot.length(), MediaItem.TYPE_IMAGE)), 0);
            shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

            IdentifyActivity identify = AppRun.next(screen, IdentifyActivity.class);
            assertTrue(AppRun.until(() -> identify.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof UploadErrorFragment && f.getView() != null && f.getView().isShown())));
        } finally {
            server.stop();
        }
    }
}
