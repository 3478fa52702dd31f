/*
 * Pairs a stream channel with a stream event for a sub-business request; both fields are public
 * and mutable.
 */
package i.u.h.h.model;

import app.proto.stream.StreamMessages;

public class PairParams extends SubBizParams {
    public StreamMessages.Channel2 channel;
    public StreamMessages.Event event;

    public PairParams(StreamMessages.Channel2 channel, StreamMessages.Event event) {
        this.channel = channel;
        this.event = event;
    }
}
