/*
 * CookieJar that ignores server cookies and builds auth cookies from the task on every request
 * through buildCookies2, scoped to the request's host. task.userAgent serves as the token cookie's
 * name.
 */
package app.upload.internal;

import i.u.m.upload.UploadTask;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class UploadAuthInterceptor implements CookieJar {
	public final UploadTask task;

	public UploadAuthInterceptor(UploadTask task) {
		this.task = task;
	}

	// Cookies sent back by the server are not kept.
	@Override public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
	}

	@Override public List<Cookie> loadForRequest(HttpUrl url) {
		return FileUploader.buildCookies2(url.host(), task.userAgent, task.mToken, task.mUid, task.signature);
	}
}
