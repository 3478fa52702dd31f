/*
 * Callback that receives a progress value as a float.
 */
package app.widget.refresh.anim;

/**
 * 进度监听
 */
public interface ProgressListener {
    void onProgress(float progress);
}
