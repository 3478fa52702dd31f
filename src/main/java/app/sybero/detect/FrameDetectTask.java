/*
 * Carries one preview frame with its width and height from detectAsync onto a worker thread and
 * runs the detector's face detection on it. The result it returns is null when detectFace skips
 * the frame.
 */
package app.sybero.detect;

import com.tencent.youtulivecheck.YoutuLiveCheck;

import java.util.concurrent.Callable;

public class FrameDetectTask implements Callable {
    public final LiveFaceDetector detector;
    public final byte[] frameData;
    public final int width;
    public final int height;

    public FrameDetectTask(LiveFaceDetector detector, byte[] frameData, int width, int height) {
        this.detector = detector;
        this.frameData = frameData;
        this.width = width;
        this.height = height;
    }
    public YoutuLiveCheck.FaceStatus detect() {
        return LiveFaceDetector.detectFrame(detector, frameData, width, height);
    }

    @Override
    public Object call() {
        return detect();
    }
}
