/*
 * Stream consumer that lets any item that is not an ApiResponse pass. It turns an ApiResponse
 * whose code is not 1 into a PushException carrying that code and message, which fails the stream.
 */
package app.push.api;

import com.kuaishou.athena.push.api.PushException;

import app.net.response.ApiResponse;

import io.reactivex.functions.Consumer;

public class PushResultChecker implements Consumer<Object> {
  @Override
  public void accept(Object o) throws Exception {
    if (!(o instanceof ApiResponse)) {
      return;
    }
    ApiResponse response = (ApiResponse) o;
    if (1 != response.code()) {
      throw new PushException(response.code(), response.message());
    }
  }
}
