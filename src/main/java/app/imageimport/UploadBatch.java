/*
 * Groups upload tasks into one batch with a display name, a token list and a random session id. It
 * derives its other values from the task list: parallel arrays of file paths and task ids, a
 * summed byte count, and a check that every file exists. Each derived value is rebuilt from
 * uploadFileList on every call, so it reflects the list as it is at that moment.
 */
package app.imageimport;

import app.CollectionUtils;

import java.util.List;
import java.util.UUID;

public class UploadBatch {

    public String displayName;

    public List<UploadTask> uploadFileList;

    public List<String> tokenList;

    /**
     * Generated once per instance from a random UUID, so each batch gets its own id even when two
     * batches hold identical tasks.
     */
    public final String sessionId = UUID.randomUUID().toString();

    /**
     * Index i of the result holds the path of task i, so it lines up entry for entry with
     * getTaskIds.
     */
    public String[] getFilePaths() {
        String[] filePaths = new String[uploadFileList.size()];
        if (CollectionUtils.isEmpty(uploadFileList)) {
            return filePaths;
        }
        for (int i = 0; i < filePaths.length; i++) {
            filePaths[i] = uploadFileList.get(i).filePath;
        }
        return filePaths;
    }

    public String[] getTaskIds() {
        String[] taskIds = new String[uploadFileList.size()];
        if (CollectionUtils.isEmpty(uploadFileList)) {
            return taskIds;
        }
        for (int i = 0; i < taskIds.length; i++) {
            taskIds[i] = uploadFileList.get(i).taskId;
        }
        return taskIds;
    }

    /**
     * Sums into a long; an empty list gives 0.
     */
    public long getTotalBytes() {
        long totalBytes = 0L;
        if (CollectionUtils.isEmpty(uploadFileList)) {
            return totalBytes;
        }
        for (UploadTask uploadFile: uploadFileList) {
            totalBytes += uploadFile.totalBytes;
        }
        return totalBytes;
    }

    /**
     * Stops at the first task whose file is missing; an empty list counts as valid.
     */
    public boolean isValid() {
        for (UploadTask uploadFile: uploadFileList) {
            if (!uploadFile.isExists()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "UploadTask{" +
                "uploadFileList=" + uploadFileList +
                ", tokenList=" + tokenList +
                ", displayName='" + displayName + '\'' +
                "" + sessionId +
                "\'}";
    }
}
