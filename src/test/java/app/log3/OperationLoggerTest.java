package app.log3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.helper.StringUtils2;
import app.podcast.model.LogInfo;
import kayak.stubserver.StubServer;

/**
 * The event log: saved here, uploaded to the server after the report interval (its body plain JSON and the answer read
 * as it came: the request-encryption flag, Telemetry.config, is off in the app's start), deleted here once taken.
 */
@RunWith(AppTestRunner.class)
public class OperationLoggerTest {
    @Test
    public void playEventsReachTheServersHistoryAndLeaveTheStore() throws Exception {
        StubServer server = AppRun.server();
        try {
            OperationLogger.INSTANCE.logInfo(play("e101"));
            OperationLogger.INSTANCE.logInfo(play("e102"));
            runToNextUpload();
            assertTrue(AppRun.until(() -> history().size() == 2));
            assertEquals(List.of("e102", "e101"), history());
            assertTrue(AppRun.until(() -> OperationLogger.INSTANCE.isUploadEmpty(true)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void eventsLoggedWhileTheServerIsDownStayAndGoUpOnceItIsBack() throws Exception {
        StubServer down = AppRun.server();
        int port = down.port();
        down.stop();
        OperationLogger.INSTANCE.logInfo(play("e103"));
        long firstTry = runToNextUpload();
        assertTrue(AppRun.until(() -> nextUpload() > firstTry)); // it failed, and the next try is set
        assertFalse(OperationLogger.INSTANCE.isUploadEmpty(true));

        StubServer server = new StubServer(port).logRequests(true).start();
        try {
            runToNextUpload();
            assertTrue(AppRun.until(() -> history().contains("e103")));
        } finally {
            server.stop();
        }
    }

    /** Runs the clock on to the upload the reporter has scheduled (after its report interval); returns its time. */
    private static long runToNextUpload() {
        assertTrue(AppRun.until(() -> nextUpload() > SystemClock.uptimeMillis()));
        long due = nextUpload();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(due - SystemClock.uptimeMillis()));
        return due;
    }

    private static long nextUpload() {
        return shadowOf(OperationLogger.INSTANCE.handler.getLooper()).getNextScheduledTaskTime().toMillis();
    }

    private static LogInfo play(String episode) {
        LogInfo info = new LogInfo();
        info.mAction = LogInfo.ACTION_PLAY;
        info.itemId = episode;
        info.actionTs = System.currentTimeMillis();
        info.mDuration = 15_000;
        info.extendFields = "{\"switchType\":\"ENTER\"}";
        return info;
    }

    /** The play history the server holds for this device, read as the app reads it (its answers come on the main thread). */
    private static List<String> history() {
        List<List<String>> answer = new ArrayList<>();
        StringUtils2.unwrap(KwaiApp.getApiService().playList("0", 20))
                .subscribe(r -> answer.add(r.items.stream().map(item -> item.itemId).collect(Collectors.toList())));
        assertTrue(AppRun.until(() -> !answer.isEmpty()));
        return answer.get(0);
    }
}
