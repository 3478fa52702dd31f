// Stand-in for com.kwai.video.ksuploaderkit.KSUploaderKit of the Kuaishou uploader SDK (not served
// on any registry). Uploads the configured files one after another with OkHttp, each as a
// multipart POST (fields "token" and "taskId", file part "file") to ServerAddress.onlineServerAddress
// (taken as the full upload URL; "http://" is put in front when it has no scheme), on a background
// thread. Reports progress by bytes sent, onUploadFinished per file and onComplete at the end.
// pause() stops after the current request (the file is sent again on resume()); cancel() stops.
package com.kwai.video.ksuploaderkit;

import android.content.Context;

import com.ks.ksuploader.KSUploaderCloseReason;
import com.kwai.video.ksuploaderkit.apicenter.ServerAddress;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class KSUploaderKit {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final KSUploaderKitConfig config;
    private volatile KSUploaderKitEventListener listener;
    private volatile boolean paused;
    private volatile boolean cancelled;
    private volatile boolean released;
    private volatile Call call;
    private volatile Thread worker;
    /** Index of the first file not yet uploaded. */
    private int next;

    public KSUploaderKit(Context context, KSUploaderKitConfig config) {
        this.config = config;
    }

    public void setEventListener(KSUploaderKitEventListener listener) {
        this.listener = listener;
    }

    public synchronized void startUpload() {
        if (released || (worker != null && worker.isAlive())) {
            return;
        }
        paused = false;
        cancelled = false;
        state(KSUploaderKitCommon.Status.Start);
        run();
    }

    public synchronized void resume() {
        if (released || (worker != null && worker.isAlive())) {
            return;
        }
        paused = false;
        state(KSUploaderKitCommon.Status.Resume);
        run();
    }

    public void pause() {
        paused = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
        state(KSUploaderKitCommon.Status.Pause);
    }

    public void cancel() {
        cancelled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
        Thread running = worker;
        if (running == null || !running.isAlive()) {
            complete(KSUploaderKitCommon.Status.Cancel, KSUploaderCloseReason.KSUploaderCloseReason_Cancelled, null);
        }
    }

    public void release() {
        released = true;
        listener = null;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    private void state(KSUploaderKitCommon.Status status) {
        KSUploaderKitEventListener l = listener;
        if (l != null) {
            l.onStateChanged(status);
        }
    }

    private void complete(KSUploaderKitCommon.Status status, KSUploaderCloseReason reason, String token) {
        KSUploaderKitEventListener l = listener;
        if (l != null) {
            l.onStateChanged(status);
            l.onComplete(status, reason.value(), token);
        }
    }

    private void run() {
        worker = new Thread(this::uploadAll, "ks-uploader");
        worker.setDaemon(true);
        worker.start();
    }

    private long totalBytes() {
        long total = 0;
        for (String path : config.filePaths) {
            total += new File(path).length();
        }
        return total;
    }

    private void uploadAll() {
        String address = ServerAddress.onlineServerAddress;
        if (address == null || address.isEmpty()) {
            complete(KSUploaderKitCommon.Status.Fail, KSUploaderCloseReason.KSUploaderCloseReason_NetworkError, null);
            return;
        }
        String url = address.contains("://") ? address : "http://" + address;
        long total = Math.max(1, totalBytes());
        long sent = 0;
        for (int i = 0; i < next; i++) {
            sent += new File(config.filePaths[i]).length();
        }
        while (next < config.filePaths.length) {
            if (cancelled) {
                complete(KSUploaderKitCommon.Status.Cancel, KSUploaderCloseReason.KSUploaderCloseReason_Cancelled, null);
                return;
            }
            if (paused) {
                return;
            }
            int i = next;
            File file = new File(config.filePaths[i]);
            String taskId = config.taskIds != null && i < config.taskIds.length && config.taskIds[i] != null ? config.taskIds[i] : String.valueOf(i);
            String token = config.tokens != null && i < config.tokens.length ? config.tokens[i] : "";
            if (!file.isFile()) {
                finished(KSUploaderCloseReason.KSUploaderCloseReason_FileError, new UploadResponse(taskId, 0, null));
                complete(KSUploaderKitCommon.Status.Fail, KSUploaderCloseReason.KSUploaderCloseReason_FileError, null);
                return;
            }
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", token)
                    .addFormDataPart("taskId", taskId)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            try {
                call = CLIENT.newCall(new Request.Builder().url(url).post(body).build());
                try (Response response = call.execute()) {
                    String text = response.body() != null ? response.body().string() : null;
                    UploadResponse uploadResponse = new UploadResponse(taskId, response.code(), text);
                    if (!response.isSuccessful()) {
                        finished(KSUploaderCloseReason.KSUploaderCloseReason_UploadFailed, uploadResponse);
                        complete(KSUploaderKitCommon.Status.Fail, KSUploaderCloseReason.KSUploaderCloseReason_UploadFailed, null);
                        return;
                    }
                    finished(KSUploaderCloseReason.KSUploaderCloseReason_UploadSucceeded, uploadResponse);
                }
            } catch (IOException e) {
                if (cancelled) {
                    complete(KSUploaderKitCommon.Status.Cancel, KSUploaderCloseReason.KSUploaderCloseReason_Cancelled, null);
                } else if (!paused) {
                    finished(KSUploaderCloseReason.KSUploaderCloseReason_NetworkError, new UploadResponse(taskId, 0, null));
                    complete(KSUploaderKitCommon.Status.Fail, KSUploaderCloseReason.KSUploaderCloseReason_NetworkError, null);
                }
                return;
            } finally {
                call = null;
            }
            sent += file.length();
            next = i + 1;
            KSUploaderKitEventListener l = listener;
            if (l != null) {
                l.onProgress(Math.min(1.0, sent / (double) total));
            }
        }
        complete(KSUploaderKitCommon.Status.Success, KSUploaderCloseReason.KSUploaderCloseReason_UploadSucceeded,
                config.tokens != null ? String.join(",", config.tokens) : null);
    }

    private void finished(KSUploaderCloseReason reason, UploadResponse response) {
        KSUploaderKitEventListener l = listener;
        if (l != null) {
            l.onUploadFinished(reason, response);
        }
    }
}
