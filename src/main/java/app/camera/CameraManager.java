/*
 * Gives callers a camera handle whose operations are queued as tasks on one shared single-thread
 * executor, so opening, zooming, focusing, capturing, parameter updates and closing run one at a
 * time in submission order. State such as the opened camera, frame dispatcher, previewing flag and
 * picture taker lives in public fields that the task classes read and write through the static
 * accessors at the bottom. Events flow to a CameraListenerGroup that includes an internal
 * PreviewReadyListener, which stores the selected features and releases openLatch for
 * awaitFeatureHolder.
 */
package app.camera;

import android.content.Context;
import android.text.TextUtils;

import app.camera.config.CameraParamsBuilder;
import app.camera.config.SelectionResult;
import app.camera.config.SelectorPair;
import camera.api.CameraController;
import camera.api.FrameListener;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.ScaleType;
import app.camera.sdk.core.capture.PictureCallback;
import app.camera.sdk.core.capture.PictureTaker;
import app.camera.sdk.core.focus.AutoFocusCallback;
import app.camera.sdk.core.device.CameraDevice;
import app.camera.sdk.core.device.CameraInfo;
import app.camera.sdk.core.device.DeviceProvider;
import app.camera.record.AsyncCameraRecorder;
import app.camera.record.CameraRecorder;
import app.camera.record.RecordController;
import app.camera.record.RecordControl;
import app.camera.record.RecordResult;
import app.camera.record.ResultSource;
import app.sdk.media.camera.video.record.RecordConfig;
import image.loader.FrameData;
import image.loader.ImageLoader;
import image.loader.LoadConfig;
import preview.view.PreviewConfigurable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * 相机管理器，对外提供操作相机的能力
 */
public class CameraManager {
    public static final String TAG = "WeCamera";
    /**
     * Static, so every CameraManager instance shares this one worker thread, and tasks from
     * different managers queue behind one another.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();
    public Context mContext;
    /**
     * Obtained once from the DeviceProvider in the constructor and reused for every open and
     * close.
     */
    public CameraDevice device;
    public CameraInfo openedCamera;
    public CameraFacing facing = CameraFacing.BACK;
    public PreviewConfigurable previewView;
    public CameraListenerGroup listeners;
    /**
     * Count of one, released by PreviewReadyListener on the first successful open; a
     * CountDownLatch cannot be reset, so after that awaitFeatureHolder returns without waiting.
     */
    public CountDownLatch openLatch = new CountDownLatch(1);
    public SelectionResult featureHolder;
    /**
     * Volatile because isPreviewing may be read from caller threads while the executor thread
     * writes it in the start and stop tasks.
     */
    public volatile boolean previewing;
    public CameraParamsBuilder featureConfig;
    public PictureTaker pictureTaker;
    public CameraController frameDispatcher;
    /**
     * Kept apart from the dispatcher so StartCameraTask can register every listener on each new
     * dispatcher it creates.
     */
    public List<FrameListener> frameListeners;
    /**
     * Tracks whether the current dispatcher was started, so the frame-callback tasks neither start
     * nor stop it twice.
     */
    public boolean frameCallbackStarted = false;
    public ScaleType scaleType;
    public CameraRecorder recorder;
    public RecordConfig recordConfig;

    public CameraManager(Context context, DeviceProvider provider, PreviewConfigurable preview,
                  CameraFacing facing, CameraParamsBuilder builder,
                  ScaleType scaleType, final CameraListener listener,
                  FrameListener frameListener, RecordConfig recordConfig) {
        this.mContext = context;
        this.device = provider.get();
        this.previewView = preview;
        this.facing = facing;
        this.featureConfig = builder;
        this.scaleType = scaleType;
        this.listeners = new CameraListenerGroup();
        this.listeners.addListener(listener);
        this.frameListeners = new ArrayList<>();
        if (frameListener != null) {
            this.frameListeners.add(frameListener);
        }
        this.recordConfig = recordConfig;
        // Added after the caller's listener, so with forward dispatch the caller sees
        // onCameraOpened before the open latch is released.
        addListener(new PreviewReadyListener(this));
    }

    /**
     * @return java相机管理器
     */
    public static CameraManager create(Context context,
                                       CameraFacing facing, PreviewConfigurable previewView) {
        // Uses every builder default except facing and preview view; a null facing becomes FRONT
        // in setFacing.
        return new CameraManagerBuilder(context)
                .setFacing(facing)
                .setPreviewView(previewView)
                .build();
    }

    /**
     * 执行任务
     */
    public CameraManager post(Runnable runnable) {
        if (runnable != null) {
            executor.submit(runnable);
        }

        return this;
    }

    public RecordControl openRecordStore(String... paths) {
        String path = null;
        // With paths ("movies", "a.mp4") the path becomes movies/a.mp4 joined by File.separator.
        // Null or empty paths leave it null, so createRecorder then needs an output path in the
        // manager's RecordConfig, or it throws.
        if (paths != null && paths.length > 0) {
            path = TextUtils.join(File.separator, paths);
        }

        return createRecorder(null, path);
    }

    /**
     * @return 是否预览
     */
    public boolean isPreviewing() {
        return this.previewing;
    }

    /**
     * await camera preview and settle the camera params.
     * this method will block current thread and is not recommended.
     * it is a sugar api, but we do not recommend using it.
     * we do recommend developers design a strategy for camera initialization timeout.
     *
     * @return camera params
     */
    public SelectionResult awaitFeatureHolder() {
        try {
            // Waits for PreviewReadyListener to count down. If openCamera returns null,
            // StartCameraTask returns before any listener runs, so that attempt gives no
            // count-down.
            openLatch.await();
        } catch (InterruptedException e) {
            // On interruption the stack trace is printed and the current featureHolder, possibly
            // still null, is returned.
            e.printStackTrace();
        }

        return this.featureHolder;
    }

    public void startFrameCallback() {
        // Queued behind any pending start, so it sees the previewing flag and dispatcher that the
        // start task set.
        executor.submit(new StartPreviewCallbackTask(this));
    }

    public void stopFrameCallback() {
        executor.submit(new StopPreviewCallbackTask(this));
    }

    /**
     * 拍摄图片，默认配置
     */
    public ImageLoader takePicture() {
        return takePictureWithConfig(null);
    }

    /**
     * 设置变焦参数
     *
     * @param level 数值[0,1]，1表示最大倍数变焦
     */
    public void setZoom(float level) {
        // Not clamped here, unlike CameraManagerBuilder.setZoomLevel; the value goes to the device
        // unchanged in ZoomTask.
        executor.submit(new ZoomTask(this, level));
    }

    /**
     * 打开相机
     */
    public void start() {
        executor.submit(new StartCameraTask(this));
    }

    /**
     * 关闭相机
     */
    public void stop() {
        executor.submit(new StopCameraTask(this));
    }

    /**
     * 通知自动聚焦，并返回聚焦状态
     */
    public void autoFocus(AutoFocusCallback callback) {
        executor.submit(new AutoFocusTask(this, callback));
    }

    /**
     * 更新参数
     */
    public void updateParameters(SelectorPair request) {
        // The result reaches listeners through the CameraParams overload of onCameraOpened, so
        // PreviewReadyListener and the open latch are not involved.
        executor.submit(new UpdateParameterTask(this, request));
    }

    /**
     * 增加帧监听
     */
    public CameraManager addFrameListener(FrameListener frameListener) {
        if (frameListener != null) {
            // No duplicate check, unlike addListener, so the same listener can be stored twice. An
            // existing dispatcher gets it at once, since StartCameraTask copies the list only when
            // it creates a dispatcher.
            frameListeners.add(frameListener);
            if (frameDispatcher != null) {
                frameDispatcher.addFrameListener(frameListener);
            }
        }

        return this;
    }

    /**
     * 移除帧监听
     */
    public CameraManager removeFrameListener(FrameListener frameListener) {
        if (frameListener != null) {
            // Removes the first matching entry from the list, and from the live dispatcher if
            // there is one.
            frameListeners.remove(frameListener);
            if (frameDispatcher != null) {
                frameDispatcher.removeFrameListener(frameListener);
            }
        }

        return this;
    }

    /**
     * 添加相机状态监听
     */
    public CameraManager addListener(CameraListener listener) {
        this.listeners.addListener(listener);
        return this;
    }

    /**
     * 删除相机状态监听
     */
    public CameraManager removeListener(CameraListener listener) {
        this.listeners.removeListener(listener);
        return this;
    }

    /**
     * 拍摄图像
     */
    public ImageLoader takePictureWithConfig(LoadConfig pictureRequest) {
        if (pictureRequest == null) {
            pictureRequest = new LoadConfig();
        }

        ImageLoader pictureTask = new ImageLoader();
        // Wrapping the Callable in a FutureTask lets the returned ImageLoader hold a future for
        // the FrameData; an exception from TakePictureTask is kept by the FutureTask instead of
        // being lost on the executor.
        FutureTask<FrameData> futureTask = new FutureTask<>(new TakePictureTask(this, pictureRequest));
        executor.submit(futureTask);
        pictureTask = pictureTask.setTask(futureTask);
        return pictureTask;
    }

    public PictureTaker createPictureTaker(PictureCallback pictureCallback) {
        // Stored in the field so StopCameraTask can cancel and clear it on close; a later call
        // replaces it.
        pictureTaker = device.newPictureTaker();
        pictureTaker.setCallback(pictureCallback);

        return pictureTaker.prepare();
    }

    public RecordControl createRecorder(RecordConfig config, String path) {
        // Worked case: an empty path, a null config and a recordConfig with no output path throw;
        // any non-empty path skips the check even when both configs are null.
        if (TextUtils.isEmpty(path)) {
            if ((config == null || TextUtils.isEmpty(config.getOutputPath()))
                    && (recordConfig == null || TextUtils.isEmpty(recordConfig.getOutputPath()))) {
                throw new IllegalArgumentException("you must config record store path");
            }
        }

        // Config precedence: the argument, then the builder-supplied recordConfig, then a default
        // RecordConfig.
        RecordConfig conf = config;
        if (conf == null) {
            conf = recordConfig;
        }
        if(conf == null){
            conf = new RecordConfig();
        }

        CameraRecorder cameraRecorder = device.newRecorder();
        // Recorder calls run on the same shared executor as camera tasks; the field keeps only the
        // most recent recorder.
        recorder = new AsyncCameraRecorder(cameraRecorder, executor);

        ResultSource<RecordResult> source = recorder.startRecord(conf, path);
        return new RecordController(source, recorder, executor);
    }

    /**
     * Static accessors used by the task classes to read and write manager state; each setter
     * returns the value it stored.
     */
    public static SelectionResult setCameraFeatureHolder(CameraManager manager,
                                                         SelectionResult holder) {
        manager.featureHolder = holder;
        return manager.featureHolder;
    }

    public static CountDownLatch getOpenLatch(CameraManager manager) {
        return manager.openLatch;
    }

    public static boolean setPreviewing(CameraManager manager, boolean b) {
        manager.previewing = b;
        return manager.previewing;
    }

    public static CameraFacing getFacing(CameraManager manager) {
        return manager.facing;
    }

    public static PreviewConfigurable getPreviewView(CameraManager manager) {
        return manager.previewView;
    }

    public static CameraListenerGroup getListeners(CameraManager manager) {
        return manager.listeners;
    }

    public static CameraParamsBuilder getFeatureConfig(CameraManager manager) {
        return manager.featureConfig;
    }

    public static PictureTaker setPictureTaker(CameraManager manager, PictureTaker takePictureTask) {
        manager.pictureTaker = takePictureTask;
        return manager.pictureTaker;
    }

    public static PictureTaker getPictureTaker(CameraManager manager) {
        return manager.pictureTaker;
    }

    public static CameraController setFrameDispatcher(CameraManager manager,
                                                      CameraController controller) {
        manager.frameDispatcher = controller;
        return manager.frameDispatcher;
    }

    public static CameraController getFrameDispatcher(CameraManager manager) {
        return manager.frameDispatcher;
    }

    /**
     * Raw List; StartCameraTask casts each element back to FrameListener.
     */
    public static List getFrameListeners(CameraManager manager) {
        return manager.frameListeners;
    }

    public static boolean setFrameCallbackStarted(CameraManager manager, boolean b) {
        manager.frameCallbackStarted = b;
        return manager.frameCallbackStarted;
    }

    public static boolean isFrameCallbackStarted(CameraManager manager) {
        return manager.frameCallbackStarted;
    }

    public static CameraInfo setOpenedCamera(CameraManager manager, CameraInfo openedCamera) {
        manager.openedCamera = openedCamera;
        return manager.openedCamera;
    }

    public static CameraInfo getOpenedCamera(CameraManager manager) {
        return manager.openedCamera;
    }

    public static CameraDevice getDevice(CameraManager manager) {
        return manager.device;
    }

    public static Context getContext(CameraManager manager) {
        return manager.mContext;
    }

    public static ScaleType getScaleType(CameraManager manager) {
        return manager.scaleType;
    }
}
