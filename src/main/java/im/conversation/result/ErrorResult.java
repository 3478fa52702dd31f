/*
 * Carries an immutable error outcome: result code, message, raw error bytes and an optional
 * SeqInfo of sequence bounds. Only the four-argument constructor sets resultMessage; the other two
 * leave it null. The ERROR-based constructor copies code and message from the SDK error constant.
 */
package im.conversation.result;

import com.kwai.imsdk.internal.client.MessageSDKErrorCode;

import androidx.annotation.Nullable;

public class ErrorResult {
  public final int resultCode;
  public final String errorMsg;
  /**
   * Kept as the array passed in, and getErrorData returns that same array.
   */
  public final byte[] errorData;
  public final SeqInfo resultMessage;

  public ErrorResult(int resultCode, String errorMsg, byte[] errorData) {
    this.resultCode = resultCode;
    this.errorMsg = errorMsg;
    this.errorData = errorData;
    this.resultMessage = null;
  }

  public ErrorResult(int resultCode, String errorMsg, byte[] errorData, SeqInfo resultMessage) {
    this.resultMessage = resultMessage;
    this.errorData = errorData;
    this.errorMsg = errorMsg;
    this.resultCode = resultCode;
  }

  public ErrorResult(MessageSDKErrorCode.ERROR error, byte[] errorData) {
    this.resultCode = error.code;
    this.errorMsg = error.msg;
    this.errorData = errorData;
    this.resultMessage = null;
  }

  public byte[] getErrorData() {
    return errorData;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public int getResultCode() {
    return resultCode;
  }

  public static class SeqInfo {
    public final int flags;
    public final int startCount;
    public final int endCount;
    public final long startSeq;
    public final long seqId;
    public final long endSeq;

    /**
     * Argument order differs from field order: the three sequence values come first, then the two
     * counts, then flags.
     */
    public SeqInfo(long startSeq, long seqId, long endSeq, int startCount, int endCount, int flags) {
      this.startSeq = startSeq;
      this.seqId = seqId;
      this.endSeq = endSeq;
      this.flags = flags;
      this.startCount = startCount;
      this.endCount = endCount;
    }
  }

  @Nullable
  public SeqInfo getResultMessage() {
    return resultMessage;
  }
}
