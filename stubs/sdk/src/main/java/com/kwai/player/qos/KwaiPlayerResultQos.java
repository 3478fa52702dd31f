// Stand-in for com.kwai.player.qos.KwaiPlayerResultQos of the Kwai player SDK (not served on any
// registry): the play summary handed over when a player is released.
package com.kwai.player.qos;

public class KwaiPlayerResultQos {
    public final long playDurationMs;
    public final long bufferingCount;

    public KwaiPlayerResultQos(long playDurationMs, long bufferingCount) {
        this.playDurationMs = playDurationMs;
        this.bufferingCount = bufferingCount;
    }
}
