/*
 * Holds the network quality record of one OkHttp call. ApiCostEventListener fills it field by
 * field as events arrive, then passes the whole object to ApiCostLogger. A timestamp still at 0
 * means its event was not reported for this call.
 */
package app.leia.netlog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.Request;

import kotlin.jvm.JvmField;

public class ApiCostDetail {
    /**
     * 请求的URL
     */
    @JvmField
    @NotNull
    public String url = "";
    /**
     * API序列号，即请求头X-REQUESTID
     */
    @JvmField
    @Nullable
    public String requestId;
    /**
     * url中的retryCount参数
     */
    @JvmField
    @Nullable
    public String retryCount;
    /**
     * 连接失败时的远程主机地址
     */
    @JvmField
    @Nullable
    public String host;
    /**
     * 是否是ipV6
     */
    @JvmField
    public boolean ipv6;
    /**
     * 以下时间都是SystemClock.elapsedRealtime()的时间戳。
     */
    @JvmField
    public long callStartTime;
    @JvmField
    public long callEndTime;
    @JvmField
    public long dnsStartTime;
    @JvmField
    public long dnsEndTime;
    @JvmField
    public long connectStartTime;
    @JvmField
    public long connectEndTime;
    @JvmField
    public long secureConnectStartTime;
    @JvmField
    public long requestHeadersEndTime;
    @JvmField
    public long responseHeadersStartTime;
    @JvmField
    public long requestBodyEndTime;
    /**
     * Byte counts come straight from OkHttp's body-end events, so they stay 0 when no body was
     * written or read.
     */
    @JvmField
    public long requestBodyBytes;
    @JvmField
    public long responseBodyBytes;

    @JvmField
    public long responseEndTime;

    /**
     * HTTP状态码
     */
    @JvmField
    public int httpCode;
    /**
     * 结果码
     */
    @JvmField
    public int resultCode;

    /**
     * Latest request seen by the listener, replaced at request-header and response-header time. It
     * is transient, so Java serialization leaves it out while keeping the plain fields.
     */
    @Nullable
    public transient Request request;
    @JvmField
    @Nullable
    public String extraInfo;

    @Nullable
    public final Request getRequest() {
        return this.request;
    }

    public final void setRequest(@Nullable Request request) {
        this.request = request;
    }
}
