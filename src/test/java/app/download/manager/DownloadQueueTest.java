package app.download.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kuaishou.athena.testing.AppTestRunner;
import com.velbeno.download.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** A queue of one download at a time: a download resumed while another runs waits for its turn. */
@RunWith(AppTestRunner.class)
public class DownloadQueueTest {
    @Test
    public void aDownloadResumedWhileTheQueueIsFullWaits() {
        DownloadQueue queue = new DownloadQueue("test", 1);
        DownloadTask first = new DownloadTask(new DownloadTask.DownloadRequest("http://127.0.0.1/first.apk"), queue);
        DownloadTask second = new DownloadTask(new DownloadTask.DownloadRequest("http://127.0.0.1/second.apk"), queue);
        first.submit();
        second.resume(null); // as the resume button of a paused download does
        assertTrue(second.isWaiting());
        assertEquals(List.of(first), queue.runningTasks);
    }
}
