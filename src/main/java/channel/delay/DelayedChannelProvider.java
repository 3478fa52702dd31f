/*
 * Dagger factory that builds a ChannelController from seven injected providers. get calls each
 * provider once, in constructor order, and unboxes the delay. create(providers) wraps the
 * providers in a new factory, while the other create overload skips injection and calls the
 * constructor directly with plain values.
 */
package channel.delay;

import android.content.Context;

import com.kuaishou.android.vader.Channel;

import app.log.control.core.ControlLogger;
import channel.control.ChannelConfig;
import app.log.control.core.upload.UploadSink;
import app.log.control.core.store.UploadStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelayedChannelProvider implements Factory<ChannelController> {
  public final Provider<Context> contextProvider;

  public final Provider<Channel> channelProvider;

  public final Provider<ControlLogger> loggerProvider;

  public final Provider<ChannelConfig> queueProvider;

  public final Provider<UploadStore> databaseProvider;

  public final Provider<UploadSink> settingsProvider;

  /**
   * The delay is boxed and unboxed in get with longValue, so a null from this provider throws
   * NullPointerException there.
   */
  public final Provider<Long> delayProvider;

  public DelayedChannelProvider(
      Provider<Context> contextProvider,
      Provider<Channel> channelProvider,
      Provider<ControlLogger> loggerProvider,
      Provider<ChannelConfig> queueProvider,
      Provider<UploadStore> databaseProvider,
      Provider<UploadSink> settingsProvider,
      Provider<Long> delayProvider) {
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
    // Each get constructs a new ChannelController, passing arguments in the same order as the
    // constructor parameters, so reordering one side must be matched on the other.
    return new ChannelController(
        contextProvider.get(),
        channelProvider.get(),
        loggerProvider.get(),
        queueProvider.get(),
        databaseProvider.get(),
        settingsProvider.get(),
        delayProvider.get().longValue());
  }

  public static DelayedChannelProvider create(
      Provider<Context> contextProvider,
      Provider<Channel> channelProvider,
      Provider<ControlLogger> loggerProvider,
      Provider<ChannelConfig> queueProvider,
      Provider<UploadStore> databaseProvider,
      Provider<UploadSink> settingsProvider,
      Provider<Long> delayProvider) {
    // Only stores the providers; nothing is resolved until get is called.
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
    // Used when the values are already at hand, with no Provider lookup.
    return new ChannelController(context, channel, logger, queue, database, settings, delay);
  }
}
