/*
 * Limits how many download tasks run at the same time. Tasks enter through enqueue or resume and
 * either start right away or wait in a priority queue. The queue's own TaskLogListener, attached
 * to every task, reports starts and stops back through onTaskStarted and onTaskStopped. Each stop
 * frees a slot and promotes waiting tasks until the limit is reached again. cancel detaches that
 * listener and does the same cleanup itself.
 */
package app.download.manager;

import com.velbeno.download.DownloadTask;
import com.velbeno.utility.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * @brief 控制下载的并发数。
 **/
public final class DownloadQueue {

  public final static int DEFAULT_CONCURRENCY = 4;

  public String TAG;
  public final Queue<DownloadTask> waitingTasks;
  public final List<DownloadTask> runningTasks;

  public int maxConcurrent;

  public TaskDownloadListener mDownloadListener;

  public DownloadQueue() {
    this(DEFAULT_CONCURRENCY);
  }

  public DownloadQueue(int maxConcurrent) {
    this.TAG = "";
    // The comparator subtracts priorities, so a lower getPriority value sorts ahead of a higher
    // one.
    this.waitingTasks = new PriorityBlockingQueue<>(10,
        (left, right) -> left.getPriority() - right.getPriority());
    // A copy-on-write list lets size and contains checks run without locking while callbacks
    // change it.
    this.runningTasks = new CopyOnWriteArrayList<>();
    this.mDownloadListener = new TaskLogListener(this);
    setMaxConcurrent(maxConcurrent);
  }

  public DownloadQueue(String tag, int maxConcurrent) {
    this.TAG = "" + tag;
    this.waitingTasks = new PriorityBlockingQueue<>(10,
        (left, right) -> left.getPriority() - right.getPriority());
    this.runningTasks = new CopyOnWriteArrayList<>();
    this.mDownloadListener = new TaskLogListener(this);
    setMaxConcurrent(maxConcurrent);
  }

  public void setMaxConcurrent(int maxConcurrent) {
    // 小于 0 时并发不限制。
    this.maxConcurrent = maxConcurrent < 0 ? Integer.MAX_VALUE : maxConcurrent;
    // Raising the limit fills the new slots from the waiting queue at once instead of waiting for
    // the next stop.
    promoteWaitingTasks();
  }

  public synchronized void enqueue(DownloadTask task) {
    attachListener(task);
    if (runningTasks.size() < maxConcurrent) {
      Log.i(TAG, "enqueue running " + task.mBaseDownloadTask.getUrl());
      // The contains checks keep a task that is enqueued twice from taking two slots or appearing
      // twice in the waiting queue.
      if (!runningTasks.contains(task)) {
        runningTasks.add(task);
        startTask(task);
      }
    } else {
      Log.i(TAG, "enqueue waiting " + task.mBaseDownloadTask.getUrl());
      if (!waitingTasks.contains(task)) {
        waitingTasks.add(task);
      }
    }
  }

  public synchronized void cancel(DownloadTask task) {
    Log.i(TAG, "enqueue cancel " + task.mBaseDownloadTask.getUrl());
    // Detaching the queue's listener before pausing means the slot is freed by the bookkeeping
    // below, not by the listener.
    task.removeListener(mDownloadListener);
    try {
      task.mBaseDownloadTask.pause();
    } catch (Throwable t) {
      // A failed pause is only logged, so the task is still removed from both collections.
      t.printStackTrace();
    }
    waitingTasks.remove(task);
    if (runningTasks.contains(task)) {
      runningTasks.remove(task);
      promoteWaitingTasks();
    }
  }

  public synchronized void resume(DownloadTask task) {
    attachListener(task);
    // Taking the task out of the waiting queue first makes enqueue decide again: it starts the
    // task if a slot is free, otherwise it re-adds it to waiting.
    waitingTasks.remove(task);
    if (!runningTasks.contains(task)) {
      enqueue(task);
    }
  }

  public boolean isWaiting(DownloadTask task) {
    return waitingTasks.contains(task);
  }

  public boolean isQueued(DownloadTask task) {
    return waitingTasks.contains(task) || runningTasks.contains(task);
  }

  public synchronized void remove(DownloadTask task) {
    cancel(task);
  }

  private void promoteWaitingTasks() {
    // For example, with a limit of 2, one task running and three waiting, one task is started and
    // the loop stops.
    if (runningTasks.size() >= maxConcurrent) {
      return;
    }
    if (waitingTasks.isEmpty()) {
      return;
    }

    for (Iterator<DownloadTask> iterator = waitingTasks.iterator(); iterator.hasNext(); ) {
      DownloadTask task = iterator.next();
      Log.i(TAG, "promote task start " + task.mBaseDownloadTask.getUrl());
      runningTasks.add(task);
      startTask(task);
      // Removal goes through the iterator so the waiting queue drops exactly the element that was
      // just started.
      iterator.remove();
      if (runningTasks.size() >= maxConcurrent) {
        break;
      }
    }
  }

  private void startTask(DownloadTask task) {
    try {
      // A task that is already running is left alone, and exceptions from start are only logged;
      // the task still holds its slot in runningTasks.
      if (!task.mBaseDownloadTask.isRunning()) {
        task.mBaseDownloadTask.start();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  private void handleTaskStart(DownloadTask task) {
    Log.i(TAG, "handle task start " + task.mBaseDownloadTask.getUrl());
    // A task that starts while still waiting leaves the waiting queue; it is not added to
    // runningTasks here.
    waitingTasks.remove(task);
  }

  private void handleTaskStop(DownloadTask task) {
    Log.i(TAG, "handle task stop " + task.mBaseDownloadTask.getUrl());
    runningTasks.remove(task);
    waitingTasks.remove(task);
    // The stopped task's slot is handed to waiting tasks straight away.
    promoteWaitingTasks();
  }

  public static String getTag(DownloadQueue queue) {
    return queue.TAG;
  }

  /**
   * Static entry points let TaskLogListener reach the private handlers.
   */
  public static void onTaskStarted(DownloadQueue queue, DownloadTask task) {
    queue.handleTaskStart(task);
  }

  public static void onTaskStopped(DownloadQueue queue, DownloadTask task) {
    queue.handleTaskStop(task);
  }

  public synchronized void attachListener(DownloadTask task) {
    task.addListener(mDownloadListener);
  }
}
