package channel.delay;

import android.content.Context;

import com.kuaishou.android.vader.Channel;

import channel.ControlLogger;
import channel.control.ChannelConfig;
import channel.sink.UploadSink;
import channel.storage.UploadStore;

import j.a.h_2;

import l.b.c_2;

/**
 * Builds a new ChannelController on every get(); nothing is cached between calls.
 */
public final class DelayedChannelProvider implements h_2<ChannelController> {
  public final c_2<Context> contextProvider;

  public final c_2<Channel> channelProvider;

  public final c_2<ControlLogger> loggerProvider;

  public final c_2<ChannelConfig> queueProvider;

  public final c_2<UploadStore> databaseProvider;

  public final c_2<UploadSink> settingsProvider;

  /**
   * Boxed Long; get() unboxes it, so a null from this provider throws NullPointerException.
   */
  public final c_2<Long> delayProvider;

  public DelayedChannelProvider(
      c_2<Context> contextProvider,
      c_2<Channel> channelProvider,
      c_2<ControlLogger> loggerProvider,
      c_2<ChannelConfig> queueProvider,
      c_2<UploadStore> databaseProvider,
      c_2<UploadSink> settingsProvider,
      c_2<Long> delayProvider) {
    this.contextProvider = contextProvider;
    this.channelProvider = channelProvider;
    this.loggerProvider = loggerProvider;
    this.queueProvider = queueProvider;
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
    this.delayProvider = delayProvider;
  }

  @Override
  public ChannelController get() {
    // Providers are pulled in constructor parameter order; any that throws aborts construction.
    return new ChannelController(
        contextProvider.get(),
        channelProvider.get(),
        loggerProvider.get(),
        queueProvider.get(),
        databaseProvider.get(),
        settingsProvider.get(),
        delayProvider.get().longValue());
  }

  /**
   * Static factory that stores the providers without invoking any of them.
   */
  public static DelayedChannelProvider create(
      c_2<Context> contextProvider,
      c_2<Channel> channelProvider,
      c_2<ControlLogger> loggerProvider,
      c_2<ChannelConfig> queueProvider,
      c_2<UploadStore> databaseProvider,
      c_2<UploadSink> settingsProvider,
      c_2<Long> delayProvider) {
    return new DelayedChannelProvider(contextProvider, channelProvider, loggerProvider, queueProvider, databaseProvider, settingsProvider, delayProvider);
  }

  /** Proxies the {@link ChannelController} constructor. */
  public static ChannelController create(
      Context context,
      Channel channel,
      ControlLogger logger,
      ChannelConfig queue,
      UploadStore database,
      UploadSink settings,
      long delay) {
    return new ChannelController(context, channel, logger, queue, database, settings, delay);
  }
}
