/*
 * Receives the battery broadcast and copies temperature, level and charging state into its
 * DeviceStatCollector. It then builds a device-stat event from those fields on the collector's
 * executor and hands it to Analytics.
 */
package app.stat.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;

import com.kuaishou.protobuf.log.stat.nano.ClientStat;

import im.sdk.evmero.Analytics;

public class BatteryReceiver extends BroadcastReceiver {

	public final DeviceStatCollector collector;

	public BatteryReceiver(DeviceStatCollector collector) {
		this.collector = collector;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		// Without extras the receiver returns while still registered, so it waits for a later
		// broadcast.
		if (extras == null) return;

		// one-shot: stop listening after the first battery broadcast
		collector.unregisterBatteryReceiver();
		collector.batteryTemperature = extras.getInt(BatteryManager.EXTRA_TEMPERATURE, 0);
		collector.batteryLevel = extras.getInt(BatteryManager.EXTRA_LEVEL, 0);
		int status = extras.getInt(BatteryManager.EXTRA_STATUS, -1);
		// Charging counts both actively charging and full; any other status, or a missing one
		// (-1), gives false.
		collector.charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
		              status == BatteryManager.BATTERY_STATUS_FULL;

		collector.executor.execute(this::reportDeviceStat);
	}

	private void reportDeviceStat() {
		ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
		statPackage.deviceStatEvent = collector.buildDeviceStatEvent();
		Analytics.get().addStatPackage(statPackage);
	}
}
