package i.J.j.rx;

import app.net.response.ApiResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Maps each ApiResponse to just its body for downstream operators.
 */
public class BodyExtractor<T> implements Function<ApiResponse<T>, T> {
	@Override
	public T apply(@NonNull ApiResponse<T> retrofitResource) throws Exception {
		return retrofitResource.body();
	}
}
