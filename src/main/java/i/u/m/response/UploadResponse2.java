/*
 * Generic result of an upload call. The body, error code and message, trace id and start and end
 * timestamps are fixed at construction. The raw OkHttp response and the success flag are attached
 * afterwards through setters. The success flag is not derived from the error code: it stays false
 * until setSuccess(true) is called.
 */
package i.u.m.response;

import okhttp3.Response;
public class UploadResponse2<T> {

  public final T mBody;
  public final int mErrorCode;
  public final String mErrorMessage;
  public final String traceId;
  public final long startTime;
  public final long endTime;
  /**
   * Not final, so the raw response can be attached after construction; it stays null until
   * setRawResponse is called.
   */
  public Response rawResponse;
  public boolean success;


  public UploadResponse2(T body, int code, String errorMessage, String traceId, long startTime,
      long endTime) {
    this.mBody = body;
    this.mErrorCode = code;
    this.mErrorMessage = errorMessage;
    this.traceId = traceId;
    this.startTime = startTime;
    this.endTime = endTime;
  }


  public void setSuccess(boolean success) {
    this.success = success;
  }


  public boolean isSuccess() {
    return success;
  }

  public Response getRawResponse() {
    return rawResponse;
  }

  public T body() {
    return mBody;
  }


  public int errorCode() {
    return mErrorCode;
  }

  public void setRawResponse(Response rawResponse) {
    this.rawResponse = rawResponse;
  }


  public String getErrorMessage() {
    return mErrorMessage;
  }

  public String getTraceId() {
    return traceId;
  }


  public long getEndTime() {
    return endTime;
  }


  public long getStartTime() {
    return startTime;
  }
}
