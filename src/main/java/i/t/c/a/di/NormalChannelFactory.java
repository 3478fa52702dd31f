/*
 * Dagger factory for the ChannelController qualified @Named("channel.normal"): get() resolves
 * context, upload store and upload sink from their providers, then the static provideNormalChannel
 * asks ControlModule.createNormalChannel to build the controller and throws a NullPointerException
 * if it returns null.
 */
package i.t.c.a.di;

import android.content.Context;

import channel.delay.ChannelController;
import app.log.control.core.store.UploadStore;
import app.log.control.core.upload.UploadSink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NormalChannelFactory implements Factory<ChannelController> {
  public final ControlModule module;

  public final Provider<Context> contextProvider;

  public final Provider<UploadStore> uploadStoreProvider;

  public final Provider<UploadSink> uploadSinkProvider;

  public NormalChannelFactory(ControlModule module, Provider<Context> contextProvider,
      Provider<UploadStore> uploadStoreProvider, Provider<UploadSink> uploadSinkProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uploadStoreProvider = uploadStoreProvider;
    this.uploadSinkProvider = uploadSinkProvider;
  }

  public static NormalChannelFactory create(ControlModule module, Provider<Context> contextProvider,
      Provider<UploadStore> uploadStoreProvider, Provider<UploadSink> uploadSinkProvider) {
    return new NormalChannelFactory(module, contextProvider, uploadStoreProvider, uploadSinkProvider);
  }

  public static ChannelController provideNormalChannel(ControlModule instance, Context context,
      UploadStore uploadStore, UploadSink uploadSink) {
    return Preconditions.checkNotNull(instance.createNormalChannel(context, uploadStore, uploadSink), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChannelController get() {
    // Providers are resolved on every call; DaggerControlComponent wraps this factory and those
    // providers in DoubleCheck, so in that graph the controller is built once and receives the
    // shared store and sink.
    return provideNormalChannel(module, contextProvider.get(), uploadStoreProvider.get(), uploadSinkProvider.get());
  }
}
