/*
 * Collects per-call timings from OkHttp event callbacks and reports them as an API cost stat event
 * through a StatsSink. Each listener serves one call: start and end callbacks stamp
 * SystemClock.elapsedRealtime values into a private Timings record. callEnd or callFailed then
 * copies those into statEvent via fillStats, and report wraps the event in a StatPackage. The
 * finished flag decides who reports a completed call: callEnd reports only while it is false, and
 * after markFinished, recordErrorCode reports instead, so the error code is set before submission.
 */
package app.net.timing;

import android.os.SystemClock;
import android.util.Log;

import com.kuaishou.protobuf.log.stat.nano.ClientStat;
import com.kwai.kanas.network.NetworkException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Response;

import im.sdk.evmero.Analytics;
import app.reflect.ReflectUtils;
import app.helper.StringUtils2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Random;

import okhttp3.Protocol;
import okhttp3.Request;


public class NetworkStatsListener extends EventListener {
    public static final Random random = new Random();

    public final Timings timings = new Timings();
    public final StatsSink sink;
    /**
     * Set by markFinished; moves reporting of a completed call from callEnd to recordErrorCode.
     */
    public boolean finished = false;
    public ClientStat.ApiCostDetailStatEvent statEvent =
            new ClientStat.ApiCostDetailStatEvent();

    public NetworkStatsListener(@NonNull StatsSink sink) {
        this.sink = sink;
    }

    /**
     * Builds one listener per call. Each listener reports through a sink that forwards every
     * failed or retried call with ratio 1, and forwards successful first attempts only when
     * sampled, tagging each kept event with the configured ratio.
     */
    public static EventListener.Factory createFactory() {
        return call -> new NetworkStatsListener(
                (statPackage, success, retried) -> {
                    // Successful first attempts are sampled, all others are always reported
                    if (!success || retried) {
                        statPackage.apiCostDetailStatEvent.ratio = 1;
                        Analytics.get().addStatPackage(statPackage);
                        return;
                    }
                    float ratio = Analytics.get().getConfig().getSampleRatio();
                    // nextFloat is in [0, 1), so a ratio of 1 keeps everything; with ratio 0.1,
                    // roughly one in ten successful first attempts is added, each tagged 0.1.
                    if (random.nextFloat() <= ratio) {
                        statPackage.apiCostDetailStatEvent.ratio = ratio;
                        Analytics.get().addStatPackage(statPackage);
                    }
                });
    }

    public void markFinished() {
        finished = true;
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        timings.dnsStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        timings.dnsEnd = SystemClock.elapsedRealtime();
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        timings.connectStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void connectEnd(Call call,
                  InetSocketAddress inetSocketAddress,
                  Proxy proxy,
                  @Nullable Protocol protocol) {
        timings.connectEnd = SystemClock.elapsedRealtime();
    }

    @Override
    public void connectFailed(Call call,
                  InetSocketAddress address,
                  Proxy proxy,
                  @Nullable Protocol protocol,
                  IOException ioe) {
        // Remembers the host of the failed route so fillStats can report that host instead of the
        // URL's host.
        timings.errorHost = address.getHostString();
        timings.connectEnd = SystemClock.elapsedRealtime();
    }

    @Override
    public void secureConnectEnd(Call call, @Nullable Handshake handshake) {
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        // Keeps the request as it was sent on the network, which can differ from call.request()
        // after interceptors rewrite it.
        timings.request = request;
        timings.requestEnd = SystemClock.elapsedRealtime();
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        // Overwrites the headers-end stamp when a body follows, so requestCost spans both headers
        // and body.
        timings.requestEnd = SystemClock.elapsedRealtime();
        timings.requestSize = byteCount;
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        timings.httpCode = response.code();
        // Prefers the request that produced this response over the one seen in requestHeadersEnd.
        if (response.request() != null) {
            timings.request = response.request();
        }
    }


    @Override
    public void callEnd(Call call) {
        // The retry marker is the retryTimes query parameter of the last known request; any
        // non-null value makes report flag the call as retried.
        Request request = call.request();
        if (timings.request != null) {
            request = timings.request;
        }
        if (request != null) {
            timings.retryTimes = request.url().queryParameter("retryTimes");
        }
        fillStats(timings.request != null
                ? timings.request : call.request());
        if (timings.httpCode != 0) {
            statEvent.httpCode = (int) timings.httpCode;
        }
        // If markFinished was called first, reporting is left to recordErrorCode.
        if (!finished) {
            report();
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        Request request = call.request();
        if (timings.request != null) {
            request = timings.request;
        }
        // Walks the cause chain for a NetworkException, such as the one ErrorWrapInterceptor
        // throws, and takes its request when it has one. Only the first NetworkException found is
        // considered.
        Throwable throwable = ioe;
        while (throwable != null) {
            if (throwable instanceof NetworkException) {
                Request r = ((NetworkException) throwable).request;
                if (r != null) {
                    request = ((NetworkException) throwable).request;
                }
                break;
            }
            throwable = throwable.getCause();
        }
        // Fallback used only when no request is known yet: it looks up a RetrofitException class
        // by name and reads its mRequest field by reflection. If the class is absent or reflection
        // fails, the error is swallowed and request stays null.
        if (request == null) {
            try {
                Class<?> retrofitException =
                        Class.forName("com.velbeno.retrofit.model.RetrofitException");
                throwable = ioe;
                while (throwable != null) {
                    if (retrofitException.isAssignableFrom(throwable.getClass())) {
                        Request value = (Request) ReflectUtils
                                .getField(throwable, "mRequest");
                        if (value != null) {
                            request = value;
                        }
                        break;
                    }
                    throwable = throwable.getCause();
                }
            } catch (Exception ignored) {
            }
        }
        fillStats(request);
        if (request != null) {
            timings.retryTimes = request.url().queryParameter("retryTimes");
        }
        // Resets httpCode, then uses the code from the response headers if one arrived. Otherwise
        // it calls code() on a retrofit2.HttpException found in the cause chain, and stays 0 if
        // there is none.
        statEvent.httpCode = 0;
        if (timings.httpCode != 0) {
            statEvent.httpCode = (int) timings.httpCode;
        } else {
            try {
                Class<?> retrofitException = Class.forName("retrofit2.HttpException");
                throwable = ioe;
                while (throwable != null) {
                    if (retrofitException.isAssignableFrom(throwable.getClass())) {
                        statEvent.httpCode = (Integer) ReflectUtils
                                .callMethod(throwable, "code");
                        break;
                    }
                    throwable = throwable.getCause();
                }
            } catch (Exception ignored) {
            }
        }
        // Stores the full stack trace as the message, falling back to toString when the trace
        // string is empty.
        statEvent.errorMessage = Log.getStackTraceString(ioe);
        if (StringUtils2.isEmpty(statEvent.errorMessage)) {
            statEvent.errorMessage = StringUtils2.emptyIfNull(ioe.toString());
        }
        report();
    }

    @Override
    public void responseHeadersStart(Call call) {
        timings.responseStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        timings.responseEnd = SystemClock.elapsedRealtime();
        timings.responseSize = byteCount;
    }

    @Override
    public void secureConnectStart(Call call) {
    }

    @Override
    public void requestBodyStart(Call call) {
    }

    @Override
    public void connectionAcquired(Call call, Connection cachedResponse) {
    }

    @Override
    public void connectionReleased(Call call, Connection cachedResponse) {
    }

    @Override
    public void responseBodyStart(Call call) {
    }

    @Override
    public void callStart(Call call) {
        timings.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void requestHeadersStart(Call call) {
        timings.requestStart = SystemClock.elapsedRealtime();
    }

    /**
     * Sets the error code and reports only once the call is marked finished, so that report
     * carries the code. Before that, the code is simply included in the later callEnd report.
     */
    public void recordErrorCode(int errorCode) {
        statEvent.errorCode = errorCode;
        if (finished) {
            report();
        }
    }

    public Timings getTimings() {
        return timings;
    }

    /**
     * Copies timings into statEvent. Each cost is written only when its end stamp is later than
     * its start, so a phase with no callbacks (stamps 0) leaves its field as it was. E.g. dnsStart
     * 1000 and dnsEnd 1040 give dnsCost 40, while a call that made no DNS lookup leaves dnsCost
     * alone.
     */
    private void fillStats(Request request) {
        Timings t = timings;
        ClientStat.ApiCostDetailStatEvent e = this.statEvent;
        e.dnsStart = t.dnsStart;
        if (t.dnsEnd > t.dnsStart) {
            e.dnsCost = t.dnsEnd - t.dnsStart;
        }
        e.connectEstablishStart = t.connectStart;
        if (t.connectEnd > t.connectStart) {
            e.connectEstablishCost = t.connectEnd - t.connectStart;
        }
        if (t.requestEnd > t.requestStart) {
            statEvent.requestCost = t.requestEnd - t.requestStart;
        }
        // Measured from requestStart, not requestEnd, so the waiting time includes sending the
        // request.
        if (t.responseStart > t.requestStart) {
            statEvent.waitingResponseCost = t.responseStart - t.requestStart;
        }
        if (t.responseEnd > t.responseStart) {
            statEvent.responseCost = t.responseEnd - t.responseStart;
        }
        e.requestStart = t.requestStart;
        e.responseStart = t.responseStart;
        e.requestSize = t.requestSize;
        e.responseSize = t.responseSize;
        // totalCost runs until the moment fillStats is called, not until a recorded end stamp.
        e.totalCost = SystemClock.elapsedRealtime() - t.startTime;
        e.responseSummary = "statistics_event_listener";
        if (t.connectionDetails != null) {
            e.connectionDetails = t.connectionDetails;
        }

        // Without a request, url and host stay unset, but the timing fields above are still
        // filled.
        if (request == null || request.url() == null) {
            return;
        }
        HttpUrl url = request.url();
        statEvent.url = url.toString();
        statEvent.host = url.host();
        // After a connect failure, the failed host textually replaces the URL's host;
        // String.replace swaps every occurrence of the host string in the URL.
        if (!StringUtils2.isEmpty(timings.errorHost)) {
            statEvent.url = statEvent.url
                    .replace(statEvent.host, timings.errorHost);
            statEvent.host = timings.errorHost;
        }
        statEvent.host = hostWithPort(
                statEvent.host, request.header("Host"), url.port());
    }

    /**
     * Returns the host bare for ports 80, 443 or 0. Otherwise it appends the port and then any
     * non-empty Host header; e.g. host "h", port 8080 and header "x" give "h:8080:x", and with no
     * header the result is "h:8080".
     */
    public static String hostWithPort(String host, String hostHeader, int port) {
        if (port == 80 || port == 0 || port == 443) {
            return host;
        }
        StringBuilder builder = new StringBuilder(host);
        builder.append(":");
        builder.append(port);
        if (!StringUtils2.isEmpty(hostHeader)) {
            builder.append(":");
            builder.append(hostHeader);
        }
        return builder.toString();
    }

    /**
     * Builds a fresh StatPackage around the same statEvent on each call. Success means exactly
     * HTTP 200, and the third flag is true whenever a retryTimes value was captured.
     */
    private void report() {
        ClientStat.StatPackage sp = new ClientStat.StatPackage();
        ClientStat.ApiCostDetailStatEvent e = statEvent;
        sp.apiCostDetailStatEvent = e;
        sink.submit(sp,
                e.httpCode == HttpURLConnection.HTTP_OK,
                timings.retryTimes != null);
    }

    /**
     * Per-call stamps in elapsedRealtime milliseconds; a stamp left at 0 means its callback never
     * fired.
     */
    private static class Timings {
        public transient Request request;
        public String label;
        public long startTime;
        public long dnsStart;
        public long dnsEnd;
        public long connectStart;
        public long connectEnd;
        public long requestStart;
        public long requestEnd;
        public long responseStart;
        public long responseEnd;
        public long responseSize;
        public long requestSize;
        public long httpCode;
        public long reserveA;
        public long reserveB;
        public long reserveC;
        public long reserveD;
        public String errorHost;
        public String connectionDetails;
        public long reserveE;
        public long reserveF;
        public String retryTimes;
    }

    /**
     * Receives one package per report, with whether the code was 200 and whether a retry marker
     * was present.
     */
    public interface StatsSink {
        void submit(ClientStat.StatPackage statPackage,
                    boolean success, boolean attempted);
    }
}
