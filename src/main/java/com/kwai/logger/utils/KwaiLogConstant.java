package com.kwai.logger.utils;

/**
 * Holds length limits, argument error suffixes and an enum of upload error codes, each paired with
 * a message.
 */
public final class KwaiLogConstant {

  public final static int MAX_MESSAGE_LENGTH = 512;
  public final static int MAX_NAME_LENGTH = 32;

  public final static String ARG_NULL_SUFFIX = " : arg can not be null.";
  public final static String ARG_RANGE_SUFFIX = " : arg out or range.";


  /**
   * Codes run from -11 for NOT_INIT down to -19 for BAD_RESPONSE, so none of them collides with a
   * zero or positive value.
   */
  public enum Error {

    NOT_INIT(-11, "Please init."),
    ZIP_FOLDER(-12, "error when zip_file"),
    NO_NETWORK(-13, "There is no valid network."),
    TOKEN_INVALID(-14, "Token is invalid."),
    FREQUENCE_EXCEED(-15, "upload task execute frequence exceed."),
    REQUEST_UPLOAD(-16, "process request fail."),
    RESPONSE_HTTP_ERROR(-17, "sever response error http code"),
    RESPONSE_RESULT_ERROR(-18, "sever response error result code"),
    BAD_RESPONSE(-19, "server bad response.");

    public final int mErrCode;
    public final String mErrMsg;

    Error(int errCode, String errMsg) {
      this.mErrCode = errCode;
      this.mErrMsg = errMsg;
    }

    /**
     * Both getters return the fields fixed by the constructor.
     */
    public int getErrCode() {
      return mErrCode;
    }

    public String getErrMsg() {
      return mErrMsg;
    }
  }
}
