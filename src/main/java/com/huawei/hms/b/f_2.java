/*
 * Subclass of a_2 that returns no value from d and the Lag string resource from c.
 */
package com.huawei.hms.b;

import android.content.Context;

import com.huawei.android.hms.base.R;

public abstract class f_2 extends a_2 {
	@Override
	public String d(Context context) {
		return null;
	}

	@Override
	public String c(Context context) {
		return context.getResources().getString(R.string.Lag);
	}
}
