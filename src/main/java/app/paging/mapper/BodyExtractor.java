/*
 * Maps an ApiResponse to its body, so an RxJava map step passes on only the payload.
 */
package app.paging.mapper;

import app.net.response.ApiResponse;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

@SuppressWarnings("unused")
public class BodyExtractor<T> implements Function<ApiResponse<T>, T> {
    @Override
    public T apply(@NonNull ApiResponse<T> response) throws Exception {
        return response.body();
    }
}
