package app.chat.sync;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import java.util.concurrent.Callable;

import im.conversation.result.Result;

/**
 * Base of the IM request classes of one sub-business: sends signal packets through the
 * {@link KwaiSignalManager} of the sub-business and parses the answer into a typed {@link Result}.
 */
public abstract class BaseBizSignal {

  /** Result code of a request that failed before it was sent or got no answer. */
  public static final int ERROR_CODE_NO_RESPONSE = -1;

  /** Timeout of a synchronous request, in milliseconds. */
  public static final int DEFAULT_TIMEOUT_MS = 10000;

  protected final String mSubBiz;

  public BaseBizSignal(String subBiz) {
    mSubBiz = subBiz;
  }

  /**
   * Parses the answer packet: a null packet or one with an error code gives a failed result with
   * that code and message; otherwise the data is merged into a new {@code responseClass}.
   */
  public static <T extends MessageNano> Result<T> parseResult(PacketData packetData,
      Class<T> responseClass) {
    if (packetData == null) {
      return new Result<T>(ERROR_CODE_NO_RESPONSE).setErrorMsg("response null");
    }
    if (packetData.getErrorCode() != 0) {
      return new Result<T>(packetData.getErrorCode()).setErrorMsg(packetData.getErrorMsg());
    }
    try {
      T response = responseClass.newInstance();
      byte[] data = packetData.getData();
      if (data != null) {
        MessageNano.mergeFrom(response, data);
      }
      return new Result<T>(0, response);
    } catch (Exception e) {
      return new Result<T>(ERROR_CODE_NO_RESPONSE).setErrorMsg(String.valueOf(e.getMessage()));
    }
  }

  public static <T extends MessageNano> Result<T> parseResponse(PacketData packetData,
      Class<T> responseClass) {
    return parseResult(packetData, responseClass);
  }

  protected <T extends MessageNano> Result<T> toTypedResult(PacketData packetData,
      Class<T> responseClass) {
    return parseResult(packetData, responseClass);
  }

  /** A packet carrying the exception as its error, for requests that failed locally. */
  protected PacketData buildErrorData(Exception e) {
    PacketData data = new PacketData();
    data.setErrorCode(ERROR_CODE_NO_RESPONSE);
    data.setErrorMsg(e == null ? "" : String.valueOf(e.getMessage()));
    return data;
  }

  protected PacketData errorResult(Exception e) {
    return buildErrorData(e);
  }

  /** Builds the request and sends it synchronously under {@code command}. */
  protected PacketData sendRequest(Callable<? extends MessageNano> requestBuilder, String command) {
    try {
      MessageNano request = requestBuilder.call();
      return KwaiSignalManager.getInstance(mSubBiz)
          .sendSync(command, MessageNano.toByteArray(request), DEFAULT_TIMEOUT_MS);
    } catch (Exception e) {
      return buildErrorData(e);
    }
  }
}
