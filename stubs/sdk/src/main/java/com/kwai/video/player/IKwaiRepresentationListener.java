// Stand-in for com.kwai.video.player.IKwaiRepresentationListener of the Kwai player SDK (not served
// on any registry): picks one of several quality levels and hears about switches between them.
package com.kwai.video.player;

import com.kwai.player.KwaiRepresentation;

import java.util.List;

public interface IKwaiRepresentationListener {
    /** Returns the index of the representation to play. */
    int onSelectRepresentation(List<KwaiRepresentation> representations);

    void representationChangeStart(int fromIndex, int toIndex);

    void representationChangeEnd(int index);
}
