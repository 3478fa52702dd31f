/*
 * Turns an OkHttp response into a FileResourceHelper.ConfigCallback call: when the request
 * succeeds and has a body, the whole body is read as one string and handed to onConfig.
 */
package app.chat.session.util;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class BodyStringCallback implements Callback {

  public final FileResourceHelper.ConfigCallback callback;

  public BodyStringCallback(FileResourceHelper.ConfigCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResponse(@androidx.annotation.NonNull Call call, @androidx.annotation.NonNull Response response) throws IOException {
    // Non-2xx responses, bodyless responses and transport failures produce no callback.
    if (response.isSuccessful() && response.body() != null) {
      ResponseBody body = response.body();
      callback.onConfig(body.string());
    }
  }

  @Override
  public void onFailure(@androidx.annotation.NonNull Call call, @androidx.annotation.NonNull IOException e) {

  }
}
