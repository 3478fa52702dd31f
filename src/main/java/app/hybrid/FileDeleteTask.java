/*
 * Deletes, as a Runnable, the file or directory at the given path through
 * HybridManagerImpl.deleteFile; a path that does not exist is left alone.
 */
package app.hybrid;

import com.kwai.yoda.hybrid.HybridManagerImpl;

import java.io.File;

public class FileDeleteTask implements Runnable {
    public final HybridManagerImpl manager;
    public final String targetPath;

    public FileDeleteTask(HybridManagerImpl manager, String targetPath) {
        this.manager = manager;
        this.targetPath = targetPath;
    }

    @Override
    public void run() {
        File file = new File(this.targetPath);
        if (file.exists())
            HybridManagerImpl.deleteFile(file);
    }
}
