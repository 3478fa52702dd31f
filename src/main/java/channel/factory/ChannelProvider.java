package channel.factory;

import channel.control.ControlConfig;
import channel.delay.ChannelController;
import channel.sink.UploadSink;
import channel.storage.UploadStore;

import j.a.h_2;

import l.b.c_2;

/**
 * Builds a new ControlManager on every get(); nothing is cached, so each call pulls fresh values
 * from all seven providers.
 */
public final class ChannelProvider implements h_2<ControlManager> {
  public final c_2<ControlConfig> configProvider;

  public final c_2<UploadStore> storageProvider;

  public final c_2<UploadSink> settingsProvider;

  public final c_2<ChannelController> channelProvider;

  /**
   * Three providers share the ChannelController type, so callers must pass them in the exact
   * parameter order the ControlManager constructor expects.
   */
  public final c_2<ChannelController> loggerProvider;

  public final c_2<ChannelController> executorProvider;

  public final c_2<String> nameProvider;

  public ChannelProvider(
      c_2<ControlConfig> configProvider,
      c_2<UploadStore> storageProvider,
      c_2<UploadSink> settingsProvider,
      c_2<ChannelController> channelProvider,
      c_2<ChannelController> loggerProvider,
      c_2<ChannelController> executorProvider,
      c_2<String> nameProvider) {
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
    // Arguments are pulled in declaration order; a provider that throws aborts construction before
    // later providers are asked.
    return new ControlManager(
        configProvider.get(),
        storageProvider.get(),
        settingsProvider.get(),
        channelProvider.get(),
        loggerProvider.get(),
        executorProvider.get(),
        nameProvider.get());
  }

  /**
   * Static factory that only wraps the providers; no provider is invoked until get() runs.
   */
  public static ChannelProvider create(
      c_2<ControlConfig> configProvider,
      c_2<UploadStore> storageProvider,
      c_2<UploadSink> settingsProvider,
      c_2<ChannelController> channelProvider,
      c_2<ChannelController> loggerProvider,
      c_2<ChannelController> executorProvider,
      c_2<String> nameProvider) {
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
    return new ControlManager(config, storage, settings, channel, logger, executor, name);
  }
}
