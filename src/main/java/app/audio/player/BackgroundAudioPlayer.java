/*
 * Lazily created singleton variant of RandomPlayAudioPlayer whose loadCoverAndShow does nothing.
 */
package app.audio.player;

public class BackgroundAudioPlayer extends RandomPlayAudioPlayer {

    private static class BackgroundPlayerHolder {
        public static final BackgroundAudioPlayer sInstance = new BackgroundAudioPlayer();

    }

    public static BackgroundAudioPlayer getInstance() {
        return BackgroundPlayerHolder.sInstance;
    }

    /**
     * Overridden empty, so a call on this instance neither loads nor shows a cover.
     */
    @Override
    public void loadCoverAndShow() {

    }


}
