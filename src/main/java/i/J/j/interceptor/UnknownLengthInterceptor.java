/*
 * Wraps any response body whose contentLength is -1, which OkHttp reports for an unknown length,
 * in an UnknownLengthBody. Responses with a known length or no body pass through unchanged.
 */
package i.J.j.interceptor;

import com.app.network.body.UnknownLengthBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * a response may contain no "Content-Length".
 */
public class UnknownLengthInterceptor implements Interceptor {

	public static final int UNKNOWN_LENGTH = -1;

	@Override
	public Response intercept(Chain chain) throws IOException {
		Response response = chain.proceed(chain.request());

		if (response != null
				&& response.body() != null
				&& response.body().contentLength() == UNKNOWN_LENGTH) {
			Response.Builder builder = response.newBuilder();
			ResponseBody wrapper = new UnknownLengthBody(response.body());
			builder.body(wrapper);
			response = builder.build();
		}
		return response;
	}

}
