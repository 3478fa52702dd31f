/*
 * Holds pending upload batches keyed by task type and turns a multi-image pick into one. startPick
 * opens the picker, and on success PickSuccessConsumer calls enqueueTaskFrom. That builds an
 * UploadBatch with one UploadTask per path, stores it in tasks and starts UploadService with the
 * task type. ImportResultConsumer later removes the IMPORT_TYPE entry.
 */
package app.imageimport;

import android.content.Intent;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.upload.UploadService;

import app.logging.LogManager;
import app.ui.widget.ImagePicker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImportManager {
    /**
     * Holds one batch per task type, so a put with an existing type replaces the earlier batch.
     */
    public Map<Integer, UploadBatch> tasks = new ConcurrentHashMap<>();

    public static ImportManager getInstance() {
        return SingletonHolder.sInstance;
    }

    public void startPick(int operation) {
        LogManager.log(2, "start pick", "import_image", new Object[0]);

        ImagePicker picker = new ImagePicker(KwaiApp.getCurrentActivity());
        // The picker is called with 9 as its argument; a picked list goes to PickSuccessConsumer
        // and an error goes to PickErrorConsumer, which only logs it.
        picker.pickMultiple(9).subscribe(new PickSuccessConsumer(this, operation), new PickErrorConsumer(this));
    }

    public static void enqueueTaskFrom(ImportManager manager, int taskType, List paths) {
        manager.enqueueTask(taskType, paths);
    }

    private void enqueueTask(int taskType, List<String> paths) {
        UploadBatch task = new UploadBatch();
        List<UploadTask> modelList = new ArrayList<>(paths.size());

        // The paths are copied first, so later changes to the caller's list do not affect the
        // loop.
        List<String> strings = new ArrayList<>(paths);
        for (String path : strings) {
            UploadTask fileTask = new UploadTask();
            fileTask.filePath = path;
            // Each id is the file's position in the list, so three paths get "0", "1" and "2";
            // UploadListener matches kit responses against these ids.
            fileTask.taskId = String.valueOf(modelList.size());
            modelList.add(fileTask);
        }

        task.uploadFileList = modelList;
        task.displayName = "上传任务";

        // The batch is stored before the service is started with the same task type.
        tasks.put(taskType, task);

        Intent intent = new Intent(KwaiApp.theApp, UploadService.class);
        intent.putExtra("action", 256);
        intent.putExtra("task_type", taskType);
        KwaiApp.theApp.startService(intent);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskType {
        int IMPORT_TYPE = 11;
    }

    public static class SingletonHolder {
        public static final ImportManager sInstance = new ImportManager();
    }

}
