/*
 * Adapts the player's representation callbacks onto a MediaPlayerImpl: each callback records an
 * index in the owner's selectedRepresentation, then passes the event to the owner's optional
 * delegate and, for change events, to every registered RepresentationChangeListener. Selection
 * defaults to index 0 unless the delegate picks another.
 */
package media.player.impl;

import com.kwai.player.KwaiRepresentation;
import com.kwai.video.player.IKwaiRepresentationListener;

import java.util.Iterator;
import java.util.List;

public class RepresentationForwarder implements IKwaiRepresentationListener {
    public final MediaPlayerImpl owner;

    public RepresentationForwarder(MediaPlayerImpl player) {
        this.owner = player;
    }

    @Override
    public int onSelectRepresentation(List<KwaiRepresentation> representations) {
        // Index 0 is stored first so that without a delegate the player receives 0; with a
        // delegate its answer replaces it, for example a delegate returning 2 makes both the
        // stored field and the returned value 2.
        this.owner.setSelectedRepresentation(0);
        if (this.owner.getRepresentationListener() != null) {
            MediaPlayerImpl mediaPlayerImpl = this.owner;
            mediaPlayerImpl.setSelectedRepresentation(mediaPlayerImpl.getRepresentationListener().onSelectRepresentation(representations));
        }
        return this.owner.getSelectedRepresentation();
    }

    @Override
    public void representationChangeEnd(int representationIndex) {
        String message = "representationChangeEnd " + representationIndex;
        // Stored before notifying, so listeners reading getSelectedRepresentation already see the
        // new index.
        this.owner.setSelectedRepresentation(representationIndex);
        if (this.owner.getRepresentationListener() != null) {
            this.owner.getRepresentationListener().representationChangeEnd(representationIndex);
        }
        Iterator it = this.owner.getRepresentationListeners().iterator();
        while (it.hasNext()) {
            RepresentationChangeListener listener = (RepresentationChangeListener) it.next();
            listener.representationChangeEnd(representationIndex);
        }
    }

    @Override
    public void representationChangeStart(int rIndex, int selectedRPresentationIndex) {
        String message = "representationChangeStart " + rIndex + " " + selectedRPresentationIndex;
        // The second argument, not rIndex, is stored, so getSelectedRepresentation reports that
        // index from the moment the change starts.
        this.owner.setSelectedRepresentation(selectedRPresentationIndex);
        if (this.owner.getRepresentationListener() != null) {
            this.owner.getRepresentationListener().representationChangeStart(rIndex, selectedRPresentationIndex);
        }
        Iterator it = this.owner.getRepresentationListeners().iterator();
        while (it.hasNext()) {
            RepresentationChangeListener listener = (RepresentationChangeListener) it.next();
            listener.representationChangeStart(rIndex, selectedRPresentationIndex);
        }
    }
}
