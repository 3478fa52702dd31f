package app.sdk.im.dispatch.util;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor of the chat resource downloads: when the connection to the request's host fails,
 * the request is tried again on each backup host of the list in turn. With no backup hosts the
 * request just goes through.
 */
public class ListHost implements Interceptor {

    public static final List<String> BACKUP_HOSTS = new CopyOnWriteArrayList<>();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            IOException last = e;
            for (String host : BACKUP_HOSTS) {
                if (host.equals(request.url().host())) {
                    continue;
                }
                HttpUrl url = request.url().newBuilder().host(host).build();
                try {
                    return chain.proceed(request.newBuilder().url(url).build());
                } catch (IOException retry) {
                    last = retry;
                }
            }
            throw last;
        }
    }
}
