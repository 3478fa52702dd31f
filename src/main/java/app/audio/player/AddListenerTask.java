package app.audio.player;

import app.player.callback.AudioPlayerListener;

/**
 * Adds a listener on the main thread, where the listeners are told about playback.
 */
public class AddListenerTask implements Runnable {
    public final AudioPlayManager playerManager;
    public final AudioPlayerListener listener;

    public AddListenerTask(AudioPlayManager playerManager, AudioPlayerListener listener) {
        this.playerManager = playerManager;
        this.listener = listener;
    }

    @Override
    public void run() {
        playerManager.registerListener(listener);
    }
}
