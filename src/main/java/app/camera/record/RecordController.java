/*
 * Coordinates one recording after it has been started. It waits on the init result, then uses a
 * dedicated HandlerThread to tick progress each second and, if a duration is set, to stop
 * recording automatically. stopRecord and cancelRecord ask the camera, wrap its result source in a
 * FutureTask on the executor, store that task and release the finish latch. Start, stop and finish
 * callbacks are queued on singleExecutor behind the init waiter; the stop and finish tasks block
 * on the latch and then read the stored task. Once a start callback has run, the init params'
 * output sink also receives start, stop and finish events.
 */
package app.camera.record;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

import app.sdk.media.camera.video.record.RecordConfig;
import app.camera.log.Logger2;
import app.thread.ThreadPool;
import camera.util.ThreadUtils;

public class RecordController implements RecordControl {
  static final String TAG = "WeRecordController";
  static final int PROGRESS_INTERVAL_MS = 1000;
  /**
   * Source of the start result. InitResultWaiter and StartRecordTask block on it from
   * singleExecutor.
   */
  private ResultSource<RecordResult> initResult;
  private Handler mHandler;
  /**
   * Both this thread and mHandler are created in scheduleAutoStop, so they stay null until the
   * init result is ok; stop and cancel check for null for this reason.
   */
  private HandlerThread mHandlerThread;
  private CameraRecorder camera;
  /**
   * Set by StartRecordTask from the init params' output sink. When it is non-null, the notifiers
   * call it before the caller's listener.
   */
  private ProgressListener progressListener;
  private ExecutorService executor;
  private ExecutorService singleExecutor;
  // released once a stop or cancel task has been submitted
  private CountDownLatch finishLatch = new CountDownLatch(1);
  /**
   * Assigned before the latch is released. It stays null if recording had already ended, and
   * StopListenerTask then skips its callback.
   */
  private FutureTask<RecordResult> stopTask;
  /**
   * Cancel counterpart of stopTask, read by CancelListenerTask after the latch opens.
   */
  private FutureTask<RecordResult> cancelTask;

  public RecordController(
      ResultSource<RecordResult> initResult,
      CameraRecorder camera,
      ExecutorService executor
  ) {
    this.initResult = initResult;
    this.camera = camera;
    this.executor = executor;
    // One thread runs the init waiter and every callback task in submission order, so a task that
    // blocks on the latch delays every task submitted after it. The thread ends once it is idle.
    singleExecutor = ThreadPool.create("record_controller");
    singleExecutor.submit(new InitResultWaiter(this));
  }

  @Override public RecordSetter cancelRecord() {
    // Only a running recording is cancelled. Otherwise nothing is stored, the latch stays closed
    // and any waiting callback task keeps blocking.
    if (camera.isRecording()) {
      ResultSource<RecordResult> resultTask = camera.cancelRecord();
      Logger2.d(TAG, null, "camera record is running & cancel record.");
      cancelTask = new FutureTask<>(new CancelResultTask(this, resultTask));
      executor.submit(cancelTask);
      // This is counted down only after cancelTask is assigned, so a thread returning from await
      // sees the task. The latch has a single count and stays open afterwards, so later waits
      // return at once.
      finishLatch.countDown();
      HandlerThread handlerThread = mHandlerThread;
      if (handlerThread != null) {
        // quitSafely still runs messages that are already due but drops the delayed ticker and
        // auto-stop posts.
        handlerThread.quitSafely();
      }
    }
    return this;
  }

  @Override public StopSetter stopRecord() {
    if (camera.isRecording()) {
      ResultSource<RecordResult> resultTask = camera.stopRecord();
      Logger2.d(TAG, null, "camera record is running & stop record.");
      // The stop result is fetched on the executor rather than here, so stopRecord returns without
      // waiting for the camera.
      stopTask = new FutureTask<>(new ResultFetchTask(this, resultTask));
      executor.submit(stopTask);
      finishLatch.countDown();
      HandlerThread handlerThread = mHandlerThread;
      if (handlerThread != null) {
        handlerThread.quitSafely();
      }
    }
    return this;
  }

  @Override public boolean isRecording() {
    return camera.isRecording();
  }

  @Override public RecordControl setStartCallback(StartListener startListener) {
    // Queued behind the init waiter, so the start callback fires only once the init result is
    // available, whether it succeeded or failed.
    singleExecutor.submit(new StartRecordTask(this, startListener));
    return this;
  }

  @Override public RecordControl setStopCallback(StopListener stopListener) {
    singleExecutor.submit(new StopListenerTask(this, stopListener));
    return this;
  }

  @Override public RecordSetter setFinishCallback(ResultCallback finishListener) {
    // The finish listener is tied to the cancel path only, because CancelListenerTask reads
    // cancelTask.
    singleExecutor.submit(new CancelListenerTask(this, finishListener));
    return null;
  }

  void postProgress(ProgressListener listener, int progress) {
    ThreadUtils.post(new ProgressNotifier(this, listener, progress));
  }

  void postStart(StartListener listener, RecordResult result) {
    ThreadUtils.post(new StartNotifier(this, result, listener));
  }

  void postStop(StopListener listener, RecordResult result) {
    ThreadUtils.post(new StopNotifier(this, result, listener));
  }

  void postFinish(ResultCallback listener, RecordResult result) {
    ThreadUtils.post(new FinishNotifier(this, result, listener));
  }

  /**
   * Runs on the single executor once the init result is ok; each call starts a new HandlerThread,
   * quit by AutoStopTask or when the recording is stopped or cancelled.
   */
  void scheduleAutoStop(RecordConfig params) {
    mHandlerThread = new HandlerThread("auto_stop_record");
    mHandlerThread.start();
    // The handler is bound to the new thread's looper, so the ticker and the auto stop run there
    // one at a time.
    mHandler = new Handler(mHandlerThread.getLooper());
    final int[] progress = new int[] { 0 };
    mHandler.postDelayed(new ProgressTicker(this, progress, params), PROGRESS_INTERVAL_MS);
    // The duration is in milliseconds, and 0 or less means no auto stop. With 5000, the auto stop
    // runs 5 seconds after scheduling, and the ticker posts once a second until then.
    if (params.getRecordDuration() > 0) {
      Logger2.i(
          TAG,
          null,
          "send auto stop after " + params.getRecordDuration() + "ms."
      );
      AutoStopTask autoStop = new AutoStopTask(this);
      mHandler.postDelayed(autoStop, params.getRecordDuration());
    }
  }

  ResultSource<RecordResult> getInitResult() {
    return initResult;
  }

  Handler getHandler() {
    return mHandler;
  }

  HandlerThread getHandlerThread() {
    return mHandlerThread;
  }

  ProgressListener getProgressListener() {
    return progressListener;
  }

  void setProgressListener(ProgressListener progressListener) {
    this.progressListener = progressListener;
  }

  CameraRecorder getCamera() {
    return camera;
  }

  CountDownLatch getFinishLatch() {
    return finishLatch;
  }

  FutureTask<RecordResult> getStopTask() {
    return stopTask;
  }

  FutureTask<RecordResult> getCancelTask() {
    return cancelTask;
  }
}
