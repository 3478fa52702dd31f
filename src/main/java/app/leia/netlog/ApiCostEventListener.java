/*
 * Records the timing, byte counts and status of a single OkHttp call into one ApiCostDetail, and
 * decides when to hand that detail to the logger. Each event callback stamps
 * SystemClock.elapsedRealtime() into its matching field. The header callbacks also store the
 * latest Request, which the call-end handlers prefer over the call's original request when they
 * fill in the URL, request id and retry count. callFailed always logs, callEnd logs only while
 * logging is off, and finish logs only after enableLogging. A caller that wants the result code in
 * the log must therefore call enableLogging before the call ends and finish afterwards.
 */
package app.leia.netlog;

import android.os.Build;
import android.os.SystemClock;

import com.kwai.middleware.leia.response.LeiaRequestException;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.Protocol;
import okhttp3.Request;

import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Connection;

public class ApiCostEventListener extends EventListener implements ApiCostResultSink {

    /**
     * 网络质量事件
     */
    @NotNull
    public final ApiCostDetail detail;
    /**
     * 为true时等到finish携带结果码后再打印网络质量，否则在请求调用结束时打印。
     * 请求失败时总会打印。
     */
    public boolean loggingEnabled;
    /**
     * Receives both the finished detail and the errors from connectionAcquired. When null, all
     * output is suppressed but recording still happens.
     */
    @Nullable
    public final ApiCostLogger logger;

    /**
     * Moves the success log point from callEnd to finish, so the logged detail carries resultCode.
     * It must run before callEnd, because callEnd reads the flag at that moment.
     */
    @Override
    public void enableLogging() {
        this.loggingEnabled = true;
    }

    /**
     * 请求调用失败，补全请求信息后打印ApiCostDetail
     *
     * @param call Call接口。
     * @param ioe  异常。
     */
    @Override
    public void callFailed(@NotNull Call call, @NotNull IOException ioe) {
        Request request;
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        }
        if (ioe == null) {
            Intrinsics.checkParameterIsNotNull(ioe, "ioe");
            throw null;
        }
        // Prefer the request captured at header time, which can differ from call.request() when
        // interceptors rewrote it; fall back to the original when nothing was captured.
        Request originRequest = call.request();
        Request req = this.detail.getRequest();
        if (req == null) {
            req = originRequest;
        }
        Throwable throwable = ioe;
        // Walks the cause chain up to the first LeiaRequestException. Its request, if non-null,
        // overrides the captured one, and the walk stops there even when it has none. With no such
        // exception in the chain, throwable reaches null and req stays unchanged.
        while (true) {
            if (throwable == null) {
                break;
            } else if (throwable instanceof LeiaRequestException) {
                Request exceptionRequest = ((LeiaRequestException) throwable).getRequest();
                if (exceptionRequest != null) {
                    req = exceptionRequest;
                }
                break;
            } else {
                throwable = throwable.getCause();
            }
        }
        request = req;
        request = request != null ? request : originRequest;
        Request it = request;
        // Refreshes the identity fields from the chosen request just before logging. requestId is
        // null when the X-REQUESTID header is absent, and retryCount is null without that query
        // parameter; for example, ...?a=1&retryCount=2 gives "2".
        if (it != null) {
            this.detail.requestId = it.header("X-REQUESTID");
            this.detail.retryCount = it.url().queryParameter("retryCount");
            ApiCostDetail apiCostDetail = this.detail;
            String httpUrl = it.url().toString();
            Intrinsics.checkExpressionValueIsNotNull(httpUrl, "it.url().toString()");
            apiCostDetail.url = httpUrl;
        }
        // A failure is logged regardless of loggingEnabled, so a failed call is still reported
        // even if finish is never invoked.
        if (this.logger != null) {
            this.logger.logApiCostDetail(this.detail);
        }
    }

    /**
     * 请求调用结束，补全请求信息，未开启loggingEnabled时打印ApiCostDetail
     *
     * @param call Call接口。
     */
    @Override
    public void callEnd(@NotNull Call call) {
        Request request;
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        }
        // Uses the same request choice as callFailed, but without the exception lookup.
        Request originRequest = call.request();
        Request req = this.detail.getRequest();
        if (req == null) {
            req = originRequest;
        }
        request = req;
        request = request != null ? request : originRequest;
        Request it = request;
        if (it != null) {
            this.detail.requestId = it.header("X-REQUESTID");
            this.detail.retryCount = it.url().queryParameter("retryCount");
            ApiCostDetail apiCostDetail = this.detail;
            String httpUrl = it.url().toString();
            Intrinsics.checkExpressionValueIsNotNull(httpUrl, "it.url().toString()");
            apiCostDetail.url = httpUrl;
        }
        // With logging enabled, the report is deferred to finish so that it includes resultCode.
        // Otherwise it is emitted here, and finish only stores the code.
        if (!this.loggingEnabled && this.logger != null) {
            this.logger.logApiCostDetail(this.detail);
        }
    }

    @Override
    public void callStart(@NotNull Call call) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        }
        // Marks the start of the whole call. All timestamps share the elapsedRealtime clock, so a
        // duration is a plain difference, for example dnsEndTime minus dnsStartTime.
        this.detail.callStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * 开始解析域名
     *
     * @param call       Call接口。
     * @param domainName 域名
     */
    @Override
    public void dnsStart(@NotNull Call call, @NotNull String domainName) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (domainName == null) {
            Intrinsics.checkParameterIsNotNull(domainName, "domainName");
            throw null;
        } else {
            // Each invocation overwrites the field, so repeated resolutions within one call leave
            // the times of the last one.
            this.detail.dnsStartTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * 域名解析结束
     *
     * @param call          Call接口。
     * @param inetAddressList 通过DNS系统获取到的IP地址。
     */
    @Override
    public void dnsEnd(@NotNull Call call, @NotNull String domainName, @NotNull List<InetAddress> inetAddressList) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (domainName == null) {
            Intrinsics.checkParameterIsNotNull(domainName, "domainName");
            throw null;
        } else if (inetAddressList == null) {
            Intrinsics.checkParameterIsNotNull(inetAddressList, "inetAddressList");
            throw null;
        } else {
            this.detail.dnsEndTime = SystemClock.elapsedRealtime();
        }

    }

    /**
     * 开始建立连接，这里指的是建立socket连接的开始时间
     *
     * @param call       OkHttp3的Call对象。
     * @param connection 连接的远程socket地址
     * @param proxy      proxy
     */
    @Override
    public void connectStart(@NotNull Call call, @NotNull InetSocketAddress connection, @NotNull Proxy proxy) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (connection == null) {
            Intrinsics.checkParameterIsNotNull(connection, "inetSocketAddress");
            throw null;
        } else if (proxy == null) {
            Intrinsics.checkParameterIsNotNull(proxy, "proxy");
            throw null;
        } else {
            // Overwritten on each connection attempt, so after a failed route and a retry this
            // holds the start of the last attempt.
            this.detail.connectStartTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * 建立连接，这里指的是建立socket连接的结束时间
     *
     * @param call     OkHttp3的Call对象。
     * @param protocol protocol
     */

    @Override
    public void connectEnd(@NotNull Call call, @NotNull InetSocketAddress connection, @NotNull Proxy proxy, @Nullable Protocol protocol) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (connection == null) {
            Intrinsics.checkParameterIsNotNull(connection, "inetSocketAddress");
            throw null;
        } else if (proxy == null) {
            Intrinsics.checkParameterIsNotNull(proxy, "proxy");
            throw null;
        } else {
            // OkHttp reports connectEnd after any TLS handshake, so connectEndTime minus
            // connectStartTime includes TLS whenever secureConnectStartTime is set.
            this.detail.connectEndTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * 连接失败
     *
     * @param call           Call接口。
     * @param inetSocketAddress 连接的远程socket地址
     * @param proxy              proxy
     * @param protocol           protocol
     * @param ioe                IOException异常。
     */
    @Override
    public void connectFailed(@NotNull Call call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy, @Nullable Protocol protocol, @NotNull IOException ioe) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (inetSocketAddress == null) {
            Intrinsics.checkParameterIsNotNull(inetSocketAddress, "inetSocketAddress");
            throw null;
        } else if (proxy == null) {
            Intrinsics.checkParameterIsNotNull(proxy, "proxy");
            throw null;
        } else if (ioe == null) {
            Intrinsics.checkParameterIsNotNull(ioe, "ioe");
            throw null;
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            // Keeps the failed remote host; getHostString gives the hostname or literal address
            // without a reverse lookup. The failure time goes into connectEndTime, so a failed
            // attempt still yields a connect duration.
            this.detail.host = inetSocketAddress.getHostString();
            this.detail.connectEndTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * 获取到连接，记录是否为ipv6
     *
     * @param call       Call接口。
     * @param connection 连接
     */
    @Override
    public void connectionAcquired(@NotNull Call call, @NotNull Connection connection) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (connection == null) {
            Intrinsics.checkParameterIsNotNull(connection, "connection");
            throw null;
        } else {
            // Route inspection is guarded, so a failure here is only logged and never breaks the
            // call; ipv6 keeps its previous value in that case.
            try {
                InetSocketAddress socketAddress = connection.route().socketAddress();
                Intrinsics.checkExpressionValueIsNotNull(socketAddress, "connection.route().socketAddress()");
                // True only when the resolved address is an Inet6Address. An unresolved address,
                // where getAddress returns null, yields false.
                this.detail.ipv6 = socketAddress.getAddress() instanceof Inet6Address;
            } catch (Exception e) {
                if (this.logger != null) {
                    this.logger.log("Leia event listener connection acquired error", e);
                }
            }
        }
    }

    /**
     * 连接释放
     *
     * @param call       Call接口。
     * @param connection 连接
     */
    @Override
    public void connectionReleased(@NotNull Call call, @NotNull Connection connection) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (connection == null) {
            Intrinsics.checkParameterIsNotNull(connection, "connection");
            throw null;
        }
    }

    @Override
    public void requestHeadersStart(@NotNull Call call) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        }
    }

    /**
     * HTTP请求header发送结束
     *
     * @param call    Call接口。
     * @param request 请求结构体
     */
    @Override
    public void requestHeadersEnd(@NotNull Call call, @NotNull Request request) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (request == null) {
            Intrinsics.checkParameterIsNotNull(request, "request");
            throw null;
        } else {
            // Stores the request as actually sent. callEnd and callFailed later prefer it over
            // call.request() for the URL, request id and retry count.
            this.detail.setRequest(request);
            this.detail.requestHeadersEndTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void requestBodyStart(@NotNull Call call) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        }
    }

    /**
     * HTTP请求发送结束
     *
     * @param call            Call接口。
     * @param bodyBytesSent 共发送字节数
     */
    @Override
    public void requestBodyEnd(@NotNull Call call, long bodyBytesSent) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else {
            this.detail.requestBodyEndTime = SystemClock.elapsedRealtime();
            // Called only when a body is written, so bodyless requests keep 0 for both the byte
            // count and the end time.
            this.detail.requestBodyBytes = bodyBytesSent;
        }
    }

    @Override
    public void secureConnectStart(@NotNull Call call) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        }
        // No TLS end time is kept; connectEndTime serves that role because connectEnd follows the
        // handshake.
        this.detail.secureConnectStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void secureConnectEnd(@NotNull Call call, @Nullable Handshake handshake) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        }
    }

    @Override
    public void responseHeadersStart(@NotNull Call call) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        }
        this.detail.responseHeadersStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * HTTP响应头接收结束，记录状态码和请求
     *
     * @param call     Call接口。
     * @param response HTTP 响应。
     */

    @Override
    public void responseHeadersEnd(@NotNull Call call, @NotNull Response response) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else if (response == null) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            throw null;
        } else {
            this.detail.httpCode = response.code();
            // Each later response overwrites httpCode and the stored request, so after a redirect
            // the detail shows the final hop.
            this.detail.setRequest(response.request());
        }
    }

    @Override
    public void responseBodyStart(@NotNull Call call) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        }
    }

    /**
     * 响应体读取结束
     *
     * @param call              Call接口。
     * @param bytesRead 读取字节数
     */
    @Override
    public void responseBodyEnd(@NotNull Call call, long bytesRead) {
        if (call == null) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            throw null;
        } else {
            // Records the time the response body was fully read.
            this.detail.responseEndTime = SystemClock.elapsedRealtime();
            this.detail.responseBodyBytes = bytesRead;
        }
    }

    /**
     * 请求结束后的结尾埋点，通过开关控制是否最终的网络质量会随log打印
     */
    @Override
    public void finish(int resultCode) {
        // Stores the caller's result code. With logging enabled, this is the only place a
        // successful call is logged, so skipping finish means no success report.
        this.detail.resultCode = resultCode;
        if (this.loggingEnabled && this.logger != null) {
            this.logger.logApiCostDetail(this.detail);
        }
    }

    @NotNull
    public final ApiCostDetail getDetail() {
        return this.detail;
    }

    public final boolean isLoggingEnabled() {
        return this.loggingEnabled;
    }

    public final void setLoggingEnabled(boolean enabled) {
        this.loggingEnabled = enabled;
    }

    @Nullable
    public final ApiCostLogger getLogger() {
        return this.logger;
    }

    /**
     * Each listener owns a fresh ApiCostDetail, so one instance must serve exactly one call; the
     * factory creates a new one per call.
     */
    public ApiCostEventListener(@Nullable ApiCostLogger logger) {
        this.logger = logger;
        this.detail = new ApiCostDetail();
    }
}
