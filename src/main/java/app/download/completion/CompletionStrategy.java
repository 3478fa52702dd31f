/*
 * Holds one shared completion handler per play type; each one receives the finished task and the
 * next task when an item's playback completes.
 */
package app.download.completion;

import app.audio.player.AudioTask;

/**
 *  单独处理 每种播放类型的 onComplete 回调
 *
 */
public interface CompletionStrategy {

    CompletionStrategy NETWORK = new NetworkCompletionStrategy();
    CompletionStrategy DOWNLOAD = new DownloadCompletionStrategy();
    CompletionStrategy PLAY = new PlayListCompletionStrategy();

    void onCompletion(AudioTask finished, AudioTask next);
}
