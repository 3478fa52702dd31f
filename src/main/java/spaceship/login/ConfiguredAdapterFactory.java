package spaceship.login;

import app.middleware.net.AdapterSupport;

import k.a.A;

import t.b_2;

public final class ConfiguredAdapterFactory extends AdapterSupport.Default {

    public final AccountClientConfig config;

    public ConfiguredAdapterFactory(AccountClientConfig config) {
        this.config = config;
    }

    @Override
    public A<?> buildObservable(A<?> observable, b_2<Object> call) {
        // Adds MAIN delivery, counters and the result-code check defined in AccountClientConfig.
        return config.buildObservable(observable, call);
    }

    @Override
    public b_2<Object> buildCall(b_2<Object> call) {
        // Calls are returned unchanged.
        return call;
    }
}
