/*
 * Wraps a Retrofit Call and copies the HTTP headers and the raw OkHttp response onto any
 * ApiResponse body. execute does the copy directly, and enqueue gets the same result by wrapping
 * the caller's callback in ResponseCaptureCallback. Every other method forwards to the delegate.
 */
package app.net.response;

import java.io.IOException;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCall<T> implements Call<T> {
    public final Call<T> delegate;

    public ApiCall(Call<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public void enqueue(Callback<T> callback) {
        delegate.enqueue(new ResponseCaptureCallback(this, callback));
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public Response<T> execute() throws IOException {
        Response<T> response = delegate.execute();
        T body = response.body();
        // Null bodies, which Retrofit returns for unsuccessful responses, and bodies of other
        // types are returned untouched.
        if (body instanceof ApiResponse) {
            ((ApiResponse) body).setHeaders(response.headers());
            ((ApiResponse) body).setRaw(response.raw());
        }
        return response;
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Call<T> clone() {
        // Wrapping the clone keeps header capture working on retried calls.
        return new ApiCall<>(delegate.clone());
    }
}
