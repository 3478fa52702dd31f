/*
 * Handles the import endpoint's reply after a commit. It first reports any files still left in the
 * batch as failed, then resets the uploader and drops the IMPORT_TYPE batch. Finally it either
 * shows a success bar with the result count and schedules a refresh, or posts an empty result and
 * shows the failure bar.
 */
package app.imageimport;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kuaishou.athena.business.import_result.ImportResultResponse;

import app.CollectionUtils;
import app.importresult2.ImportResults;
import app.log2.SpaceShipLog;
import app.logging.LogManager;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class ImportResultConsumer implements Consumer<ImportResultResponse> {
     public final ImportUploader uploader;

     public ImportResultConsumer(ImportUploader uploader) {
         this.uploader = uploader;
     }

     @Override
     public void accept(ImportResultResponse importResultResponse) throws Exception {
         StringBuilder sb = new StringBuilder();
         // UploadListener removes each file that uploaded, so the titles collected here belong to
         // files that did not; for example, titles A and B give "A 和 B 和  上传失败".
         for (UploadTask uploadTask : ImportUploader.getTask(uploader).uploadFileList) {
             sb.append(uploadTask.title);
             sb.append(" 和 ");
         }
         // The builder is empty only when no file is left, because every remaining entry appends
         // at least the separator.
         if (!TextUtils.isEmpty(sb)) {
             sb.append(" 上传失败");
             SpaceShipLog.e(ImportUploader.TAG, "有剩余file upload failed:  " + ImportUploader.getUploadStatus(uploader));
             EventBus.getDefault().post(new JsBridge.FailEvent(-1, sb.toString()));
         }


         // The message event is posted on every reply, carrying an empty string when nothing
         // failed.
         EventBus.getDefault().post(new JsBridge.MessageEvent(sb.toString()));

         // The reset runs before the bars are shown; the bars need only the count, not the
         // uploader's state.
         ImportUploader.resetState(uploader);
         ImportManager.getInstance().tasks.remove(ImportManager.TaskType.IMPORT_TYPE);

         if (!CollectionUtils.isEmpty(importResultResponse.podCasterList)) {
             LogManager.log(2, "commit task ok", "import_image", new Object[0]);
             EventBus.getDefault().post(new ImportResults.ImportResultHolder(importResultResponse));
             ImportUploader.showSuccessBar(uploader, importResultResponse.podCasterList.size());
             Handler handler = new Handler(Looper.getMainLooper());
             // DelayedCommitTask refreshes the import data one second later on the main thread.
             handler.postDelayed(new DelayedCommitTask(this), 1000L);
         } else {
             LogManager.log(2, "commit task fail result empty", "import_image", new Object[0]);
             EventBus.getDefault().post(new ImportResults.EmptyHolder());
             ImportUploader.showIdentifyFail(uploader);
         }
     }

 }
