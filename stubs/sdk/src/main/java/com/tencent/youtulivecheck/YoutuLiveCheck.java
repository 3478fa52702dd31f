// Stand-in for com.tencent.youtulivecheck.YoutuLiveCheck of the Tencent YouTu face liveness SDK
// (not served on any registry). Its native face detector is not on this host: no face is ever
// found in a frame (DoDetectionProcessWithRotation returns null).
package com.tencent.youtulivecheck;

public class YoutuLiveCheck {

    /** What the detector saw in one frame: the face box, its angles and quality scores. */
    public static class FaceStatus {
        public int x;
        public int y;
        public int w;
        public int h;
        public float pitch;
        public float yaw;
        public float roll;
        public float illumination_score;
        public float blur_score;
        /** Visibility of the face's key points (8 groups). */
        public float[] pointsVis = new float[8];
    }

    private boolean initialized;

    public boolean DoDetectionInit() {
        initialized = true;
        return true;
    }

    public FaceStatus DoDetectionProcessWithRotation(byte[] frame, int width, int height, boolean rotate, String tag) {
        return null;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
