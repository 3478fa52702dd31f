/*
 * Holds the settings for one download as a mutable object: public fields with defaults, getters,
 * and fluent setters that return this so calls can be chained. Headers live in a map that is
 * created on first use. Priority and TaskType are source-retained annotation types carrying the
 * allowed constants, and each has a nested Constants holder that repeats the same values behind a
 * Companion field. Because the fields are public, callers can also write them directly and bypass
 * the setters.
 */
package app.download2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DownloadRequest {
    /**
     * Stays null until setRequestHeader or addRequestHeader runs, so getRequestHeader returns null
     * for a request with no headers.
     */
    @Nullable
    public Map<String, String> requestHeaders;
    @Nullable
    public String bizType;
    public boolean forceRetry;
    public boolean largeFile;
    public boolean showNotification;
    public boolean onlyWifi;
    @Nullable
    public String extra;
    public boolean callbackOnMainThread;
    /**
     * Defaults to an empty string rather than null, and nothing in this class checks that a URL
     * was set.
     */
    @NotNull
    public String url = "";
    @NotNull
    public String targetDir = "";
    @NotNull
    public String targetFilename = "";
    @NotNull
    public String customTargetExtension = "";
    /**
     * Defaults to 3; the setter stores any int without a range check.
     */
    public int maxRetryCount = 3;
    /**
     * Defaults to -1; setTimeout stores any int unchanged.
     */
    public int timeout = -1;
    /**
     * The default of 1 matches Priority.NORMAL.
     */
    public int priority = 1;
    /**
     * The annotation has source retention and is not enforced here, so setTaskType accepts any
     * string; the default matches TaskType.DEFAULT.
     */
    @DownloadRequest.TaskType()
    @NotNull
    public String taskType = "default";

    @Nullable
    public final String getBizType() {
        return bizType;
    }

    /**
     * Sets the directory and the file name together, overwriting both previous values.
     */
    @NotNull
    public final DownloadRequest setTarget(@NotNull String dir, @NotNull String filename) {
        targetDir = dir;
        targetFilename = filename;
        return this;
    }

    public final boolean getCallbackOnMainThread() {
        return callbackOnMainThread;
    }

    @NotNull
    public final String getCustomTargetExtension() {
        return customTargetExtension;
    }

    public final boolean getForceRetry() {
        return forceRetry;
    }

    public final boolean getLargeFile() {
        return largeFile;
    }

    public final boolean getOnlyWifi() {
        return onlyWifi;
    }

    public final boolean getShowNotification() {
        return showNotification;
    }

    @NotNull
    public final String getTargetDir() {
        return targetDir;
    }

    @NotNull
    public final String getTargetFilename() {
        return targetFilename;
    }

    @DownloadRequest.TaskType()
    @NotNull
    public final String getTaskType() {
        return taskType;
    }

    @NotNull
    public final DownloadRequest setCallbackOnMainThread(boolean callbackOnMainThread) {
        this.callbackOnMainThread = callbackOnMainThread;
        return this;
    }

    @NotNull
    public final DownloadRequest setForceRetry(boolean forceRetry) {
        this.forceRetry = forceRetry;
        return this;
    }

    @NotNull
    public final DownloadRequest setLargeFile(boolean largeFile) {
        this.largeFile = largeFile;
        return this;
    }

    @NotNull
    public final DownloadRequest setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
        return this;
    }

    /**
     * Merges into any existing headers instead of replacing them, and a key already present takes
     * the new value. For example, existing {A=1} merged with {A=2, B=3} gives {A=2, B=3}.
     */
    @NotNull
    public final DownloadRequest setRequestHeader(@NotNull Map<String, String> headerMap) {
        if (requestHeaders == null) {
            requestHeaders = new LinkedHashMap<>();
        }
        Map<String, String> headers = requestHeaders;
        if (headers != null) {
            headers.putAll(headerMap);
        }
        return this;
    }

    @NotNull
    public final DownloadRequest setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    /**
     * Replaces any earlier value for the same key. A null value is stored as given, because
     * LinkedHashMap permits null values.
     */
    @NotNull
    public final DownloadRequest addRequestHeader(@NotNull String key, @Nullable String value) {
        if (requestHeaders == null) {
            requestHeaders = new LinkedHashMap<>();
        }
        Map<String, String> headers = requestHeaders;
        if (headers != null) {
            headers.put(key, value);
        }
        return this;
    }

    @NotNull
    public final String getDownloadUrl() {
        return url;
    }

    @Nullable
    public final String getExtra() {
        return extra;
    }

    public final int getMaxRetryCount() {
        return maxRetryCount;
    }

    public final int getPriority() {
        return priority;
    }

    /**
     * Returns the request's own map rather than a copy, so changes made through it alter this
     * request.
     */
    @Nullable
    public final Map<String, String> getRequestHeader() {
        return requestHeaders;
    }

    public final int getTimeout() {
        return timeout;
    }

    @NotNull
    public final DownloadRequest setCustomTargetExtension(@NotNull String extension) {
        this.customTargetExtension = extension;
        return this;
    }

    @NotNull
    public final DownloadRequest setTaskType(@DownloadRequest.TaskType() @NotNull String type) {
        this.taskType = type;
        return this;
    }

    @NotNull
    public final DownloadRequest setBizType(@NotNull String type) {
        this.bizType = type;
        return this;
    }

    @NotNull
    public final DownloadRequest setDownloadUrl(@NotNull String url) {
        this.url = url;
        return this;
    }

    @NotNull
    public final DownloadRequest setExtra(@NotNull String extra) {
        this.extra = extra;
        return this;
    }

    /**
     * Expected to be one of the Priority constants, but any int is stored.
     */
    @NotNull
    public final DownloadRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    @NotNull
    public final DownloadRequest setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    @NotNull
    public final DownloadRequest setMaxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
        return this;
    }

    /**
     * HIGH is 0, NORMAL is 1 and LOW is 2, so a smaller number means a higher priority.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface Priority {
        int HIGH = 0;
        int LOW = 2;
        int NORMAL = 1;
        Constants Companion = Constants.INSTANCE;

        // Same values, reachable through the Companion instance
        final class Constants {
            public static final int HIGH = 0;
            public static final int LOW = 2;
            public static final int NORMAL = 1;
            public static final Constants INSTANCE = new Constants();
        }
    }

    /**
     * Only "default" and "pre_download" are defined. Source retention means the annotation leaves
     * no trace at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface TaskType {
        @NotNull
        String DEFAULT = "default";
        @NotNull
        String PRE_DOWNLOAD = "pre_download";
        Constants Companion = Constants.INSTANCE;

        // Same values, reachable through the Companion instance
        final class Constants {
            @NotNull
            public static final String DEFAULT = "default";
            @NotNull
            public static final String PRE_DOWNLOAD = "pre_download";
            public static final Constants INSTANCE = new Constants();
        }
    }
}
