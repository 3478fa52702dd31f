package app.middleware.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import app.net.ProdRetrofitConfig;
import app.util3.RegisterResultCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends form POST requests of one SDK (its name, e.g. "push") to the server its status params
 * name, with the config params as query parameters and headers, and reads the JSON envelope:
 * "result" 1 is success and the envelope (or its "data") is the answer.
 */
public class ApiRouter {
    private final String name;
    private final boolean debugMode;
    private final PushStatusParams statusParams;
    private final PushConfigParams configParams;
    private final OkHttpClient client;
    private final String subBiz;
    private final boolean useHttps;
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    ApiRouter(Builder builder) {
        this.name = builder.name;
        this.debugMode = builder.debugMode;
        this.statusParams = builder.statusParams;
        this.configParams = builder.configParams;
        this.client = builder.client != null ? builder.client : new OkHttpClient();
        this.subBiz = builder.subBiz;
        this.useHttps = builder.useHttps;
    }

    public String getName() {
        return name;
    }

    /**
     * POSTs params as a form to path (below the base URL), adding query; the parsed answer or the
     * failure reaches callback on the main thread.
     */
    public <T> void request(String path, Map<String, String> query, Map<String, String> params,
            Class<T> responseType, ResponseCallback<T> callback) {
        request(path, query, params, null, responseType, callback);
    }

    /**
     * As above; body is posted instead when there are no params. The answer or the failure reaches
     * callback on the main thread.
     */
    public <T> void request(String path, Map<String, String> query, Map<String, String> params,
            RequestBody body, Class<T> responseType, final RegisterResultCallback<T> callback) {
        request(path, query, params, body, responseType, new ResponseCallback<T>() {
            @Override
            public void onSuccess(T result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (callback != null) {
                    callback.onFailure(throwable);
                }
            }
        });
    }

    private <T> void request(String path, Map<String, String> query, Map<String, String> params,
            RequestBody body, Class<T> responseType, ResponseCallback<T> callback) {
        HttpUrl base = HttpUrl.parse(statusParams.getBaseUrl());
        if (base == null) {
            deliverFailure(callback, new IOException("bad base url " + statusParams.getBaseUrl()));
            return;
        }
        HttpUrl resolved = base.resolve(path);
        if (resolved == null) {
            deliverFailure(callback, new IOException("bad path " + path));
            return;
        }
        HttpUrl.Builder url = resolved.newBuilder();
        if (!useHttps && "https".equals(resolved.scheme())) {
            url.scheme("http");
        }
        addQuery(url, configParams.getUrlParams());
        addQuery(url, query);
        if (subBiz != null && !subBiz.isEmpty()) {
            url.addQueryParameter("subBiz", subBiz);
        }
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        FormBody formBody = form.build();
        Request.Builder request = new Request.Builder().url(url.build())
                .post(body != null && formBody.size() == 0 ? body : formBody);
        Map<String, String> headers = configParams.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    request.header(e.getKey(), e.getValue());
                }
            }
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    JsonElement root = JsonParser.parseString(body.string());
                    JsonObject envelope = root.getAsJsonObject();
                    int result = envelope.has("result") ? envelope.get("result").getAsInt() : 1;
                    if (result != 1) {
                        String message = envelope.has("error_msg") ? envelope.get("error_msg").getAsString() : "";
                        throw new IOException("result " + result + " " + message);
                    }
                    JsonElement data = envelope.has("data") ? envelope.get("data") : envelope;
                    T answer = gson.fromJson(data, responseType);
                    mainHandler.post(() -> {
                        if (callback != null) {
                            callback.onSuccess(answer);
                        }
                    });
                } catch (Exception e) {
                    deliverFailure(callback, e);
                }
            }
        });
    }

    private static void addQuery(HttpUrl.Builder url, Map<String, String> query) {
        if (query == null) {
            return;
        }
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
        }
    }

    private <T> void deliverFailure(ResponseCallback<T> callback, Throwable error) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onFailure(error);
            }
        });
    }

    public static class Builder {
        final String name;
        boolean debugMode;
        PushStatusParams statusParams;
        PushConfigParams configParams;
        OkHttpClient client;
        String subBiz;
        boolean useHttps = true;

        public Builder(String name) {
            this.name = name;
        }

        /** Starts from the default client and settings. */
        public Builder withDefaults() {
            client = new OkHttpClient();
            debugMode = false;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setStatusParams(PushStatusParams statusParams) {
            this.statusParams = statusParams;
            return this;
        }

        public Builder setConfigParams(PushConfigParams configParams) {
            this.configParams = configParams;
            return this;
        }

        /** The sub-business the requests are made for; sent as the subBiz query parameter. */
        public Builder setSubBiz(String subBiz) {
            this.subBiz = subBiz;
            return this;
        }

        /** With false, an https base URL is called over http. */
        public Builder setUseHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        /** Without status or config params the requests go to the app's API host with its common params. */
        public ApiRouter build() {
            if (statusParams == null) {
                final String baseUrl = new ProdRetrofitConfig(null, 0).buildBaseUrl();
                statusParams = () -> baseUrl;
            }
            if (configParams == null) {
                configParams = new PushConfigParamsImpl();
            }
            return new ApiRouter(this);
        }
    }
}
