package common.encryption.param.model.base;

import java.io.Serializable;

/**
 * Fields every encrypted pay parameter carries: client time, visitor id and a sequence id; filled through the
 * builders of the subclasses.
 */
public class BaseParam implements Serializable {
    public long clientTimestamp;
    public long visitorId;
    public long seqId;

    public long getClientTimestamp() {
        return clientTimestamp;
    }

    public long getVisitorId() {
        return visitorId;
    }

    public long getSeqId() {
        return seqId;
    }

    /** The parameter as JSON, field names as keys. */
    public String toJson() {
        return new com.google.gson.Gson().toJson(this);
    }

    /** Writes into the one parameter object it was made with; build() hands it out. */
    public static class Builder<T extends BaseParam> {
        public final T param;

        public Builder(T param) {
            this.param = param;
        }

        public T build() {
            return param;
        }
    }
}
