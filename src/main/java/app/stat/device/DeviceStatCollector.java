/*
 * Gathers a device snapshot covering display, battery, memory, CPU, audio, disk, phone
 * identifiers, notification and permission state into one DeviceStatEvent. Battery fields are
 * filled by the BatteryReceiver it owns. registerBatteryReceiver starts that receiver, and the
 * first broadcast with extras unregisters it and queues buildDeviceStatEvent on the single-thread
 * executor. Events are therefore built off the broadcast thread, one at a time.
 */
package app.stat.device;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.kuaishou.protobuf.log.stat.nano.ClientStat;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import im.sdk.evmero.Analytics;
import app.async.NamedThreadFactory;
import app.config2.ConfigBase;
import app.util3.DeviceInfoUtil;
import app.util3.PhoneInfoUtil;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DeviceStatCollector {
	public final Context context;
	public final ConfigBase config;
	public final Executor executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("device-stat-collector"));
	/**
	 * Volatile because the receiver writes these on the broadcast thread and the executor thread
	 * reads them; they stay 0 and false until a broadcast arrives.
	 */
	public volatile int batteryLevel;
	public volatile int batteryTemperature;
	public volatile boolean charging;
	public BroadcastReceiver batteryReceiver = new BatteryReceiver(this);

	public DeviceStatCollector(Context context, ConfigBase config) {
		this.context = context;
		this.config = config;
	}

	ClientStat.DeviceStatEvent buildDeviceStatEvent() {
		DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
		ClientStat.DeviceStatEvent event = new ClientStat.DeviceStatEvent();
		event.osVersion = String.valueOf(Build.VERSION.SDK_INT);
		event.model = Build.MODEL;
		event.densityDpi = dm.densityDpi;
		// With real metrics the full display size is used; if no WindowManager is available, the
		// new DisplayMetrics keeps width and height at 0.
		if (config.getUseRealMetrics()) {
			WindowManager wm = (WindowManager) this.context.
					getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dmReal = new DisplayMetrics();
			if (wm != null) {
				wm.getDefaultDisplay().getRealMetrics(dmReal);
			}
			event.screenWidth = dmReal.widthPixels;
			event.screenHeight = dmReal.heightPixels;
		} else {
			event.screenWidth = dm.widthPixels;
			event.screenHeight = dm.heightPixels;
		}
		event.battery = batteryLevel;
		event.batteryTemperature = batteryTemperature;
		event.charging = charging;
		event.shumengId = "";
		event.umengId = "";

		event.androidId = DeviceInfoUtil.getAndroidId(context);

		long totalMemory = DeviceInfoUtil.getTotalMemory(context);
		long freeMemory = DeviceInfoUtil.getFreeMemory(context);
		// Shifting right by 20 divides by 1,048,576, e.g. 4,294,967,296 becomes 4096.
		event.memory = (int) (totalMemory >> 20);
		double memoryUsage;
		// Percentage in use; e.g. a total of 4000 and a free value of 1000 give 100 - 25 = 75. A
		// zero total would divide by zero, so 0 is reported instead.
		if (totalMemory != 0) {
			memoryUsage = 100.0f - freeMemory * 1.0f / totalMemory * 100.0f;
		} else {
			memoryUsage = 0;
		}
		event.cpuCores = DeviceInfoUtil.getCpuCores();
		event.memoryUsage = memoryUsage;
		event.cpuUsage = DeviceInfoUtil.getCpuUsage();
		event.volume = 100 * DeviceInfoUtil.getVolume(context);
		// Scales the brightness reading by 100/255, so 255 gives 100 and 128 gives about 50.2.
		event.brightness = DeviceInfoUtil.getBrightness(context) * 100 / 255.0f;

		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		event.usingEarphone = audioManager != null && audioManager.isWiredHeadsetOn();

		event.diskAll = (int)(DeviceInfoUtil.getTotalDiskSize() >> 20);
		event.diskFree = (int)(DeviceInfoUtil.getFreeDiskSize() >> 20);

		// Sums the parent of the files dir and, when present, the parent of the external cache
		// dir; a failure is logged and keeps whatever was already summed. The configured extra
		// dirs are added outside the try.
		long appDiskSize = 0;
		try {
			appDiskSize = DeviceInfoUtil.getDirSize(context.getFilesDir().getParentFile());
			File externalCacheDir = context.getExternalCacheDir();
			if (externalCacheDir != null) {
				appDiskSize += DeviceInfoUtil.getDirSize(externalCacheDir.getParentFile());
			}
		} catch (Exception e) {
			Analytics.get().getConfig().getLogger().logException(e);
		}
		for (File dir : config.getAppDiskUsageAdditionalDirs()) {
			appDiskSize += DeviceInfoUtil.getDirSize(dir);
		}
		event.appDiskUsed = (int) (appDiskSize >> 20);

		event.imsi = PhoneInfoUtil.getImsi(context);
		event.imei = PhoneInfoUtil.getImei(context);
		event.imeis = PhoneInfoUtil.getImeis(context).toArray(new String[0]);

		ClientStat.NotificationSettingPackage notificationSettingPackage = new ClientStat.NotificationSettingPackage();
		NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
		boolean areNotificationsEnabled = false;
		try {
			areNotificationsEnabled = managerCompat.areNotificationsEnabled();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Encoded as 3 when notifications are enabled and 2 otherwise, including when the query
		// threw.
		if (areNotificationsEnabled) {
			notificationSettingPackage.notificationCenterSetting = 3;
		} else {
			notificationSettingPackage.notificationCenterSetting = 2;
		}
		event.notificationSetting = notificationSettingPackage;

		// Permission checks need API 23; below that the field is left unset. Each entry uses the
		// same encoding of 3 for granted and 2 for not granted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			event.permissionAuthorizationStatus = new ClientStat.SwitchAuthorizationStatusPackage[]{
					buildSwitchAuthorizationStatus("camera", hasPermission(Manifest.permission.CAMERA)),
					buildSwitchAuthorizationStatus("contacts", hasPermission(Manifest.permission.READ_CONTACTS)),
					buildSwitchAuthorizationStatus("location", hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)),
					buildSwitchAuthorizationStatus("microphone", hasPermission(Manifest.permission.RECORD_AUDIO)),
					buildSwitchAuthorizationStatus("phone", hasPermission(Manifest.permission.READ_PHONE_STATE)),
					buildSwitchAuthorizationStatus("storage", hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
			};
		}
		return event;
	}

	/**
	 * Must follow registerBatteryReceiver, because unregistering a receiver that is not registered
	 * throws IllegalArgumentException.
	 */
	void unregisterBatteryReceiver() {
		context.getApplicationContext().unregisterReceiver(batteryReceiver);
	}

	/**
	 * Battery changed is a sticky broadcast, so registering usually delivers the current state at
	 * once and triggers a report.
	 */
	public void registerBatteryReceiver() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		context.getApplicationContext().registerReceiver(batteryReceiver, filter);
	}


	@RequiresApi(api = 23)
	private boolean hasPermission(String permission) {
		return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	private ClientStat.SwitchAuthorizationStatusPackage buildSwitchAuthorizationStatus(String name,
																			boolean granted) {
		ClientStat.SwitchAuthorizationStatusPackage sasp = new ClientStat.SwitchAuthorizationStatusPackage();
		sasp.name = name;
		sasp.status = granted ? 3 : 2;
		return sasp;
	}
}
