/*
 * Names each recording from the current time in milliseconds, such as we_camera_12345.mp4, and
 * ignores the config. Two calls in the same millisecond produce the same name.
 */
package app.sdk.media.camera.video.record;

import app.helper.StringUtils2;

public class VideoFileNameGenerator implements OutputFileNameProvider {

    @Override
    public String generate(RecordConfig config) {
        return StringUtils2.newBuilder("we_camera_").append(System.currentTimeMillis()).append(".mp4").toString();
    }
}
