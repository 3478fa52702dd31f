/*
 * Runs through a raw list of directories and passes each non-null one's .cache and .files children
 * to FileCopier.deleteQuietly when doWork runs.
 */
package app.util2;

import app.async.GuardedRunnable;
import app.io.FileCopier;

import java.io.File;
import java.util.List;

public final class CacheCleanTask extends GuardedRunnable {

  public final List directories;

  public CacheCleanTask(List directories) {
    this.directories = directories;
  }

  @Override
  public void doWork() {
    // The unchecked cast means any non-File element throws ClassCastException here.
    for (File directory : (List<File>) directories) {
      if (directory != null) {
        FileCopier.deleteQuietly(new File(directory, ".cache"));
        FileCopier.deleteQuietly(new File(directory, ".files"));
      }
    }
  }
}
