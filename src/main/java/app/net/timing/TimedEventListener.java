/*
 * Callback wrapper that stamps the end time when OkHttp delivers a result, records it through the
 * owning TimedCall, then forwards it to the original callback.
 */
package app.net.timing;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;


public class TimedEventListener implements Callback {
    public final TimedCall call;
    public final long startTime;
    public final Callback delegate;

    public TimedEventListener(
            TimedCall call,
            long startTime,
            Callback delegate) {
        this.call = call;
        this.startTime = startTime;
        this.delegate = delegate;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        long endTime = SystemClock.elapsedRealtime();
        // Recording happens before the delegate sees the response, so the timing excludes the
        // caller's own handling. If recording throws, the delegate is not called.
        TimedCall.reportResponse(this.call, response, startTime, endTime);
        delegate.onResponse(call, response);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException exception) {
        TimedCall.reportFailure(this.call,
                exception,
                startTime,
                SystemClock.elapsedRealtime());
        delegate.onFailure(call, exception);
    }
}
