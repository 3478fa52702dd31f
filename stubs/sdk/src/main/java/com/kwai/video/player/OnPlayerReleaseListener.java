// Stand-in for the release callback of the Kwai player SDK (not served on any registry; the
// decompiled sources name it i.u.p.h_2): told once the native player has been released.
package com.kwai.video.player;

import com.kwai.player.qos.KwaiPlayerResultQos;

public interface OnPlayerReleaseListener {
    void onRelease(KwaiPlayerResultQos qos);
}
