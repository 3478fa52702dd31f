/*
 * Receives an upload's outcome: success with the response text, progress counts, or an error code
 * and message.
 */
package i.u.m.upload;

public interface UploadCallback {

  void onSuccess(String responseStr);

  void onProgress(long finished, long total);

  void onError(int errorCode, String errorMsg);
}
