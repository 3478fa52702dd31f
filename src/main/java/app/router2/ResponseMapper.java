/*
 * Rx mapping function that builds a new ApiResponse from an old one. It copies resultCode and
 * message unchanged and runs only the data field through the wrapped Kotlin mapper.
 */
package app.router2;

import app.router2.response.ApiResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ResponseMapper<T, R> implements Function<ApiResponse<T>, ApiResponse<R>> {
   public final Function1 mapper;

   @Override
   @NotNull
   public final ApiResponse<R> apply(@NotNull ApiResponse<T> oldResponse) {
      Intrinsics.checkNotNullParameter(oldResponse, "oldResponse");
      ApiResponse response = new ApiResponse<>();
      response.resultCode = oldResponse.resultCode;
      response.message = oldResponse.message;
      // The mapper receives data exactly as stored, null included, and the old response object is
      // left unmodified.
      response.data = this.mapper.invoke(oldResponse.data);
      return response;
   }

   public ResponseMapper(Function1 mapper) {
      this.mapper = mapper;
   }
}
