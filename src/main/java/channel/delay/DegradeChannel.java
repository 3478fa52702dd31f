/*
 * A channel that fills each upload batch from the upload store through a BatchReader, using a
 * window built fresh for every drain. Records from a successful upload are deleted from the store,
 * and each retry is scheduled on the executor as a new flush task. The exhausted flag saved by the
 * most recent drain is what isExhausted reports.
 */
package channel.delay;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.persistent.DBAction;
import com.kuaishou.android.vader.persistent.LogRecord;

import androidx.annotation.NonNull;

import app.log.control.core.ControlLogger;
import channel.control.ChannelConfig;
import channel.control.ChannelWindow;
import channel.control.ControlWindow;
import channel.control.FlushResult;
import channel.control.RetryPolicy;
import channel.control.SimpleRetryPolicy;
import app.log.control.core.store.UploadStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DegradeChannel extends ChannelBase {
  public boolean exhausted;
  public final int retryCount;
  public final BatchReader reader;
  public UploadStore database;

  public DegradeChannel(Channel channel,
                        ControlLogger logger,
                        ChannelConfig queue,
                        UploadStore database,
                        ScheduledExecutorService executor,
                        int retryCount,
                        long initialDelay) {
    super(channel, logger, queue, "DEGRADE", executor, initialDelay);
    this.database = database;
    this.retryCount = retryCount;
    this.reader = new BatchReader(logger, database);
  }

  private ControlWindow createWindow() {
    // Built with 0 and retryCount + 1 as its last two arguments; for example, 0 and 4 when
    // retryCount is 3.
    return new ChannelWindow(channel, 0, retryCount + 1);
  }

  @Override
  public RetryPolicy createRetryPolicy() {
    return new SimpleRetryPolicy(true);
  }

  @Override
  public void onResult(List<LogRecord> records, FlushResult result) {
    if (result.success()) {
      // Records that were uploaded successfully are removed from the database.
      database.execute(new DBAction(records, DBAction.Type.Delete));
    }
  }

  @Override
  public void onFinish() {

  }

  @NonNull
  @Override
  public List<LogRecord> drainRecords() {
    final List<LogRecord> items = new ArrayList<>();
    // Overwritten on every drain, so isExhausted reflects only the latest read.
    this.exhausted = this.reader.fillFromDatabase(items, createWindow());
    return items;
  }

  @Override
  public boolean isExhausted() {
    return this.exhausted;
  }

  @Override
  public void scheduleRetry(long retryDelay) {
    // Each retry gets a new task that calls flush again after retryDelay milliseconds.
    executor.schedule(new DegradeFlushTask(this), retryDelay, TimeUnit.MILLISECONDS);
  }
}
