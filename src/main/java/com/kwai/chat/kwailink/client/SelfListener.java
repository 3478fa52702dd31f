/*
 * Single-method callback that receives an updated time offset as a long.
 */
package com.kwai.chat.kwailink.client;

public interface SelfListener {
    void onUpdateTimeOffset(long offset);
}
