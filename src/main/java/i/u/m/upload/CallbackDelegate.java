/*
 * Forwards error, progress and success events to a wrapped UploadCallback and drops them silently
 * when that callback is null; each subclass must supply onRelease.
 */
package i.u.m.upload;

public abstract class CallbackDelegate {

  public final UploadCallback mCallback;

  public CallbackDelegate(UploadCallback callback) {
    mCallback = callback;
  }

  public void onError(int errorCode, String error) {
    if (mCallback != null) {
      mCallback.onError(errorCode, error);
    }
  }

  public void onProgress(long finished, long total) {
    if (mCallback != null) {
      mCallback.onProgress(finished, total);
    }
  }

  public void onSuccess(String result) {
    if (mCallback != null) {
      mCallback.onSuccess(result);
    }
  }

  public abstract void onRelease();
}
