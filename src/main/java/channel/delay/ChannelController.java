package channel.delay;

import android.content.Context;

import com.kuaishou.android.vader.Channel;

import app.log.control.core.ControlLogger;
import app.log.control.core.store.UploadStore;
import app.log.control.core.upload.UploadSink;
import channel.control.ChannelConfig;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Drives the uploads of one log channel on its own thread: a flush is scheduled after the
 * channel's delay, and records left in the database from an earlier run are uploaded again first
 * when the channel was marked delayed.
 */
public class ChannelController {
  public final Context context;
  public final Channel channel;
  public final ControlLogger logger;
  public final ChannelConfig config;
  public final UploadStore uploadStore;
  public final UploadSink uploadSink;
  public final long delay;
  public final ScheduledExecutorService executor;
  public final DelayedStateStore stateStore;
  public final DegradeChannel degradeChannel;
  public ScheduledFuture<?> pendingFlush;

  public ChannelController(Context context, Channel channel, ControlLogger logger, ChannelConfig config,
      UploadStore uploadStore, UploadSink uploadSink, long delay) {
    this.context = context;
    this.channel = channel;
    this.logger = logger;
    this.config = config;
    this.uploadStore = uploadStore;
    this.uploadSink = uploadSink;
    this.delay = delay;
    this.executor = Executors.newSingleThreadScheduledExecutor();
    this.stateStore = new DelayedStateStore(context, channel);
    this.degradeChannel = new DegradeChannel(channel, logger, config, uploadStore, executor, config.retryCount, delay);
  }

  /** Schedules one flush after the channel's delay, unless one is already waiting. */
  public synchronized void scheduleFlush() {
    if (pendingFlush != null && !pendingFlush.isDone()) {
      return;
    }
    stateStore.markDelayed();
    pendingFlush = executor.schedule(new DelayedFlushTask(this), delay, TimeUnit.MILLISECONDS);
  }

  public void flush() {
    if (stateStore.isDelayed()) {
      stateStore.clearDelayed();
    }
    degradeChannel.flush();
  }
}
