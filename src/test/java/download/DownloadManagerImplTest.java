package download;

import static org.junit.Assert.assertEquals;

import com.kuaishou.athena.testing.AppRun;
import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat.session.util.ImageCacheManager;
import imsdk.download.DownloadManager;
import kayak.stubserver.StubServer;

/** Two requests for the same file while it downloads: each caller hears how the download ends. */
@RunWith(AppTestRunner.class)
public class DownloadManagerImplTest {
    @Test
    public void bothCallersOfOneRunningDownloadAreToldItFinished() throws Exception {
        StubServer server = AppRun.server();
        try {
            AppRun.agreePrivacy(); // the IM starts, with its cache folder
            AppRun.settle();
            ShadowStatFs.registerStats(ImageCacheManager.INSTANCE.getCacheDir(), 1000, 1000, 1000); // room for the file
            DownloadManagerImpl downloads = new DownloadManagerImpl();
            downloads.init(RuntimeEnvironment.getApplication());
            String url = server.baseUrl() + "/media/image/cover.png";
            List<String> finished = new CopyOnWriteArrayList<>();
            downloads.download("chat", null, url, "cover.png", false, true, listener("first", finished));
            downloads.download("chat", null, url, "cover.png", false, true, listener("second", finished));

            AppRun.until(() -> finished.size() == 2);
            assertEquals(List.of("first", "second"), finished);
        } finally {
            server.stop();
        }
    }

    private static DownloadManager.DownloadListener2 listener(String caller, List<String> finished) {
        return new DownloadManager.DownloadListener2() {
            @Override
            public void onSuccess(int taskId, String filePath) {
                finished.add(caller);
            }

            @Override
            public void onErrorWithCode(int taskId, Throwable e, Integer errorCode) {
                finished.add(caller + " failed: " + e);
            }
        };
    }
}
