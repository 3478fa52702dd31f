package com.kwai.imsdk.result;

/**
 * Base of the IM SDK's call results: a result code, SUCCESS (0) when the call worked.
 */
public class Result {
  public static final int SUCCESS = 0;

  public final int mResultCode;

  public Result(int resultCode) {
    mResultCode = resultCode;
  }

  public int getResultCode() {
    return mResultCode;
  }

  public boolean isSuccess() {
    return mResultCode == SUCCESS;
  }
}
