package app.paging.mapper;

import app.net.response.ApiResponse;
import k.a.b.NonNull;
import k.a.f.Function;

@SuppressWarnings("unused")
public class BodyExtractor<T> implements Function<ApiResponse<T>, T> {
    @Override
    public T apply(@NonNull ApiResponse<T> response) throws Exception {
        return response.body();
    }
}
