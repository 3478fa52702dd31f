package i.J.j.rx;

import com.app.network.result.Result;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Maps each Result to just its body for downstream operators.
 */
public class BodyExtractor<T> implements Function<Result<T>, T> {
	@Override
	public T apply(@NonNull Result<T> retrofitResource) throws Exception {
		return retrofitResource.body();
	}
}
