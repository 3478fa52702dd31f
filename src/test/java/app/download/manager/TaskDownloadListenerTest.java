package app.download.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.testing.AppTestRunner;
import com.velbeno.download.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.download.DownloadAdapter;

/** A download listener bound to a screen is taken off its download when that screen is destroyed. */
@RunWith(AppTestRunner.class)
public class TaskDownloadListenerTest {
    @Test
    public void aListenerBoundToAnActivityIsRemovedWhenItIsDestroyed() {
        DownloadTask task = new DownloadTask(new DownloadTask.DownloadRequest("http://127.0.0.1/bound.apk"), new DownloadQueue("test", 1));
        DownloadManager.getInstance().mTasks.put(task.getId(), task);
        TaskDownloadListener listener = new DownloadAdapter();
        DownloadManager.getInstance().addListeners(task.getId(), listener);
        ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class).setup();
        listener.bindToActivity(screen.get());
        assertEquals(1, task.mListeners.size());
        screen.pause().stop().destroy();
        assertFalse(task.mListeners.contains(listener));
    }
}
