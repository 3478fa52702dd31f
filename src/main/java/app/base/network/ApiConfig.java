package app.base.network;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;

/**
 * What a Retrofit service is built from: client, Gson, base url, the scheduler calls run on, the
 * request parameters, and the hooks that wrap each call and the Observable made from it.
 */
public interface ApiConfig {

    OkHttpClient buildClient();

    Gson buildGson();

    Scheduler getExecuteScheduler();

    String buildBaseUrl();

    CookieProvider buildParams();

    Call<Object> buildCall(Call<Object> call);

    Observable<?> buildObservable(Observable<?> observable, Call<Object> call);

    /**
     * Parameters, headers and cookies every request carries, and the signing and body encryption
     * of the requests.
     */
    interface CookieProvider {

        /** Parameters added to the url query of every request. */
        Map<String, String> getCommonParams();

        /** Parameters added to the body of every form request. */
        Map<String, String> getExtraParams();

        /** Signature of a request over its method, path and parameters. */
        String sign(String method, String path, Map<String, String> params);

        /** Encrypts a request body for the given namespace ("k1"). */
        byte[] encrypt(String namespace, byte[] data);

        /** Digest of a request body for the given path and namespace. */
        String digest(String path, String namespace, byte[] body);

        Map<String, String> getCookies();

        Map<String, String> getHeaders();

        /** Encrypted timestamp token of the namespace, or null. */
        String generateTimestampToken(String namespace);

        String signParams(Map<String, String> params, Map<String, String> signConfig);

        String computeTokenSignature(String namespace, String uri);
    }
}
