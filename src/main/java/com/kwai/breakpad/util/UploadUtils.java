package com.kwai.breakpad.util;

import com.google.gson.Gson;
import com.kwai.breakpad.upload.FileUploadResponse;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Uploads a crash file (zip, dump) to the crash server as a multipart form and reads the JSON
 * answer.
 */
public final class UploadUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private UploadUtils() {
    }

    /** extraInfo: the JSON of the crash config and log id that goes along with the file. */
    public static Observable<FileUploadResponse> uploadFile(File file, String url, String extraInfo, String fileType,
            String serviceId, String deviceId) {
        return Observable.fromCallable(() -> {
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fileType", fileType == null ? "" : fileType)
                    .addFormDataPart("serviceId", serviceId == null ? "" : serviceId)
                    .addFormDataPart("did", deviceId == null ? "" : deviceId)
                    .addFormDataPart("extraInfo", extraInfo == null ? "" : extraInfo)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            Request request = new Request.Builder().url(url).post(body).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                ResponseBody responseBody = response.body();
                if (!response.isSuccessful() || responseBody == null) {
                    throw new IOException("upload of " + file.getName() + " failed: HTTP " + response.code());
                }
                FileUploadResponse uploaded = GSON.fromJson(responseBody.charStream(), FileUploadResponse.class);
                if (uploaded == null) {
                    throw new IOException("upload of " + file.getName() + " failed: empty answer");
                }
                return uploaded.setZipFilePath(file.getPath());
            }
        }).subscribeOn(Schedulers.io());
    }
}
