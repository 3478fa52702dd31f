/*
 * Supplies one shared DownloadQueue named "Default" that runs a single task at a time.
 */
package app.download.manager;

public final class DownloadQueueProvider {

  static class Holder {
    /**
     * Nested in a holder class, so the queue is created the first time getDefault touches it.
     */
    public static final DownloadQueue DEFAULT_QUEUE = new DownloadQueue("Default", 1);
  }

  public static final DownloadQueue getDefault() {
    return DownloadQueueProvider.Holder.DEFAULT_QUEUE;
  }
}
