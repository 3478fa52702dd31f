/*
 * Contract that ImportUploader implements for one upload batch: set a task, pause, resume, cancel,
 * query its state and commit the tokens after a successful upload. ErrorCode groups negative error
 * constants.
 */
package app.imageimport;

public interface UploadController {

    // 设置任务
    void setTask(UploadBatch task);

    // 暂停
    void pause();

    // 恢复
    void resume();

    // 取消
    void cancel();

    boolean isUploading();

    boolean isInterrupted();

    // 上传成功,通知业务接口
    void commitTask();

    @interface ErrorCode {
        int ERROR_EMPTY_TASK = -300;
        int ERROR_UPLOAD_FAILED = -301;
        int ERROR_COMMIT_FAILED = -302;
        int ERROR_CANCELLED = -303;
        int ERROR_TOKEN = -306;
        int ERROR_NETWORK = -307;
    }
}
