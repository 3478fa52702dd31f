/*
 * Holds the lists a camera reports, together with the chosen preview size and an enabled flag,
 * behind chained setters and plain getters.
 */
package app.camera.config;

import app.camera.config.size.IntRange;
import app.camera.config.size.Size;

import java.util.List;

public class SelectionResult {
    /**
     * Setters store the given lists without copying, so later changes to a list show up here.
     */
    public List<Size> previewSizes;

    public List<Size> videoSizes;

    public List<Size> pictureSizes;

    /**
     * FallbackSizeSelector reads previewSizes and this previewSize when it picks a picture size,
     * so both should be filled before picture-size selection runs.
     */
    public Size previewSize;

    public List<String> flashModes;

    public List<String> focusModes;

    public List<IntRange> fpsRanges;

    /**
     * Starts false and changes only through setEnabled or direct field access.
     */
    public boolean enabled = false;

    public SelectionResult setPreviewSizes(List<Size> previewSizes) {
        this.previewSizes = previewSizes;

        return this;
    }

    public SelectionResult setVideoSizes(List<Size> videoSizes) {
        this.videoSizes = videoSizes;

        return this;
    }

    public SelectionResult setPictureSizes(List<Size> pictureSizes) {
        this.pictureSizes = pictureSizes;

        return this;
    }

    public SelectionResult setPreviewSize(Size previewSize) {
        this.previewSize = previewSize;

        return this;
    }

    public SelectionResult setFlashModes(List<String> flashModes) {
        this.flashModes = flashModes;

        return this;
    }

    public SelectionResult setFocusModes(List<String> focusModes) {
        this.focusModes = focusModes;

        return this;
    }

    public SelectionResult setFpsRanges(List<IntRange> fpsRanges) {
        this.fpsRanges = fpsRanges;

        return this;
    }

    public SelectionResult setEnabled(boolean enabled) {
        this.enabled = enabled;

        return this;
    }

    public List<Size> getPreviewSizes() {
        return previewSizes;
    }

    public List<Size> getVideoSizes() {
        return videoSizes;
    }

    public List<Size> getPictureSizes() {
        return pictureSizes;
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public List<String> getFlashModes() {
        return flashModes;
    }

    public List<String> getFocusModes() {
        return focusModes;
    }

    public List<IntRange> getFpsRanges() {
        return fpsRanges;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
