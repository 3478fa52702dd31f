/*
 * Turns an ApiResponse with a non-zero code into a thrown KwaiException so the Rx stream fails at
 * this step. Zero codes and results of other types pass silently.
 */
package app.kayak.consumer;

import com.athena.retrofit.model.KwaiException;

import app.net.response.ApiResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class ResponseCheckConsumer implements Consumer<Object> {
  @Override
  public void accept(@NonNull Object result) throws Exception {
    if (!(result instanceof ApiResponse)) {
      return;
    }
    ApiResponse response = (ApiResponse) result;
    if (response.code() != 0) {
      throw new KwaiException(response);
    }
  }
}
