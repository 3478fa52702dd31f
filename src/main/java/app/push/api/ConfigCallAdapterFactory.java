/*
 * Adapter factory whose observable hook delegates to PushApiConfig.buildObservable and whose call
 * hook returns the call unchanged, so push requests get the config's threading, checking and retry
 * pipeline.
 */
package app.push.api;

import app.base.network.LoadState;

import io.reactivex.Observable;

import retrofit2.Call;

public final class ConfigCallAdapterFactory extends LoadState.Factory {
  private final PushApiConfig config;

  public ConfigCallAdapterFactory(PushApiConfig config) {
    this.config = config;
  }

  @Override
  public Observable<?> buildObservable(Observable<?> observable, Call<Object> call) {
    return config.buildObservable(observable, call);
  }

  @Override
  public Call<Object> buildCall(Call<Object> call) {
    return call;
  }
}
