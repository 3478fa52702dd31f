/*
 * Call adapter factory that hands observable post-processing to
 * AccountClientConfig.buildObservable and returns calls unchanged. LoginApiProvider adds it ahead
 * of the RxJava2 factory.
 */
package spaceship.login;

import app.base.network.LoadState;

import io.reactivex.Observable;

import retrofit2.Call;

public final class ConfiguredAdapterFactory extends LoadState.Factory {

    public final AccountClientConfig config;

    public ConfiguredAdapterFactory(AccountClientConfig config) {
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
