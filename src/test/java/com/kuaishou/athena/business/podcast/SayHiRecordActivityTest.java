package com.kuaishou.athena.business.podcast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.media.AudioRecord;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.kuaishou.athena.R;
import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.file.Files;

import kayak.stubserver.StubServer;

/** The host of a podcast records a voice greeting on its home page; once uploaded, the page offers to play it. */
@RunWith(AppTestRunner.class)
@Config(shadows = SayHiRecordActivityTest.Microphone.class)
public class SayHiRecordActivityTest {
    /** The device's microphone: its minimum buffer holds whole frames (Robolectric's counts 2 bytes a frame, stereo too). */
    @Implements(AudioRecord.class)
    public static class Microphone {
        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channels, int format) {
            return 2 * channels * (sampleRate / 4);
        }
    }

    /** The microphone while another app holds it: a recording does not start. */
    @Implements(AudioRecord.class)
    public static class BusyMicrophone extends Microphone {
        @Implementation
        protected int native_start(int syncEvent, int sessionId) {
            return AudioRecord.ERROR;
        }
    }

    @Test
    @Config(shadows = BusyMicrophone.class)
    public void aPressWhileTheMicrophoneIsBusyIsSlidAwayToCancel() throws Exception {
        StubServer server = AppRun.server();
        AppRun.settle();
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            AppRun.logIn(server, "13800000001");
            PodCasterHomeActivity.start(app, "p1", null);
            Activity home = AppRun.next(app, PodCasterHomeActivity.class);
            View add = home.findViewById(R.id.fRg);
            assertTrue(AppRun.until(() -> AppRun.shows(home.getWindow().getDecorView(), "Lin Bo") && add.isShown())); // the loaded host card
            add.performClick();
            SayHiRecordActivity record = AppRun.next(home, SayHiRecordActivity.class);

            View button = record.findViewById(R.id.rRg);
            long down = SystemClock.uptimeMillis();
            button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
            button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, -10000, -10000, 0));
            button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, -10000, -10000, 0));
            assertTrue(button.isShown());
        } finally {
            server.stop();
        }
    }

    @Test
    public void hostRecordsAGreetingAndItsHomePageThenPlaysIt() throws Exception {
        StubServer server = AppRun.server();
        AppRun.settle();
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            AppRun.logIn(server, "13800000001"); // Lin Bo, the host of Tech Tide (p1)
            PodCasterHomeActivity.start(app, "p1", null);
            Activity home = AppRun.next(app, PodCasterHomeActivity.class);
            View add = home.findViewById(R.id.fRg);
            assertTrue(AppRun.until(() -> AppRun.shows(home.getWindow().getDecorView(), "Lin Bo") && add.isShown())); // the loaded host card
            add.performClick();
            SayHiRecordActivity record = AppRun.next(home, SayHiRecordActivity.class);

            View button = record.findViewById(R.id.rRg);
            long down = SystemClock.uptimeMillis();
            button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
            SayHiRecordFragment fragment = (SayHiRecordFragment) record.getSupportFragmentManager().findFragmentByTag("SayHiRecordFragment");
            // what the microphone gives the recorder's file (Robolectric's MediaRecorder writes none)
            Files.write(new File(SayHiRecordFragment.getRecorder(fragment).filePath).toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
            Thread.sleep(1100); // the recorder times the clip by the wall clock; a greeting is at least 1 s
            button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
            View upload = record.findViewById(R.id.vRg);
            assertTrue(AppRun.until(upload::isShown));
            upload.performClick();
            assertTrue(AppRun.until(record::isFinishing));
            assertTrue(AppRun.until(() -> home.findViewById(R.id.BJg).isShown() && !add.isShown()));
        } finally {
            server.stop();
        }
    }
}
