/*
 * Collects camera options with defaults and turns them into a CameraManager. The constructor
 * installs ordered flash and focus candidates in PriorityChainSelector, FirstSizeSelector for
 * preview, picture and video sizes, zoom 0 and an empty filter list. The field initializers supply
 * the default device provider, CROP_CENTER scaling and the back camera. build() packs selectors,
 * zoom, filters and score chooser into a new CameraParamsBuilder and passes it, with view, facing,
 * listeners and record config, to the CameraManager constructor.
 */
package app.camera;

import android.content.Context;

import app.camera.config.CameraParamsBuilder;
import app.camera.config.ParamItem;
import app.camera.config.ScoreChooser;
import app.camera.config.Selector;
import app.camera.config.selector.FeatureSelectors;
import app.camera.config.selector.FirstSizeSelector;
import app.camera.config.selector.FocusModeSelectors;
import app.camera.config.selector.PriorityChainSelector;
import app.camera.config.size.IntRange;
import app.camera.config.size.Size;
import app.camera.config.v1.DefaultDeviceProvider;
import app.camera.log.Logger2;
import camera.api.FrameListener;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.ScaleType;
import app.camera.sdk.core.error.ErrorReporter;
import app.camera.sdk.core.error.LogSink;
import app.camera.sdk.core.device.DeviceProvider;
import app.sdk.media.camera.video.record.RecordConfig;
import preview.view.PreviewConfigurable;

import java.util.ArrayList;
import java.util.List;

public class CameraManagerBuilder {
    public PreviewConfigurable previewView;
    public Selector<String> flashModeSelector;
    public Selector<String> focusModeSelector;
    /**
     * Has no default, so unless setFpsRangeSelector is called, build passes null for it.
     */
    public Selector<IntRange> fpsRangeSelector;
    public Selector<Size> previewSizeSelector;
    public Selector<Size> pictureSizeSelector;
    /**
     * No setter in this class changes it, so video size uses the FirstSizeSelector from the
     * constructor.
     */
    public Selector<Size> videoSizeSelector;
    public List<ParamItem> parameterFilters;
    /**
     * Stays null unless setExtraProcessor is called; StartCameraTask passes it to
     * configureRotation.
     */
    public ScoreChooser extraProcessor;
    public float zoomLevel;
    public Context mContext;
    /**
     * The manager calls get() on this provider once, in its constructor.
     */
    public DeviceProvider deviceProvider = new DefaultDeviceProvider();
    public ScaleType scaleType = ScaleType.CROP_CENTER;
    public CameraFacing facing = CameraFacing.BACK;
    public FrameListener frameListener = null;
    public CameraListener cameraListener;
    public RecordConfig recordConfig;

    public CameraManagerBuilder(Context context) {
        // Flash candidates in the order handed to PriorityChainSelector: red-eye, auto, torch,
        // then off.
        Selector[] flashModeSelectors = {FeatureSelectors.redEye(), FeatureSelectors.auto(),
                FeatureSelectors.torch(), FeatureSelectors.off()};
        this.flashModeSelector = new PriorityChainSelector<>(flashModeSelectors);

        Selector[] focusModeSelectors = {FocusModeSelectors.continuousPicture(),
                FocusModeSelectors.auto(), FocusModeSelectors.fixed()};
        this.focusModeSelector = new PriorityChainSelector<>(focusModeSelectors);
        this.previewSizeSelector = new FirstSizeSelector();
        this.pictureSizeSelector = new FirstSizeSelector();
        this.videoSizeSelector = new FirstSizeSelector();

        this.zoomLevel = 0f;
        this.parameterFilters = new ArrayList<>();
        this.mContext = context;
    }

    public static CameraManagerBuilder newBuilder(Context context) {
        return new CameraManagerBuilder(context);
    }

    /**
     * 默认0，表示最小倍数变焦
     */
    public CameraManagerBuilder setZoomLevel(float level) {
        // Out-of-range levels reset to 0 instead of clamping: 1.5 and -0.2 both become 0, while
        // 0.5 is kept.
        if (level > 1f || level < 0f) {
            level = 0f;
        }

        this.zoomLevel = level;
        return this;
    }

    /**
     * 选择预览的尺寸
     */
    public CameraManagerBuilder setPreviewSizeSelector(
            Selector<Size> previewSizeSelector) {
        if (previewSizeSelector != null) {
            this.previewSizeSelector = previewSizeSelector;
        }
        return this;
    }

    /**
     * 设置Fps的范围
     */
    public CameraManagerBuilder setFpsRangeSelector(
            Selector<IntRange> fpsRangeSelector) {
        if (fpsRangeSelector != null) {
            this.fpsRangeSelector = fpsRangeSelector;
        }
        return this;
    }

    /**
     * 用来选择优先使用的参数
     */
    public CameraManagerBuilder addParameterFilter(ParamItem parameterFilter) {
        if (parameterFilter != null) {
            // Duplicates by equals are dropped, so each filter appears once, in insertion order.
            if (!parameterFilters.contains(parameterFilter)) {
                parameterFilters.add(parameterFilter);
            }
        }

        return this;
    }

    /**
     * 选择聚焦模式
     */
    public CameraManagerBuilder setFocusModeSelector(
            Selector<String> focusModeSelector) {
        if (focusModeSelector != null) {
            this.focusModeSelector = focusModeSelector;
        }
        return this;
    }

    /**
     * 选择尺寸
     */
    public CameraManagerBuilder setPictureSizeSelector(
            Selector<Size> pictureSizeSelector) {
        if (pictureSizeSelector != null) {
            this.pictureSizeSelector = pictureSizeSelector;
        }
        return this;
    }

    /**
     * 选择闪光灯模式
     */
    public CameraManagerBuilder setFlashModeSelector(
            Selector<String> flashModeSelector) {
        if (flashModeSelector != null) {
            this.flashModeSelector = flashModeSelector;
        }
        return this;
    }

    public CameraManagerBuilder setFacing(CameraFacing facing) {
        // A null argument selects FRONT, although the field default is BACK; CameraManager.create
        // also goes through here.
        this.facing = facing == null ? CameraFacing.FRONT : facing;
        return this;
    }

    /**
     * 设置特征选择管理器
     */
    public CameraManagerBuilder setExtraProcessor(ScoreChooser extraProcessor) {
        // Accepts null, which clears any chooser set earlier.
        this.extraProcessor = extraProcessor;
        return this;
    }

    public CameraManagerBuilder setDeviceProvider(DeviceProvider provider) {
        if (provider != null) {
            this.deviceProvider = provider;
        }
        return this;
    }

    public CameraManagerBuilder setPreviewView(PreviewConfigurable
                                                       previewView) {
        if (previewView != null) {
            this.previewView = previewView;
        }

        return this;
    }

    public CameraManagerBuilder setScaleType(ScaleType scaleType) {
        if (scaleType != null) {
            this.scaleType = scaleType;
        }

        return this;
    }

    public CameraManagerBuilder setLogger(Logger2.AbstractLogger logger) {
        if (logger != null) {
            // Writes a static field, so the logger changes for every CameraManager in the process,
            // not only the one built here.
            Logger2.logger = logger;
        }
        return this;
    }

    public CameraManagerBuilder setFrameListener(FrameListener frameListener) {
        // Optional; the CameraManager constructor skips a null frame listener.
        this.frameListener = frameListener;
        return this;
    }

    public CameraManagerBuilder setLogSink(LogSink sink) {
        if (sink != null) {
            // Also sets a static field, shared by all managers in the process.
            ErrorReporter.logSink = sink;
        }

        return this;
    }

    public CameraManagerBuilder setListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
        return this;
    }

    public RecordConfig getRecordConfig() {
        return recordConfig;
    }

    public CameraManagerBuilder setRecordConfig(RecordConfig recordConfig) {
        this.recordConfig = recordConfig;
        return this;
    }

    public CameraManager build() {
        // A new CameraParamsBuilder per call, so building twice gives two managers with separate
        // configuration objects but the same deviceProvider.
        CameraParamsBuilder configuration = new CameraParamsBuilder()
                .setPreviewSizeSelector(previewSizeSelector)
                .setPictureSizeSelector(pictureSizeSelector)
                .setVideoSizeSelector(videoSizeSelector)
                .setFlashModeSelector(flashModeSelector)
                .setFocusModeSelector(focusModeSelector)
                .setFpsRangeSelector(fpsRangeSelector)
                .setZoom(zoomLevel)
                .setFilters(parameterFilters)
                .setScoreChooser(extraProcessor);

        // The cameraListener and frameListener given here become the first entries of the
        // manager's lists; more can be added on the manager later.
        return new CameraManager(mContext, deviceProvider, previewView, facing,
                configuration, scaleType, cameraListener,frameListener, recordConfig);
    }
}
