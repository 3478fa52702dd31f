package app.im.sdk.internal.result;

/**
 * Outcome of sending one message: the error code (0 when sent), message and data of the server, and
 * what the server assigned to the sent message.
 */
public class SendResult {

    /** What the server assigned to a sent message. */
    public static class Data {
        public final long clientSeq;
        public final long seq;
        public final long sentTime;
        public final int accountType;
        public final int priority;
        public final int category;

        public Data(long clientSeq, long seq, long sentTime, int accountType, int priority, int category) {
            this.clientSeq = clientSeq;
            this.seq = seq;
            this.sentTime = sentTime;
            this.accountType = accountType;
            this.priority = priority;
            this.category = category;
        }
    }

    private final int errorCode;
    private final String errorMsg;
    private final byte[] errorData;
    private final Data data;

    public SendResult(int errorCode, Data data) {
        this(errorCode, "", null, data);
    }

    public SendResult(int errorCode, String errorMsg, byte[] errorData, Data data) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.errorData = errorData;
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public byte[] getErrorData() {
        return errorData;
    }

    public Data getData() {
        return data;
    }
}
