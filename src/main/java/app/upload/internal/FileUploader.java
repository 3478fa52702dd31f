/*
 * Uploads a file in two HTTP steps. uploadFile and uploadWithRetry both go through doUpload.
 * doUpload first gets an upload token with a blocking form POST, then hashes the file with MD5,
 * and then enqueues a multipart POST whose file part is a FileRequestBody. The outcome goes to a
 * CallbackDelegate: a RetryUploadCallback on the first attempt, and a RetryCountUploadCallback on
 * counted retries. sendLogEvent reports progress events along the way.
 */
package app.upload.internal;

import android.text.TextUtils;
import android.util.Base64;

import com.kwai.logger.internal.LogConstants;
import com.kwai.logger.utils.KwaiLogConstant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log4.LogFacade;

import app.sdk.upload.net.HttpClientFactory;
import app.lib.logger.report.NetworkPolicy;

import i.u.m.upload.CallbackDelegate;
import i.u.m.upload.CountDownCounter;
import i.u.m.upload.UploadCallback;
import i.u.m.upload.UploadTask;

import app.AppContextHolder;
import app.sdk.common.base.http.RequestHeaders;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploader {
	public static final String SCHEME = "https";
	public static final String UPLOAD_PATH = "/rest/log/sdk/file/upload";
	public static final String TOKEN_PATH = "/rest/log/sdk/file/token";
	/**
	 * sClient serves token requests and uploadClient serves file uploads. Each stays null until
	 * its first use and is reused after that.
	 */
	public static OkHttpClient sClient;
	public static OkHttpClient uploadClient;
	public static final int BIZ_TYPE_VIDEO = 4;
	public static final int BIZ_TYPE_IMAGE = 5;
	public static final int BIZ_TYPE_OTHER = 7;
	public static boolean enabled = true;


	/**
	 * The host is resolved through getHost on every call, so the current custom-host setting
	 * applies to each request.
	 */
	public static String getUploadUrl() {
		return new StringBuilder().append(SCHEME).append("://").append(getHost()).append(UPLOAD_PATH).toString();
	}

	/**
	 * The before-upload event is logged with retry count -1, which sendLogEvent leaves out of the
	 * event. The caller's callback goes to RetryUploadCallback twice: once as the delegate's
	 * constructor argument and once as the callback told of final failure.
	 */
	public static void uploadFile(@NonNull UploadTask task, String path, String fileType, String bizTag, boolean retry, UploadCallback callback) {
		sendLogEvent(LogConstants.LogEventKey.OBIWAN_BEFORE_BEGIN_UPLOAD.getEventKey(), task.mTaskId, task.mExtraInfo, -1);
		doUpload(task, path, fileType, bizTag, new RetryUploadCallback(callback, retry, path, task, fileType, bizTag, callback));
	}

	public static String getTokenUrl() {
		return new StringBuilder().append(SCHEME).append("://").append(getHost()).append(TOKEN_PATH).toString();
	}

	public static void retryUpload(UploadTask task, String path, String fileType, String bizTag, CountDownCounter counter, UploadCallback callback) {
		uploadWithRetry(task, path, fileType, bizTag, counter, callback);
	}

	public static void uploadWithRetry(@NonNull UploadTask task, String path, String fileType, String bizTag, CountDownCounter counter, UploadCallback callback) {
		// Every attempt gets a new RetryCountUploadCallback but shares the same counter, so all
		// attempts count down one budget.
		doUpload(task, path, fileType, bizTag, new RetryCountUploadCallback(callback, path, counter, task, fileType, bizTag, callback));
	}

	public static List buildCookies(String host, String key, String token, String uid, String did) {
		return buildCookies2(host, key, token, uid, did);
	}

	/**
	 * Builds up to three cookies scoped to host: the token under the caller-chosen name key, then
	 * userId and did. A null or empty value skips its cookie, so the list can be empty.
	 */
	public static List<Cookie> buildCookies2(String host, String key, String token, String uid, String did) {
		List<Cookie> cookies = new ArrayList<>();
		if (!TextUtils.isEmpty(token)) {
			cookies.add(new Cookie.Builder().domain(host).name(key).value(token).build());
		}
		if (!TextUtils.isEmpty(uid)) {
			cookies.add(new Cookie.Builder().domain(host).name("userId").value(uid).build());
		}
		if (!TextUtils.isEmpty(did)) {
			cookies.add(new Cookie.Builder().domain(host).name("did").value(did).build());
		}
		return cookies;
	}

	/**
	 * A non-empty custom host wins. Otherwise isTestEnv picks the test default or the production
	 * default.
	 */
	public static String getHost() {
		String host = NetworkPolicy.getCustomHost();
		if (TextUtils.isEmpty(host)) {
			if (NetworkPolicy.isTestEnv()) {
				host = "log-upload.test.example";
			} else {
				host = "log-upload.example";
			}
		}
		return host;
	}

	public static String requestUploadToken(String token, String uid, String sid, String fileType) {
		// A token without an sid is refused before any network call. An empty string is the
		// failure value that doUpload checks with TextUtils.isEmpty.
		if (!TextUtils.isEmpty(token) && TextUtils.isEmpty(sid)) {
			LogFacade.log(16, "requestUploadToken", "has token but sid empty", null);
			return "";
		}
		// bizType is always BIZ_TYPE_VIDEO here. The uid argument is sent under the field name
		// did, and did and token are added only when non-empty.
		FormBody.Builder body = new FormBody.Builder(null)
			.add("sid", sid)
			.add("fileExtend", fileType)
			.add("bizType", String.valueOf(BIZ_TYPE_VIDEO));
		if (!TextUtils.isEmpty(uid)) {
			body.add("did", uid);
		}
		if (!TextUtils.isEmpty(token)) {
			body.add("token", token);
		}
		Request request;
		try {
			// Building the request can throw, for example when the resolved URL does not parse.
			// The error is logged and turned into an empty token.
			request = new Request.Builder()
				.url(getTokenUrl())
				.post(body.build())
				.build();
			request = RequestHeaders.addHeader(request, "X-SPECIAL-HOST", getHost());
		} catch (Throwable e) {
			LogFacade.e(e.getMessage(), e);
			return "";
		}
		if (sClient == null) {
			sClient = HttpClientFactory.buildClient().connectTimeout(5, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS).build();
		}
		try {
			// execute() blocks the calling thread until a response arrives or a timeout fires.
			Response response = sClient.newCall(request).execute();
			if (response.isSuccessful()) {
				try {
					JSONObject jsonObject = new JSONObject(response.body().string());
					// Only result == 1 counts as success, and a missing result defaults to -1. A
					// missing uploadToken gives optString's empty default, which doUpload then
					// treats as failure.
					if (jsonObject.optInt("result", -1) == 1) {
						return jsonObject.optString("uploadToken");
					}
				} catch (JSONException e) {
					LogFacade.e(e.getMessage(), e);
				}
			} else {
				LogFacade.log(16, "requestUploadToken", "response: " + response.code() + response.message(), null);
			}
		} catch (IOException e) {
			LogFacade.e(e.getMessage(), e);
		}
		// A non-2xx status, unparsable JSON, any result other than 1, or an IOException all end
		// here with an empty token.
		return "";
	}

	public static void reportEvent(String eventKey, String taskId, String config, int retryCount) {
		sendLogEvent(eventKey, taskId, config, retryCount);
	}

	/**
	 * The extra value is stored under serverLinkIp. retryTimes is added only when retryCount >= 0,
	 * so -1 leaves it out.
	 */
	public static void sendLogEvent(String eventKey, String taskId, String extra, int retryCount) {
		Map<String, String> ext = new HashMap<>();
		ext.put("taskId", taskId);
		ext.put("serverLinkIp", extra);
		if (retryCount >= 0) {
			ext.put("retryTimes", String.valueOf(retryCount));
		}
		AppContextHolder.get().getLogger().logEvent("obiwan", "", eventKey, ext);
	}

	public static void doUpload(@NonNull UploadTask task, String path, String fileType, String bizTag, CallbackDelegate callback) {
		// 生成请求
		File file = new File(path);

		// Arguments are passed by position: task.signature becomes the uid parameter and
		// task.userAgent becomes the sid parameter.
		String uploadToken = requestUploadToken(task.mToken, task.signature, task.userAgent, fileType);
		// Each early exit calls onError at most once and returns without enqueuing anything.
		if (TextUtils.isEmpty(uploadToken)) {
			if (callback != null) {
				callback.onError(KwaiLogConstant.Error.REQUEST_UPLOAD.getErrCode(), "error when requestUploadToken.");
			}
			return;
		}
		RequestBody requestBody = buildRequestBody(task, path, uploadToken, callback);
		if (requestBody == null) {
			if (callback != null) {
				callback.onError(KwaiLogConstant.Error.REQUEST_UPLOAD.getErrCode(), "error when build request.");
			}
			return;
		}
		Request request = null;
		try {
			// Content-MD5 holds the Base64 of the digest bytes, and NO_WRAP keeps it on one header
			// line. The hash reads the whole file once before the body streams it again.
			request = new Request.Builder().url(getUploadUrl())
				.post(requestBody)
				.addHeader("Content-MD5", Base64.encodeToString(Md5Utils.getFileMD5Digest(path), Base64.NO_WRAP))
				.addHeader("file-type", ("." + fileType))
				.addHeader("origin-name", file.getName())
				.build();
			request = RequestHeaders.addHeader(request, "X-SPECIAL-HOST", getHost());
		} catch (NoSuchAlgorithmException e) {
			LogFacade.e(e.getMessage(), e);
			if (callback != null) {
				callback.onError(-1, "error when get file md5");
			}
			return;
		} catch (IOException e) {
			LogFacade.e(e.getMessage(), e);
			if (callback != null) {
				callback.onError(-2, "error when get file md5");
			}
			return;
		}
		// An MD5 failure has already reported its error and returned above, so it does not
		// reach this onError.
		if (request == null) {
			if (callback != null) {
				callback.onError(-2, "error request is null");
			}
			return;
		}
		// The client is built once, with a cookie jar bound to the task of that first upload.
		// Later uploads reuse it, so their cookies still come from that first task. The 500 s
		// write timeout leaves room for large files.
		if (uploadClient == null) {
			uploadClient = HttpClientFactory.buildClient()
				.cookieJar(new UploadAuthInterceptor(task))
				.connectTimeout(30, TimeUnit.SECONDS)
				.writeTimeout(500, TimeUnit.SECONDS)
				.build();
		}
		// enqueue returns at once. The result arrives on an OkHttp thread through
		// UploadResponseCallback, which keeps the token to pass to onSuccess.
		uploadClient.newCall(request).enqueue(new UploadResponseCallback(callback, uploadToken));
	}

	/**
	 * The form parts go in this order: fixed fields first (sid from task.userAgent, mod from
	 * task.channel), then the file part, then token, did, uid and extraInfo, each added only when
	 * non-empty.
	 */
	@Nullable public static RequestBody buildRequestBody(@NonNull UploadTask task, String filePath, String uploadToken, CallbackDelegate callback) {
		File file = new File(filePath);
		MultipartBody.Builder builder = new MultipartBody.Builder()
			.setType(MultipartBody.FORM)
			.addFormDataPart("sid", task.userAgent)
			.addFormDataPart("sys", task.mSys)
			.addFormDataPart("mod", task.channel)
			.addFormDataPart("appver", task.mAppVersion)
			.addFormDataPart("obiwanSdkVer", String.valueOf(20101))
			.addFormDataPart("taskId", task.mTaskId)
			.addFormDataPart("uploadToken", uploadToken);
		String fileName = file.getName();
		MediaType mediaType = MediaType.parse("application/octet-stream");
		// addFormDataPart returns the same builder, so multipartBody and builder are one object.
		MultipartBody.Builder multipartBody = builder.addFormDataPart("file", fileName, new FileRequestBody(mediaType, file, callback));
		if (!TextUtils.isEmpty(task.mToken)) {
			multipartBody.addFormDataPart("token", task.mToken);
		}
		if (!TextUtils.isEmpty(task.signature)) {
			multipartBody.addFormDataPart("did", task.signature);
		}
		if (!TextUtils.isEmpty(task.mUid)) {
			multipartBody.addFormDataPart("uid", task.mUid);
		}
		if (!TextUtils.isEmpty(task.mExtraInfo)) {
			multipartBody.addFormDataPart("extraInfo", task.mExtraInfo);
		}
		return multipartBody.build();
	}

	/**
	 * This overload wraps only the file with its media type and progress delegate, with no form
	 * fields.
	 */
	public static RequestBody buildRequestBody(MediaType mediaType, File file, CallbackDelegate callback) {
		return new FileRequestBody(mediaType, file, callback);
	}
}
