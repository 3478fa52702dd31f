/*
 * Rebuilds each request with the provider's headers added to the ones it already has, then passes
 * it down the chain.
 */
package i.J.j.interceptor;

import app.base.network.ApiConfig;

import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Add extra Headers to every request.
 *
 */
public class HeaderInterceptor implements Interceptor {
	public final ApiConfig.CookieProvider mParams;

	/**
	 * Constructor.
	 *
	 * @param params source of the extra headers
	 */
	public HeaderInterceptor(ApiConfig.CookieProvider params) {
		mParams = params;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		// The headers are fetched again for every request, so provider changes apply to the next
		// call. They are added rather than set, so a name the request already carries ends up with
		// both values.
		Map<String, String> params = mParams.getHeaders();

		Request origin = chain.request();
		Headers.Builder headerBuilder = origin.headers().newBuilder();

		for (Map.Entry<String, String> entry : params.entrySet()) {
			headerBuilder.add(entry.getKey(), entry.getValue());
		}

		Request request = origin.newBuilder().headers(headerBuilder.build()).build();
		return chain.proceed(request);
	}
}
