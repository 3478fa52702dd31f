package app.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementation of {@code Callback} that delegates processing to the passed-in callback
 * and also holds a reference to its owner.
 */
public class DelegatingCallback implements Callback {

  /**
   * The owner is held only so its reference stays alive for the lifetime of the call. It is never
   * used.
   */
  final CaptchaSigningCall owner;
  final Callback callback;

  public DelegatingCallback(final CaptchaSigningCall owner, final Callback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    callback.onFailure(call, t);
  }

  @Override
  public void onResponse(Call call, Response response) {
    callback.onResponse(call, response);
  }
}
