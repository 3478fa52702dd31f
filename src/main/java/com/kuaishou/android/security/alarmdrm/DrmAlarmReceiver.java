/*
 * On receiving its own action, it re-arms a one-shot RTC_WAKEUP alarm for the same action ten
 * seconds ahead, so once triggered the broadcast repeats every ten seconds for as long as it is
 * delivered. Each delivery is logged with the current time.
 */
package com.kuaishou.android.security.alarmdrm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.helper.StringUtils2;

import com.kuaishou.android.security.ku.klog.KLog;

public class DrmAlarmReceiver extends BroadcastReceiver {

	public static final String ACTION = "com.kw.drm.re.dg";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (TextUtils.isEmpty(action)) {
			return;
		}
		KLog.info(StringUtils2.newBuilder("从服务启动广播：at ").append(DateUtils.now()).toString());
		if (action.equals(ACTION)) {
			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			PendingIntent alarmIntent = null;
			int requestCode = 9001;
			// The same request code and an Intent with the same action match any earlier
			// PendingIntent, so cancel clears a pending alarm before set schedules the next one.
			alarmIntent = PendingIntent.getBroadcast(context, requestCode,
					new Intent(action), PendingIntent.FLAG_UPDATE_CURRENT);

			try {
				alarmManager.cancel(alarmIntent);
			} catch (Throwable e) {
				e.printStackTrace();
			}

			// 10秒后再次触发
			long triggerAtMillis = System.currentTimeMillis();
			triggerAtMillis += 10 * 1000;
			alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, alarmIntent);
		}
	}
}
