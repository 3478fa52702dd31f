package app.kayak.consumer;

import com.athena.retrofit.model.KwaiException;

import app.net.response.ApiResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class ResponseCheckConsumer implements Consumer<Object> {
  @Override
  public void accept(@NonNull Object obj) throws Exception {
    if (!(obj instanceof ApiResponse)) {
      return;
    }
    ApiResponse response = (ApiResponse) obj;
    if (response.code() != 0) {
      throw new KwaiException(response);
    }
  }
}
