package app.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.kuaishou.athena.testing.AppTestRunner;
import com.velbeno.download.DownloadReceiver;
import com.velbeno.download.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The resume action of a paused download resumes it, its cancel action cancels it. */
@RunWith(AppTestRunner.class)
public class DownloadNotifierTest {
    @Test
    public void aPausedDownloadsResumeAndCancelActions() {
        DownloadTask task = new DownloadTask(new DownloadTask.DownloadRequest("http://127.0.0.1/kayak.apk"), null);
        task.userPause();
        assertEquals(DownloadReceiver.resumeAction, shadowOf(DownloadNotifier.createResumeIntent(task)).getSavedIntent().getAction());
        assertEquals(DownloadReceiver.cancelAction, shadowOf(DownloadNotifier.createCancelIntent(task)).getSavedIntent().getAction());
    }
}
