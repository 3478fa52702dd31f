package com.velbeno.drabelia.util.audiorecord;

import static org.junit.Assert.assertArrayEquals;

import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;

/** Finishing a take of two clips gives one file that holds both, one after the other. */
@RunWith(AppTestRunner.class)
public class FragmentAudioRecorderTest {
    @Test
    public void finishJoinsEveryClip() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File first = new File(dir, "clip1");
        File second = new File(dir, "clip2");
        Files.write(first.toPath(), new byte[]{1, 2});
        Files.write(second.toPath(), new byte[]{3, 4});
        FragmentAudioRecorder recorder = new FragmentAudioRecorder().setOutputPath(dir.getPath(), "take").setInitialFile(first, 1000);
        Constructor<?> clip = Class.forName(FragmentAudioRecorder.class.getName() + "$AudioClip").getDeclaredConstructor(File.class, long.class);
        clip.setAccessible(true);
        FragmentAudioRecorder.getSegments(recorder).add(clip.newInstance(second, 500L));
        recorder.mExecutor = Runnable::run;
        recorder.finish();
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(new File(dir, "take").toPath()));
    }
}
