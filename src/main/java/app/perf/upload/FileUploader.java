/*
 * Uploads a file to the log server in two network steps: a blocking token request on the caller's
 * thread, then an asynchronous multipart POST whose reply UploadResponseCallback handles. upload
 * wraps the caller's listener in RetryableUploadCallback. doUpload builds the body through
 * buildUploadRequest, adds MD5 and file headers, and enqueues the call. All calls share the static
 * httpClient, which only the constructor creates, so a FileUploader must be constructed before any
 * static upload method runs. Failures before the request is sent reach the listener with codes -1
 * or -2.
 */
package app.perf.upload;

import android.text.TextUtils;
import android.util.Base64;

import app.log4.LogFacade;
import app.net.TokenGuardInterceptor;
import app.net.util.ConnectionPoolHolder;
import app.upload.internal.Md5Utils;

import i.u.m.upload.UploadTask;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileUploader {

    public static final String SCHEME = "https";
    public static final String ULOG_HOST = "logs.example";
    public static final String KSAPISRV_HOST = "logs-backup.example";
    public static final String YAPI_TEST_HOST = "api-test.example";

    public static final String UPLOAD_PATH = "/rest/log/sdk/file/upload";
    public static final String TOKEN_PATH = "/rest/log/sdk/file/token";

    /**
     * Business type codes sent as the bizType form field of the token request. PerfFileSender
     * passes the literals 5 and 7, which match the native crash and heap dump values.
     */
    public static final int BIZ_TYPE_LOG_FILE = 4;
    public static final int BIZ_TYPE_NATIVE_CRASH = 5;
    public static final int BIZ_TYPE_HPROF = 7;

    public static final boolean IS_DEBUG_UPLOAD = false;

    //HTTP 上传 Client
    public static volatile OkHttpClient httpClient;

    public interface UploadListener {
        void onSuccess();

        void onError(int code, String msg);

        void onProgress(long total, long now);
    }

    /**
     * Adds onTokenInvalid, which UploadResponseCallback raises on HTTP 401 so that the wrapper can
     * restart the whole upload.
     */
    public interface RetryableUploadListener {
        void onTokenInvalid();

        void onSuccess();

        void onError(int code, String msg);

        void onProgress(long total, long now);
    }


    /**
     * 调用这个方法去注册上传任务
     *
     * @param uploadParams 上传信息
     * @param filePath     上传文件所在路径
     * @param fileType     一般是文件后缀
     * @param bizType      业务类型
     * @param needRetry    是否需要重试：一次异常机会
     * @param callback     上传结果回调
     */
    public static void upload(@androidx.annotation.NonNull UploadTask uploadParams, String filePath, String fileType, int bizType, boolean needRetry, FileUploader.UploadListener callback) {
        // The retry wrapper re-enters upload with needRetry false, so needRetry true buys exactly
        // one extra attempt after a 401.
        doUpload(uploadParams, filePath, fileType, bizType, new RetryableUploadCallback(callback, needRetry, uploadParams, filePath, fileType, bizType));
    }

    /**
     * 真正的执行上传动作
     *
     * @param uploadParams 上传信息
     * @param filePath     上传文件所在路径
     * @param fileType     一般是文件后缀
     * @param bizType      业务类型
     * @param listener     上传结果回调
     */
    public static void doUpload(@androidx.annotation.NonNull UploadTask uploadParams, String filePath, String fileType, int bizType, FileUploader.RetryableUploadListener listener) {
        File file = new File(filePath);
        //构造请求 Body
        RequestBody body = buildUploadRequest(uploadParams, filePath, fileType, bizType, listener);
        // A null body means the token request failed and buildUploadRequest has already reported
        // error -2, so returning here avoids a second report.
        if (null == body) {
            return;
        }
        Request request = null;
        try {
            // Computing Content-MD5 reads the whole file before anything is sent. NO_WRAP keeps
            // the Base64 digest on one header line, and file-type gets a leading dot, so "hprof"
            // becomes ".hprof".
            request = new Request.Builder()
                    .url(getUploadUrl())
                    .post(body)
                    .addHeader("Content-MD5", Base64.encodeToString(Md5Utils.getFileMD5Digest(filePath), Base64.NO_WRAP))
                    .addHeader("file-type", "." + fileType)
                    .addHeader("origin-name", file.getName())
                    .build();
        } catch (NoSuchAlgorithmException e) {
            // Code -1 means the MD5 algorithm is unavailable; -2 below means the file could not be
            // read for hashing.
            LogFacade.e(e);
            if (listener != null) {
                listener.onError(-1, "error when get file md5");
            }
            return;
        } catch (IOException e) {
            LogFacade.e(e);
            if (listener != null) {
                listener.onError(-2, "error when get file md5");
            }
            return;
        }

        if (null == request) {
            if (listener != null) {
                listener.onError(-2, "error request is null");
            }
        } else {
            // Returns at once. The result arrives later on an OkHttp thread through
            // UploadResponseCallback, and FileRequestBody reports progress while OkHttp writes the
            // body.
            httpClient.newCall(request).enqueue(new UploadResponseCallback(listener));
        }
    }

    public static String getUploadUrl() {
        return "https://logs.example/rest/log/sdk/file/upload";
    }

    public static String getTokenUrl() {
        return "https://logs.example/rest/log/sdk/file/token";
    }

    /**
     * Constructing an instance sets up the shared static client that every upload method uses;
     * instances hold no state of their own.
     */
    public FileUploader() {
        initHttpClient();
    }

    /**
     * Double-checked locking on the volatile field means only the first construction builds the
     * client, and later ones reuse it. Every request passes through TokenGuardInterceptor. The
     * 500-second write timeout, against 60 seconds for connect and read, leaves room for sending
     * large files.
     */
    private void initHttpClient() {
        if (null == httpClient) {
            synchronized (FileUploader.class) {
                if (null == httpClient) {
                    httpClient = new OkHttpClient.Builder()
                            .addInterceptor(new TokenGuardInterceptor())
                            .connectTimeout(60L, TimeUnit.SECONDS)
                            .readTimeout(60L, TimeUnit.SECONDS)
                            .writeTimeout(500L, TimeUnit.SECONDS)
                            .connectionPool(ConnectionPoolHolder.getInstance().getConnectionPool())
                            .build();
                }
            }
        }
    }

    /**
     * Blocks the calling thread with execute(). It returns uploadToken only when the HTTP status
     * is successful and the JSON result equals 1. An empty sid, a failed status, bad JSON, an IO
     * error or any other result all yield an empty string, which callers treat as failure. For
     * example, {"result":1,"uploadToken":"t"} gives "t".
     */
    public static String requestUploadToken(String token, String did, String sid, String fileExtend, int bizType) {
        if (TextUtils.isEmpty(sid)) {
            LogFacade.e("requestUploadToken", "sid empty");
            return "";
        }
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("sid", sid)
                .addFormDataPart("fileExtend", fileExtend)
                .addFormDataPart("bizType", String.valueOf(bizType));
        if (!TextUtils.isEmpty(did)) {
            builder.addFormDataPart("did", did);
        }
        if (!TextUtils.isEmpty(token)) {
            builder.addFormDataPart("token", token);
        }

        Request request = new Request.Builder().url(getTokenUrl())
                .post(builder.build())
                .build();

        try {
            Response response = httpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    int result = object.optInt("result", -1);
                    if (result == 1) {
                        return object.optString("uploadToken");
                    }
                } catch (JSONException e) {
                    LogFacade.e(e);
                }
            } else {
                LogFacade.e("requestUploadToken", "response: " + response.code() + response.message());
            }
        } catch (IOException e) {
            LogFacade.e(e);
        }
        return "";
    }

    @androidx.annotation.Nullable
    public static RequestBody buildUploadRequest(@androidx.annotation.NonNull UploadTask uploadParams, String filePath, String fileType, int bizType, FileUploader.RetryableUploadListener listener) {
        File file = new File(filePath);
        // mToken goes as token, signature as did and userAgent as sid, the same pairing the upload
        // form uses below.
        String uploadToken = requestUploadToken(uploadParams.mToken, uploadParams.signature, uploadParams.userAgent, fileType, bizType);
        if (TextUtils.isEmpty(uploadToken)) {
            if (listener != null) {
                listener.onError(-2, "error when requestUploadToken.");
            }
            return null;
        }

        //构造器初始化
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("sid", uploadParams.userAgent)
                .addFormDataPart("sys", uploadParams.mSys)
                .addFormDataPart("mod", uploadParams.channel)
                .addFormDataPart("appver", uploadParams.mAppVersion)
                .addFormDataPart("uploadToken", uploadToken);

        String filename = file.getName();
        MediaType type = MediaType.parse("application/octet-stream");

        // FileRequestBody streams the file part and reports write progress to the same listener;
        // the optional fields after it are added only when non-empty.
        builder.addFormDataPart("file", filename, new FileRequestBody(type, file, listener));
        if (!TextUtils.isEmpty(uploadParams.mToken)) {
            builder.addFormDataPart("token", uploadParams.mToken);
        }

        if (!TextUtils.isEmpty(uploadParams.signature)) {
            builder.addFormDataPart("did", uploadParams.signature);
        }

        if (!TextUtils.isEmpty(uploadParams.mUid)) {
            builder.addFormDataPart("uid", uploadParams.mUid);
        }

        if (!TextUtils.isEmpty(uploadParams.mExtraInfo)) {
            builder.addFormDataPart("extraInfo", uploadParams.mExtraInfo);
        }
        return builder.build();
    }

    public static RequestBody createFileRequestBody(final MediaType contentType, final File file, RetryableUploadListener listener) {
        return new FileRequestBody(contentType, file, listener);
    }
}
