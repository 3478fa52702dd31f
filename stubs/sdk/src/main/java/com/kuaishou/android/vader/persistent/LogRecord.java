// Stand-in for com.kuaishou.android.vader.persistent.LogRecord of the maker's Vader log SDK (not
// served on any registry): one stored log entry, its sequence number within its channel and its
// serialized payload.
package com.kuaishou.android.vader.persistent;

import com.kuaishou.android.vader.Channel;

public class LogRecord {
    public final int seqId;
    public final int channelSeqId;
    public final Channel channel;
    public final long clientTimestamp;
    public final byte[] payload;

    public LogRecord(int seqId, int channelSeqId, Channel channel, long clientTimestamp, byte[] payload) {
        this.seqId = seqId;
        this.channelSeqId = channelSeqId;
        this.channel = channel;
        this.clientTimestamp = clientTimestamp;
        this.payload = payload;
    }
}
