/*
 * Measures the DNS, connect and request phases of an OkHttp call. Before proceeding, it inserts
 * short-lived timing interceptors into the current chain's interceptor list, which it reaches by
 * reflection. Each helper stamps SystemClock.elapsedRealtime when the chain reaches its position.
 * The DNS helper also swaps the address's Dns for a wrapper that times lookups. After the response
 * returns, the stamps and their differences are attached as headers to the response's request, so
 * all values are milliseconds of elapsed realtime rather than wall-clock time. Connect and request
 * stamps that were never set stay at zero.
 */
package app.net.timing;

import android.os.SystemClock;

import app.http.RequestHeaders;
import app.reflect.ReflectUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Address;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import okhttp3.internal.http.RetryAndFollowUpInterceptor;

/**
 * Records DNS, connect and request timings by inserting helper interceptors into the chain
 * and adding them to the response's request.
 */
@Deprecated
public class TimingInterceptor implements Interceptor {
    /**
     * Header names for the attached timings. The start keys hold raw elapsed-realtime stamps and
     * the cost keys hold differences between stamps.
     */
    public static final String dnsStartKey = "dns-time-start";
    public static final String dnsCostKey = "dns-time-cost";
    public static final String connectStartKey = "connect-time-start";
    public static final String connectCostKey = "connect-time-cost";
    public static final String requestStartKey = "request-time-start";
    public static final String requestCostKey = "request-time-cost";
    public static final String responseStartKey = "response-time-start";

    @Override
    public Response intercept(Chain chain) throws IOException {
        //noinspection unchecked
        List<Interceptor> interceptors = (List<Interceptor>) ReflectUtils.getField(chain, "interceptors");
        // If the reflected field is missing, the call aborts with an unchecked exception instead
        // of proceeding without timings.
        if (interceptors == null) throw new RuntimeException("bug!");

        DnsInterceptor dnsInterceptor = new DnsInterceptor();
        ConnectStartInterceptor connectStartInterceptor = new ConnectStartInterceptor();
        ConnectEndInterceptor connectEndInterceptor = new ConnectEndInterceptor();
        RequestTimeInterceptor requestTimeInterceptor = new RequestTimeInterceptor();

        int i;
        for (i = 0; i < interceptors.size(); i++) {
            // The DNS timer goes right after the first RetryAndFollowUpInterceptor in the list; if none is found it is not
            // inserted and the DNS values stay at their defaults.
            if (interceptors.get(i) instanceof RetryAndFollowUpInterceptor) {
                break;
            }
        }
        if(i < interceptors.size()) interceptors.add(i + 1, dnsInterceptor);

        int j;
        for (j = 0; j < interceptors.size(); j++) {
            if (interceptors.get(j) instanceof okhttp3.internal.connection.ConnectInterceptor) {
                break;
            }
        }
        // End goes after ConnectInterceptor first, then start goes before it; adding start first would move it
        // one place on and put end in the wrong slot.
        if(j < interceptors.size()) {
            interceptors.add(j + 1, connectEndInterceptor);
            interceptors.add(j, connectStartInterceptor);
        }

        int k;
        for (k = 0; k < interceptors.size(); k++) {
            if (interceptors.get(k) instanceof okhttp3.internal.http.CallServerInterceptor) {
                break;
            }
        }
        // Inserted before CallServerInterceptor, so its start time comes after the connect interceptors have run.
        if(k < interceptors.size()) interceptors.add(k, requestTimeInterceptor);

        // The rest of the chain, including the inserted helpers, runs inside this proceed.
        // responseStart is taken once it returns, so with a request start of 1000 and a return at
        // 1250, request-time-cost is 250.
        Response response = chain.proceed(chain.request());
        long responseStart = SystemClock.elapsedRealtime();

        DnsTimer dnsTimer = dnsInterceptor.dnsTimer;
        Request timedRequest = response.request();
        timedRequest = RequestHeaders.withHeader(timedRequest, dnsStartKey, dnsTimer.startTime);
        timedRequest = RequestHeaders.withHeader(timedRequest, dnsCostKey, dnsTimer.costTime);
        timedRequest = RequestHeaders.withHeader(timedRequest, connectStartKey, connectStartInterceptor.connectStartTime);
        // Connect cost is end minus start, so a start of 500 and an end of 530 give 30. If
        // ConnectInterceptor was not found, both stamps are zero and the cost is zero.
        timedRequest = RequestHeaders.withHeader(timedRequest, connectCostKey, connectEndInterceptor.connectEndTime - connectStartInterceptor.connectStartTime);
        timedRequest = RequestHeaders.withHeader(timedRequest, requestStartKey, requestTimeInterceptor.startTime);
        timedRequest = RequestHeaders.withHeader(timedRequest, requestCostKey, responseStart - requestTimeInterceptor.startTime);
        timedRequest = RequestHeaders.withHeader(timedRequest, responseStartKey, responseStart);

        // Only the request carried on the returned response gains the timing headers; the request
        // already sent over the network is unchanged.
        return response.newBuilder().request(timedRequest).build();
    }

    /**
     * A Dns wrapper that records when the latest lookup began and how long it took. A repeated
     * lookup overwrites both values. Two wrappers are equal when their delegates are equal.
     */
    static class DnsTimer implements Dns {
        public final Dns delegate;
        public long startTime;
        public long costTime;

        public DnsTimer(Dns delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DnsTimer) {
                return delegate.equals(((DnsTimer) obj).delegate);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return delegate != null ? delegate.hashCode() : super.hashCode();
        }

        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            startTime = SystemClock.elapsedRealtime();
            List<InetAddress> list = delegate.lookup(hostname);
            // If delegate.lookup throws, startTime already holds the new stamp while costTime
            // keeps its previous value.
            costTime = SystemClock.elapsedRealtime() - startTime;
            return list;
        }
    }

    class RequestTimeInterceptor implements Interceptor {
        public long startTime;

        public RequestTimeInterceptor() {}

        @Override
        public Response intercept(Chain chain) throws IOException {
            startTime = SystemClock.elapsedRealtime();
            return chain.proceed(chain.request());
        }
    }

    /**
     * Runs right after ConnectInterceptor has obtained a connection, so its stamp closes the
     * connect interval.
     */
    class ConnectEndInterceptor implements Interceptor {
        public long connectEndTime;

        public ConnectEndInterceptor() {}

        @Override
        public Response intercept(Chain chain) throws IOException {
            connectEndTime = SystemClock.elapsedRealtime();
            return chain.proceed(chain.request());
        }
    }

    /**
     * Runs right before ConnectInterceptor; its stamp opens the connect interval and is also
     * reported as the connect start.
     */
    class ConnectStartInterceptor implements Interceptor {
        public long connectStartTime;

        public ConnectStartInterceptor() {}

        @Override
        public Response intercept(Chain chain) throws IOException {
            connectStartTime = SystemClock.elapsedRealtime();
            return chain.proceed(chain.request());
        }
    }

    class DnsInterceptor implements Interceptor {
        public DnsTimer dnsTimer;

        public DnsInterceptor() {}

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Reads the stream allocation from the chain, which RetryAndFollowUpInterceptor has
            // already set up by the time this helper runs.
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Address address = realChain.streamAllocation().address;
            dnsTimer = new DnsTimer(address.dns());
            // The Dns is replaced by reflection because Address has no setter for it. If a pooled
            // connection is reused, no lookup runs and both DNS values stay zero.
            ReflectUtils.setField(address, "dns", dnsTimer);
            return chain.proceed(chain.request());
        }
    }

}
