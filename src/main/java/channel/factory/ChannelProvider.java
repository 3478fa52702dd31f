/*
 * Dagger factory that builds a ControlManager from a config, an upload store, an upload sink,
 * three ChannelController providers and a name. get resolves each provider once per call and
 * passes the values by position. The static create overloads either wrap the providers in a
 * factory or call the constructor directly.
 */
package channel.factory;

import app.log.control.core.config.ControlConfig;
import channel.delay.ChannelController;
import app.log.control.core.upload.UploadSink;
import app.log.control.core.store.UploadStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelProvider implements Factory<ControlManager> {
  public final Provider<ControlConfig> configProvider;

  public final Provider<UploadStore> storageProvider;

  public final Provider<UploadSink> settingsProvider;

  public final Provider<ChannelController> channelProvider;

  /**
   * Like channelProvider, loggerProvider and executorProvider both supply ChannelController
   * instances.
   */
  public final Provider<ChannelController> loggerProvider;

  public final Provider<ChannelController> executorProvider;

  public final Provider<String> nameProvider;

  public ChannelProvider(
      Provider<ControlConfig> configProvider,
      Provider<UploadStore> storageProvider,
      Provider<UploadSink> settingsProvider,
      Provider<ChannelController> channelProvider,
      Provider<ChannelController> loggerProvider,
      Provider<ChannelController> executorProvider,
      Provider<String> nameProvider) {
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
    this.channelProvider = channelProvider;
    this.loggerProvider = loggerProvider;
    this.executorProvider = executorProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public ControlManager get() {
    // The three controllers are passed in channel, logger, executor order; because they share one
    // type, a swap still compiles and would hand the manager a different instance in each slot.
    return new ControlManager(
        configProvider.get(),
        storageProvider.get(),
        settingsProvider.get(),
        channelProvider.get(),
        loggerProvider.get(),
        executorProvider.get(),
        nameProvider.get());
  }

  public static ChannelProvider create(
      Provider<ControlConfig> configProvider,
      Provider<UploadStore> storageProvider,
      Provider<UploadSink> settingsProvider,
      Provider<ChannelController> channelProvider,
      Provider<ChannelController> loggerProvider,
      Provider<ChannelController> executorProvider,
      Provider<String> nameProvider) {
    // Resolves nothing; the providers are first called in get.
    return new ChannelProvider(
        configProvider,
        storageProvider,
        settingsProvider,
        channelProvider,
        loggerProvider,
        executorProvider,
        nameProvider);
  }

  /** Proxies the {@link ControlManager} constructor. */
  public static ControlManager create(
      ControlConfig config,
      UploadStore storage,
      UploadSink settings,
      ChannelController channel,
      ChannelController logger,
      ChannelController executor,
      String name) {
    // Bypasses the providers, for callers that already hold the values.
    return new ControlManager(config, storage, settings, channel, logger, executor, name);
  }
}
