/*
 * Launches activities for a result and hands each result back to the listener stored under its
 * request code. startForResult registers the listener and launches, and a listener runs only once
 * dispatchResult is called with that code.
 */
package app.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import app.functional.ValueCallback2;

import java.lang.ref.WeakReference;

public class ActivityLauncher
{
	/**
	 * Static, so codes rise across every launcher, and it is pre-incremented, so the first code is
	 * 1.
	 */
	public static int nextRequestCode = 0;
	public final WeakReference<Activity> activityRef;
	public SparseArray<ActivityResultListener> callbacks = new SparseArray<>(1);

	public ActivityLauncher(Activity activity)
	{
		activityRef = new WeakReference<>(activity);
	}

	public void startForResult(Intent intent, @Nullable Bundle options, final ActivityResultListener callback, @Nullable ValueCallback2<? super Throwable> errorCallback)
	{
		try
		{
			Activity activity = activityRef.get();
			// With no live activity, the listener gets result code 0 and null data at once, and
			// nothing is launched.
			if (activity == null || activity.isFinishing())
			{
				callback.onActivityResult(0, null);
				return;
			}

			int requestCode = ++nextRequestCode;
			callbacks.put(requestCode, callback);
			ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
		}
		catch (Exception e)
		{
			if (errorCallback != null)
				errorCallback.accept(e);
		}
	}

	public void dispatchResult(int requestCode, int resultCode, Intent data)
	{
		ActivityResultListener callback = callbacks.get(requestCode);
		if (callback != null)
		{
			// Removed before the call, so a repeated result for the same code is ignored.
			callbacks.remove(requestCode);
			callback.onActivityResult(resultCode, data);
		}
	}
}
