/*
 * Wraps another OkHttp Call to time it and report an API cost stat event for each execute or
 * enqueue outcome. execute measures around delegate.execute itself, while enqueue passes a
 * TimedEventListener that measures until its callback runs. Both paths end in recordResponse or
 * recordFailure, which build a fresh stat event and pass it to fillEvent for the shared fields and
 * sampled submission. Every other Call method forwards to the delegate.
 */
package app.net.timing;

import android.os.SystemClock;
import android.util.Log;

import com.kuaishou.protobuf.log.stat.nano.ClientStat;

import androidx.annotation.NonNull;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import im.sdk.evmero.Analytics;
import app.http.RequestHeaders;
import app.helper.StringUtils2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Random;

import okhttp3.Request;
import okio.Timeout;


@Deprecated
public class TimedCall implements Call{

    public static final Random random = new Random();

    public final Call delegate;

    public TimedCall(Call delegate) {
        this.delegate = delegate;
    }

    /**
     * Static entry points through which TimedEventListener reaches the private recording methods.
     */
    public static void reportResponse(
            TimedCall call, Response response, long startTime, long endTime) {
        call.recordResponse(response, startTime, endTime);
    }

    public static void reportFailure(
            TimedCall call, Exception e, long startTime, long endTime) {
        call.recordFailure(e, startTime, endTime);
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Response execute() throws IOException {
        long startTime = SystemClock.elapsedRealtime();
        // Only an IOException is recorded; a RuntimeException from the delegate propagates with no
        // report.
        try {
            Response response = delegate.execute();
            recordResponse(response,
                    startTime,
                    SystemClock.elapsedRealtime());
            return response;
        } catch (IOException e) {
            recordFailure(e,
                    startTime,
                    SystemClock.elapsedRealtime());
            throw e;
        }
    }

    @Override
    public void enqueue(@NonNull Callback listener) {
        long startTime = SystemClock.elapsedRealtime();
        // The start stamp is taken at enqueue time, so totalCost also covers time spent waiting in
        // the dispatcher queue.
        delegate.enqueue(new TimedEventListener(this, startTime, listener));
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public Call clone() {
        // Clones stay wrapped, so their calls are timed too.
        return new TimedCall(delegate.clone());
    }

    public static final String KEEP_ALIVE = "keep-alive";

    private void recordResponse(Response response, long startTime, long endTime) {
        Request request = response.request();

        ClientStat.ApiCostDetailStatEvent statEvent = new ClientStat.ApiCostDetailStatEvent();
        statEvent.url = request.url().toString();
        statEvent.host = request.url().host();
        statEvent.httpCode = response.code();
        statEvent.errorCode = 0;
        // Phase timings are read from request headers through RequestHeaders.getLong, with 0 as
        // the default.
        statEvent.requestCost = RequestHeaders.getLong(request, "request-time-cost", 0L);
        statEvent.dnsStart = RequestHeaders.getLong(request, "dns-time-start", 0L);
        statEvent.dnsCost = RequestHeaders.getLong(request, "dns-time-cost", 0L);
        statEvent.connectEstablishStart =
                RequestHeaders.getLong(request, "connect-time-start", 0L);
        statEvent.connectEstablishCost =
                RequestHeaders.getLong(request, "connect-time-cost", 0L);
        statEvent.requestStart =
                RequestHeaders.getLong(request, "request-time-start", 0L);
        statEvent.responseStart =
                RequestHeaders.getLong(request, "response-time-start", 0L);
        ResponseBody body = response.body();
        // contentLength returns -1 when the length is unknown; that is recorded as 0, as is a
        // missing body.
        long responseSize = 0;
        if (body != null) {
            responseSize = body.contentLength();
        }
        statEvent.responseSize = responseSize != -1 ? responseSize : 0;
        // True when the Connection header contains the lowercase token; the match is
        // case-sensitive.
        statEvent.keepAlive = StringUtils2.emptyIfNull(response.header("connection")).contains(KEEP_ALIVE);
        // E.g. responseStart 5000 and endTime 5200 give a responseCost of 200.
        statEvent.responseCost = endTime - statEvent.responseStart;

        fillEvent(request, startTime, endTime, statEvent);
    }

    private void recordFailure(Exception e, long startTime, long endTime) {
        ClientStat.ApiCostDetailStatEvent statEvent = new ClientStat.ApiCostDetailStatEvent();
        // Uses the wrapped call's request, since there is no response to take it from.
        Request request = request();

        statEvent.url = request.url().toString();
        statEvent.host = request.url().host();
        statEvent.httpCode = 0;
        statEvent.errorMessage = Log.getStackTraceString(e);
        statEvent.responseSize = 0;
        statEvent.keepAlive = false;
        fillEvent(request, startTime, endTime, statEvent);
    }

    private void fillEvent(
            Request request, long startTime, long endTime,
            ClientStat.ApiCostDetailStatEvent statEvent) {
        // errorDomain, waitingResponseCost and proxyUsed get the same fixed values for every event
        // built here.
        statEvent.errorDomain = "";
        RequestBody body = request.body();
        if (body != null) {
            // An IOException from contentLength is ignored and leaves requestSize unset.
            try {
                statEvent.requestSize = body.contentLength();
            } catch (IOException ignored) {
            }
        }
        statEvent.waitingResponseCost = 0;
        statEvent.totalCost = endTime - startTime;
        statEvent.proxyUsed = false;
        statEvent.requestId = StringUtils2.emptyIfNull(request.header("X-REQUESTID"));
        statEvent.xKslogid = StringUtils2.emptyIfNull(request.header("X-KSLOGID"));

        ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
        statPackage.apiCostDetailStatEvent = statEvent;
        // Successful calls are sampled, all others are always reported
        if (statEvent.httpCode == HttpURLConnection.HTTP_OK) {
            // E.g. with ratio 0.25, about a quarter of 200 responses are added, each tagged 0.25.
            // Failures carry httpCode 0, so they always fall into the ratio 1 branch.
            float ratio = Analytics.get().getConfig().getSampleRatio();
            if (random.nextFloat() <= ratio) {
                statPackage.apiCostDetailStatEvent.ratio = ratio;
                Analytics.get().addStatPackage(statPackage);
            }
        } else {
            statPackage.apiCostDetailStatEvent.ratio = 1;
            Analytics.get().addStatPackage(statPackage);
        }
    }
}
