package com.velbeno.download;

import static org.junit.Assert.assertEquals;

import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

/** A download with no file name set is saved in its folder under the name its URL ends with. */
@RunWith(AppTestRunner.class)
public class DownloadTaskTest {
    @Test
    public void aDownloadNamedByItsUrlStaysInItsFolder() {
        String dir = "/data/downloads";
        assertEquals(new File(dir, "episode.mp3").getPath(), new DownloadTask.DownloadRequest(
                "http://127.0.0.1/files/episode.mp3").setDestinationDir(dir).getTargetFilePath());
        assertEquals(new File(dir, "settings.xml").getPath(), new DownloadTask.DownloadRequest(
                "http://127.0.0.1/files/..%2F..%2Fshared_prefs%2Fsettings.xml").setDestinationDir(dir).getTargetFilePath());
    }
}
