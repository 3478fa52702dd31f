/*
 * Builds task events as TaskEventRecord objects and sends them to the Analytics singleton. The
 * static send methods report at once, with type 1 unless sendTaskWithType is given another. The
 * instance API collects action, details and a Bundle through chained setters and reports them on
 * send. commonParams is one static Bundle shared by every caller, and the methods that take a
 * caller's Bundle copy commonParams into that same Bundle, replacing caller values under the same
 * key. Exceptions from the analytics side are caught and dropped.
 */
package app.log3;

import android.os.Bundle;

import androidx.annotation.NonNull;

import im.sdk.evmero.Analytics;
import app.sdk.analytics.event.TaskEventRecord;
import app.helper.StringUtils2;

/**
 * 任务点
 *
 */
public class TaskEvent {

    public String action;
    public String details;
    public Bundle params;
    /**
     * Starts true, and enableCommonParams only sets it true again, so send merges commonParams
     * unless a caller assigns false to this public field directly.
     */
    public boolean mergeCommonParams = true;
    // 所有任务点共用的参数
    public static Bundle commonParams = new Bundle();

    public TaskEvent(String action) {
        this.action = action;
        params = new Bundle();
    }

    public static TaskEvent newTask(String action) {
        return new TaskEvent(action);
    }

    public static void sendTask(String url){
        try {
            // commonParams itself goes to the builder; sendDetailedTask does the same.
            Analytics.get().logTaskEvent(TaskEventRecord.builder()
                    .action(url)
                    .type(1)
                    .params(commonParams)
                    .build());
        } catch (Exception ignored) {
        }
        StringUtils2.concat("task: ", url);
    }

    /**
     * 发送任务点
     *
     * @param eventType 事件类型
     */
    public static void sendTaskWithType(String url, Bundle extImgs, int eventType) {
        if (extImgs == null) {
            extImgs = new Bundle();
        }
        // Example: a caller Bundle {source: a} with commonParams {source: b, id: 1} ends as
        // {source: b, id: 1}, and the caller keeps those changes.
        extImgs.putAll(commonParams);

        try {
            Analytics.get().logTaskEvent(TaskEventRecord.builder()
                    .action(url)
                    .type(eventType)
                    .params(extImgs)
                    .build());
        } catch (Exception ignored) {
        }
        String logMessage = StringUtils2.newBuilder("task: ", url, " -- bundle:")
                .append(extImgs.toString())
                .toString();

    }

    public static void sendTaskWithParams(String url, Bundle params) {
        if (params == null) {
            params = new Bundle();
        }
        params.putAll(commonParams);

        try {
            Analytics.get().logTaskEvent(TaskEventRecord.builder()
                    .action(url)
                    .type(1)
                    .params(params)
                    .build());
        } catch (Exception ignored) {
        }
        String logMessage = StringUtils2.newBuilder("task: ", url, " -- bundle:")
                .append(params.toString())
                .toString();

    }

    public static void sendDetailedTask(String url, String detail){
        try {
            Analytics.get().logTaskEvent(TaskEventRecord.builder()
                    .action(url)
                    .type(1)
                    .details(detail)
                    .params(commonParams)
                    .build());
        } catch (Exception ignored) {
        }

        String logMessage = "task: " +
                url +
                " -- content:" +
                detail;

    }

    /**
     * 合并通用参数
     */
    public TaskEvent enableCommonParams() {
        this.mergeCommonParams = true;
        return this;
    }

    /**
     * 设置 任务点的详细信息
     *
     * @param details 详细信息
     */
    public TaskEvent setDetails(String details) {
        this.details = details;
        return this;
    }

    /**
     * 添加附加数据
     */
    public TaskEvent putParams(Bundle ext) {
        // Keys already in params are replaced by the values from ext.
        this.params.putAll(ext);
        return this;
    }

    public TaskEvent putFloatParam(@NonNull String key, float value) {
        this.params.putFloat(key, value);
        return this;
    }

    public TaskEvent putIntParam(@NonNull String key, int value) {
        this.params.putInt(key, value);
        return this;
    }

    public TaskEvent param(@NonNull String key, String value){
        this.params.putString(key,value);
        return this;
    }

    public TaskEvent putBooleanParam(@NonNull String key, boolean value) {
        this.params.putBoolean(key, value);
        return this;
    }

    public void send() {
        if (mergeCommonParams) {
            // Merging runs here, after every setter, so common values replace params set earlier
            // under the same key. Calling send twice merges into and reports the same Bundle
            // again.
            this.params.putAll(commonParams);
        }
        try {
            Analytics.get().logTaskEvent(TaskEventRecord.builder()
                    .action(action)
                    .type(1)
                    .details(details)
                    .params(params)
                    .build());
        } catch (Exception e) {
        }
    }
}
