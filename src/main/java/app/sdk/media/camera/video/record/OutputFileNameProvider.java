package app.sdk.media.camera.video.record;

/**
 * Describe video output file name.
 */
public interface OutputFileNameProvider {
    /**
     * generate next output file name.
     *
     * @param config recorder config
     * @return file name
     */
    String generate(RecordConfig config);
}
