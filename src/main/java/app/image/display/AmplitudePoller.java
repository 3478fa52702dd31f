/*
 * Runnable that hands each run to AudioRecorder.poll, so the recorder's handler can repost
 * amplitude sampling.
 */
package app.image.display;

/**
 * 振幅轮询器
 */

public class AmplitudePoller implements Runnable {
    public final AudioRecorder audioRecorder;

    public AmplitudePoller(AudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    @Override
    public void run() {
        AudioRecorder.poll(audioRecorder);
    }
}
