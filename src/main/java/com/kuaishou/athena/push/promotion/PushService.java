/*
 * Android service that, on each start command, records the caller's source and version from the
 * intent and posts a promotion report about this app and device. Static fields in
 * PushServiceStatusHolder carry state across starts within the process, and binding returns null.
 */
package com.kuaishou.athena.push.promotion;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.IntentExtras;

import com.kuaishou.athena.KwaiApp;
import com.velbeno.utility.SystemUtil;

import androidx.annotation.Nullable;

public class PushService extends Service {
	public static final String ACTION_PUSH = "kwai.intent.action.PUSH";

	public PushService() {
	}

	public static final class PushServiceStatusHolder {
		public static boolean sHasBeenStarted = false;
		public static String sStartupSource;
		public static String sSourceAppVersion;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	@Nullable
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A sticky service restarted by the system may receive a null intent, in which case source
		// and version are stored as null.
		String source = intent != null ? IntentExtras.getString(intent, "source") : null;
		String version = intent != null ? IntentExtras.getString(intent, "version") : null;
		PushServiceStatusHolder.sStartupSource = source;
		PushServiceStatusHolder.sSourceAppVersion = version;

		// The holder fields are set first, so the report carries this start's source and version.
		// The empty handler ignores the response.
		PushPromotionApi.getPushApi().reportPromotion(initParams())
			.subscribe(actionResponse -> {

			});
		// Set only after the report is built, so the first report in a process sends isAlive false
		// and later ones send true.
		PushServiceStatusHolder.sHasBeenStarted = true;

		super.onStartCommand(intent, flags, startId);
		// START_STICKY asks the system to recreate the service after it is killed, which calls
		// onStartCommand again.
		return START_STICKY;
	}

	/**
	 * Combines the fixed app name and version, device details from KwaiApp and SystemUtil, the
	 * current time, and the holder's state at call time.
	 */
	private ReportPromotionData initParams() {
		ReportPromotionData result = new ReportPromotionData();
		result.localAppName = "com.example.app";
		result.localAppVersion = "1.8.3.119";
		result.deviceId = KwaiApp.DEVICE_ID;
		result.deviceModel = KwaiApp.MODEL;
		result.deviceOsVersion = SystemUtil.getSystemVersion();
		result.imei = SystemUtil.getIMEI(KwaiApp.theApp);
		result.timeMs = System.currentTimeMillis();
		result.isAlive = PushServiceStatusHolder.sHasBeenStarted;
		result.sourceAppName = PushServiceStatusHolder.sStartupSource;
		result.sourceAppVersion = PushServiceStatusHolder.sSourceAppVersion;
		return result;
	}

	public static class ReportPromotionData {
		public String localAppName;
		public String localAppVersion;
		public String deviceId;
		public String deviceOsVersion;
		public String imei;
		public String deviceModel;
		public long timeMs;
		public boolean isAlive;
		public String sourceAppName;
		public String sourceAppVersion;
	}
}
