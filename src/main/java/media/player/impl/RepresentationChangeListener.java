package media.player.impl;

/**
 * Hears when the player switches between quality levels of an adaptive source.
 */
public interface RepresentationChangeListener {
    void representationChangeStart(int fromIndex, int toIndex);

    void representationChangeEnd(int index);
}
