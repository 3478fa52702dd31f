package app.lib.logger.report;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.kwai.logger.http.LogPrepareResponse;
import com.kwai.logger.http.LogStartResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.kit.logging.report.ReporterHolder;
import app.upload.internal.FileUploader;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The steps of a log upload task with the log server (the host FileUploader uses): prepare gets a
 * task id, begin asks whether the task may upload now, the result is reported as a log event.
 */
public final class UploadReporter {

    public static final String PREPARE_PATH = "/rest/log/sdk/task/prepare";
    public static final String START_PATH = "/rest/log/sdk/task/start";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private static final Gson GSON = new Gson();

    private UploadReporter() {
    }

    private static String url(String path) {
        return FileUploader.SCHEME + "://" + FileUploader.getHost() + path;
    }

    private static <T> T post(String path, FormBody body, Class<T> type) throws IOException {
        Request request = new Request.Builder().url(url(path)).post(body).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            if (!response.isSuccessful() || responseBody == null) {
                throw new IOException("log server answered " + response.code());
            }
            T result = GSON.fromJson(responseBody.string(), type);
            if (result == null) {
                throw new IOException("empty answer from the log server");
            }
            return result;
        }
    }

    /** A new upload task for this device and user; emits its task id. */
    public static Observable<String> prepareTask(final String did, final String uid, final String token) {
        return Observable.fromCallable(() -> {
            FormBody.Builder body = new FormBody.Builder()
                    .add("kpn", ReporterHolder.get().getKpn())
                    .add("sid", ReporterHolder.get().getSid())
                    .add("did", did == null ? "" : did);
            if (!TextUtils.isEmpty(uid)) {
                body.add("uid", uid);
            }
            if (!TextUtils.isEmpty(token)) {
                body.add("token", token);
            }
            LogPrepareResponse response = post(PREPARE_PATH, body.build(), LogPrepareResponse.class);
            if (TextUtils.isEmpty(response.taskId)) {
                throw new IOException("no task id from the log server");
            }
            return response.taskId;
        }).subscribeOn(Schedulers.io());
    }

    /** Blocking: whether the server lets the task upload now; false without a task id or on failure. */
    public static boolean checkBegin(String taskId, String signature) {
        if (TextUtils.isEmpty(taskId)) {
            return false;
        }
        try {
            FormBody.Builder body = new FormBody.Builder()
                    .add("kpn", ReporterHolder.get().getKpn())
                    .add("sid", ReporterHolder.get().getSid())
                    .add("taskId", taskId);
            if (!TextUtils.isEmpty(signature)) {
                body.add("signature", signature);
            }
            return post(START_PATH, body.build(), LogStartResponse.class).allow;
        } catch (IOException | RuntimeException e) {
            FileUploader.sendLogEvent("log_upload_begin_fail", taskId, String.valueOf(e.getMessage()), -1);
            return false;
        }
    }

    /** code: LogUploader.SUCCESS_CODE or an error code; url: where the zip went (on success). */
    public static void reportResult(String taskId, int code, String url, String message) {
        FileUploader.sendLogEvent("log_upload_result", taskId,
                code + (TextUtils.isEmpty(url) ? "" : " " + url) + (TextUtils.isEmpty(message) ? "" : " " + message), -1);
    }
}
