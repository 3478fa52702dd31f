/*
 * Exception that carries a numeric result code, which is LOCAL_EXCEPTION (-1) when only a message
 * is given.
 */
package com.kuaishou.athena.push.api;

public class PushException extends Exception {
  public static final long LOCAL_EXCEPTION = -1;

  public long result;

  public PushException(long result, String msg) {
    super(msg);
    this.result = result;
  }

  public PushException(String msg) {
    super(msg);
    this.result = LOCAL_EXCEPTION;
  }
}
