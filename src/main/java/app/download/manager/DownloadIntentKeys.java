/*
 * Holds the intent extra key used to carry a download task id.
 */
package app.download.manager;

public final class DownloadIntentKeys {

  public static final String ACTION_TASK_ID = "download." +
          "intent.action.EXTRA_TASK_ID";
}
