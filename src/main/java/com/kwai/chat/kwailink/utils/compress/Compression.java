package com.kwai.chat.kwailink.utils.compress;

/**
 * A packet payload compression. Both methods return null when the data cannot be handled.
 */
public interface Compression {

    byte[] compress(byte[] data);

    /** @param hint a hint from the packet header; not needed by every compression. */
    byte[] decompress(byte[] data, int hint);
}
