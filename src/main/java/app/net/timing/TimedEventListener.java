package app.net.timing;

import android.os.SystemClock;

import e.b.G;

import java.io.IOException;

import q.S;
import q.i_2;
import q.j_2;

public class TimedEventListener implements j_2 {
    public final TimedCall call;
    public final long startTime;
    public final j_2 delegate;

    public TimedEventListener(
            TimedCall call,
            long startTime,
            j_2 delegate) {
        this.call = call;
        this.startTime = startTime;
        this.delegate = delegate;
    }

    @Override
    public void a(@G i_2 call, @G S response) throws IOException {
        long endTime = SystemClock.elapsedRealtime();
        TimedCall.reportResponse(this.call, response, startTime, endTime);
        delegate.a(call, response);
    }

    @Override
    public void a(@G i_2 call, @G IOException exception) {
        TimedCall.reportFailure(this.call,
                exception,
                startTime,
                SystemClock.elapsedRealtime());
        delegate.a(call, exception);
    }
}
