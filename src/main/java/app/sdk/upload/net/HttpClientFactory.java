package app.sdk.upload.net;

import okhttp3.OkHttpClient;

/**
 * Client builders for the log upload; each call gives a fresh builder the caller finishes.
 */
public final class HttpClientFactory {

    private HttpClientFactory() {
    }

    public static OkHttpClient.Builder buildClient() {
        return new OkHttpClient.Builder();
    }
}
