/*
 * Interceptor for successful responses whose body is present and whose rbe-ty header equals k1. It
 * reads the whole body, passes the bytes to the security library's atlasDecrypt and swaps in the
 * result as the new body, keeping the original content type; every other response is returned as
 * is.
 */
package app.net;

import com.kuaishou.android.security.KSecurity;
import com.kuaishou.android.security.ku.KSException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class AtlasDecryptInterceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    Response response = chain.proceed(chain.request());
    if (response.isSuccessful() && response.body() != null && "k1".equals(response.header("rbe-ty"))) {
      BufferedSource bufferedSource = response.body().source();
      // Asking for Long.MAX_VALUE bytes pulls the entire remaining body into the buffer before it
      // is read.
      bufferedSource.request(Long.MAX_VALUE);
      Buffer buffer = bufferedSource.buffer();
      // If atlasDecrypt throws, this empty array is kept, so the caller gets an empty body with
      // the original content type.
      byte[] decrypt = new byte[0];
      try {
        decrypt = KSecurity.atlasDecrypt(buffer.readByteArray());
      } catch (KSException e) {
        e.printStackTrace();
      }
      MediaType mediaType = response.body().contentType();
      response = response.newBuilder()
              .body(ResponseBody.create(mediaType, decrypt))
              .build();
    }

    return response;
  }
}
