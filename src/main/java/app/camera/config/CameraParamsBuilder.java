/*
 * Collects the selectors, zoom, filters and score chooser that a CameraConfigFactory turns into a
 * camera configuration. Every setter returns the builder so calls can be chained. The selector
 * setters ignore null, so each selector keeps its previous value, starting with the shared
 * NullSelector.NONE. Getters return the stored values unchanged.
 */
package app.camera.config;

import app.camera.config.selector.NullSelector;
import app.camera.config.size.IntRange;
import app.camera.config.size.Size;

import java.util.List;

public class CameraParamsBuilder {
    /**
     * Stays -1 until setZoom receives a value between 0 and 1 inclusive.
     */
    public float zoom;

    public Selector<String> flashModeSelector;
    public Selector<String> focusModeSelector;
    public Selector<IntRange> fpsRangeSelector;
    public Selector<Size> previewSizeSelector;
    public Selector<Size> pictureSizeSelector;
    public Selector<Size> videoSizeSelector;

    /**
     * filters and scoreChooser stay null until set; setFilters stores whatever list it gets, null
     * included, without copying.
     */
    public List<ParamItem> filters;
    public ScoreChooser scoreChooser;

    public CameraParamsBuilder() {
        // The raw NONE instance serves every selector type, so an unset selector yields null from
        // select.
        NullSelector none = NullSelector.NONE;
        pictureSizeSelector = none;
        previewSizeSelector = none;
        videoSizeSelector = none;
        flashModeSelector = none;
        focusModeSelector = none;
        fpsRangeSelector = none;
        zoom = -1;

    }

    public CameraParamsBuilder setZoom(float zoom) {
        // Out-of-range input is dropped silently: setZoom(1.5F) or setZoom(-0.2F) keeps the old
        // value, and NaN fails both comparisons, so it is dropped too.
        if (zoom >= 0 && zoom <= 1.0F) {
            this.zoom = zoom;
        }

        return this;
    }

    public CameraParamsBuilder setScoreChooser(ScoreChooser scoreChooser) {
        this.scoreChooser = scoreChooser;
        return this;
    }

    public CameraParamsBuilder setFilters(List<ParamItem> filters) {
        this.filters = filters;
        return this;
    }

    public Selector<String> getFlashModeSelector() {
        return flashModeSelector;
    }

    public CameraParamsBuilder setFlashModeSelector(Selector<String> mFlashModeSelector) {
        // A null argument leaves the current selector in place instead of clearing it; the other
        // selector setters behave the same way.
        if (mFlashModeSelector != null) {
            this.flashModeSelector = mFlashModeSelector;
        }

        return this;
    }

    public CameraParamsBuilder setFocusModeSelector(Selector<String> mFocusModeSelector) {
        if (mFocusModeSelector != null) {
            this.focusModeSelector = mFocusModeSelector;
        }

        return this;
    }

    public CameraParamsBuilder setFpsRangeSelector(Selector<IntRange> fpsRangeSelector) {
        if (fpsRangeSelector != null) {
            this.fpsRangeSelector = fpsRangeSelector;
        }

        return this;
    }

    public CameraParamsBuilder setPreviewSizeSelector(Selector<Size> previewSizeSelector) {
        if (previewSizeSelector != null) {
            this.previewSizeSelector = previewSizeSelector;
        }

        return this;
    }

    public CameraParamsBuilder setPictureSizeSelector(Selector<Size> pictureSizeSelector) {
        if (pictureSizeSelector != null) {
            this.pictureSizeSelector = pictureSizeSelector;
        }

        return this;
    }

    public CameraParamsBuilder setVideoSizeSelector(Selector<Size> mVideoSizeSelector) {
        if (mVideoSizeSelector != null) {
            this.videoSizeSelector = mVideoSizeSelector;
        }

        return this;
    }

    public Selector<String> getFocusModeSelector() {
        return focusModeSelector;
    }

    public Selector<IntRange> getFpsRangeSelector() {
        return fpsRangeSelector;
    }

    public Selector<Size> getPreviewSizeSelector() {
        return previewSizeSelector;
    }

    public Selector<Size> getPictureSizeSelector() {
        return pictureSizeSelector;
    }

    public Selector<Size> getVideoSizeSelector() {
        return videoSizeSelector;
    }

    public float getZoom() {
        return zoom;
    }

    public List<ParamItem> getFilters() {
        return filters;
    }

    public ScoreChooser getScoreChooser() {
        return scoreChooser;
    }
}
