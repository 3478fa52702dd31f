package app.base.network;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Holder of the call adapter factory that hands every Observable-returning service call through
 * a config's {@code buildCall} and {@code buildObservable}.
 */
public final class LoadState {

    private LoadState() {
    }

    /**
     * Must be added before the RxJava2 call adapter factory: it wraps the adapter that comes
     * after it.
     */
    public abstract static class Factory extends CallAdapter.Factory {

        public abstract Observable<?> buildObservable(Observable<?> observable, Call<Object> call);

        public abstract Call<Object> buildCall(Call<Object> call);

        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Observable.class) {
                return null;
            }
            final CallAdapter<Object, Object> delegate =
                    (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this, returnType, annotations);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    Call<Object> wrapped = buildCall(call);
                    return buildObservable((Observable<?>) delegate.adapt(wrapped), wrapped);
                }
            };
        }
    }
}
