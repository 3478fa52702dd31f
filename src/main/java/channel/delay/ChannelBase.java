package channel.delay;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.persistent.LogRecord;

import app.log.control.core.ControlLogger;
import channel.control.ChannelConfig;
import channel.control.FlushResult;
import channel.control.RetryPolicy;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One upload loop of a log channel: each flush drains a batch, uploads it through the channel's
 * uploader and hands the result on; while records are left it flushes again, after a failure it
 * backs off as its retry policy allows.
 */
public abstract class ChannelBase {
  public final Channel channel;
  public final ControlLogger logger;
  public final ChannelConfig queue;
  public final String name;
  public final ScheduledExecutorService executor;
  public final BackoffTimer backoffTimer;
  public RetryPolicy retryPolicy;
  public int failedAttempts;

  public ChannelBase(Channel channel, ControlLogger logger, ChannelConfig queue, String name,
      ScheduledExecutorService executor, long initialDelay) {
    this.channel = channel;
    this.logger = logger;
    this.queue = queue;
    this.name = name;
    this.executor = executor;
    this.backoffTimer = new BackoffTimer(initialDelay);
  }

  public abstract RetryPolicy createRetryPolicy();

  public abstract void onResult(List<LogRecord> records, FlushResult result);

  public abstract void onFinish();

  public abstract List<LogRecord> drainRecords();

  public abstract boolean isExhausted();

  public abstract void scheduleRetry(long retryDelay);

  public void flush() {
    if (retryPolicy == null) {
      retryPolicy = createRetryPolicy();
    }
    List<LogRecord> records = drainRecords();
    if (records.isEmpty()) {
      onFinish();
      return;
    }
    FlushResult result;
    try {
      result = queue.uploader.upload(channel, records);
    } catch (Exception e) {
      logger.logException(e);
      result = FlushResult.failed(e);
    }
    onResult(records, result);
    if (result.success()) {
      failedAttempts = 0;
      backoffTimer.reset();
      if (isExhausted()) {
        onFinish();
      } else {
        scheduleRetry(0);
      }
    } else if (retryPolicy.shouldRetry(++failedAttempts)) {
      long delay = backoffTimer.getDelay();
      backoffTimer.increaseDelay();
      scheduleRetry(delay);
    } else {
      onFinish();
    }
  }
}
