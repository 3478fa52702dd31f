// Stand-in for com.kwai.player.KwaiRepresentation of the Kwai player SDK (not served on any registry):
// one quality level of an adaptive (multi-rate) source.
package com.kwai.player;

public class KwaiRepresentation {
    public int id;
    public String url;
    public int bandwidth;
    public int width;
    public int height;

    public KwaiRepresentation(int id, String url) {
        this.id = id;
        this.url = url;
    }
}
