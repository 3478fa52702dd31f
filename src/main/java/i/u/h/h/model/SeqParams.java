/*
 * Holds a type and a client seq; unlike most parameter types here, it has no sub-business field.
 */
package i.u.h.h.model;

public class SeqParams {
    public static final int DEFAULT_TYPE = 0;
    public static final int DEFAULT_CLIENT_SEQ = 0;

    public int type;
    public long clientSeq;

    public SeqParams(int type, long clientSeq) {
        this.type = type;
        this.clientSeq = clientSeq;
    }
}
