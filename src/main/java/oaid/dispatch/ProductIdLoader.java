/*
 * Picks a vendor-specific identifier supplier from the product name the OaHelper reports, stores
 * it in the helper, and reports the outcome through helper.OnSupport. execute stores the callback
 * first and then builds the supplier. Enabled suppliers are checked and reported at once. Others
 * are handed to init, which reports later through the singleton listener. Any throwable is logged
 * and not rethrown.
 */
package oaid.dispatch;

import android.content.Context;

import com.kuaishou.romid.inlet.IdCallBack;
import com.kuaishou.romid.inlet.OaHelper;

import app.sensor.Logger2;
import app.sensor.ScanTaskBase;
import oaid.provider.asus.AsusIdSupplier;
import oaid.provider2.OaidSupplier;
import oaid.provider.meizu.MeizuIdSupplier;
import oaid.provider.nubia.NubiaIdSupplier;
import oaid.provider.oppo.OppoIdSupplier;
import oaid.provider.samsung.SamsungIdSupplier;
import oaid.provider.vivo.VivoIdSupplier;
import oaid.provider.xiaomi.XiaomiIdSupplier;
import oaid.provider.zte.ZteIdSupplier;
import oaid.provider.zui.ZuiIdSupplier;

public class ProductIdLoader extends ScanTaskBase {

	/**
	 * Shared helper: execute writes mCallback and mObj into it and reports results through its
	 * OnSupport.
	 */
	public final OaHelper helper;
	public final IdCallBack callback;
	public final Context context;

	public ProductIdLoader(OaHelper helper, IdCallBack back, Context context) {
		this.helper = helper;
		this.callback = back;
		this.context = context;
	}

	@Override
	public void execute() {
		try {
			// Stored before any supplier is built, so it is already on the helper when any
			// OnSupport call below runs.
			helper.mCallback = callback;
			String brand = helper.getCurrentProduct();

			// A null brand makes the String switch throw NullPointerException, which the catch
			// below logs. A brand with no case leaves mObj unchanged.
			switch (brand) {
				case "huawei":
					// Several suppliers get the OaHelper singleton as their listener;
					// ZuiIdSupplier, for example, reports to it from onConnected or onFailure.
					helper.mObj = new OaidSupplier(context, OaHelper.getSingletonInstance());
					break;
				case "meizu":
					helper.mObj = new MeizuIdSupplier(context);
					break;
				case "xiaomi":
				case "blackshark":
					helper.mObj = new XiaomiIdSupplier(context);
					break;
				case "samsung":
					helper.mObj = new SamsungIdSupplier(context, OaHelper.getSingletonInstance());
					break;
				case "vivo":
					helper.mObj = new VivoIdSupplier(context);
					((VivoIdSupplier) helper.mObj).setAppId("VIVO_APP_ID");
					break;
				case "oneplus":
				case "oppo":
					helper.mObj = new OppoIdSupplier(context, OaHelper.getSingletonInstance());
					break;
				case "lenovo":
				case "motorola":
					helper.mObj = new ZuiIdSupplier(context, OaHelper.getSingletonInstance());
					break;
				case "asus":
					helper.mObj = new AsusIdSupplier(context, OaHelper.getSingletonInstance());
					break;
				case "ssui":
				case "freemeos":
				case "zte":
					helper.mObj = new ZteIdSupplier(context, OaHelper.getSingletonInstance());
					break;
				case "nubia":
					helper.mObj = new NubiaIdSupplier(context);
					break;
			}

			// Null here when no case matched and nothing was set earlier, so the caller is told
			// the device is unsupported.
			if (helper.mObj == null) {
				helper.OnSupport(false, null);
				return;
			}

			// Suppliers that are not ready yet initialise asynchronously and report through the listener
			if (!helper.mObj.isEnabled()) {
				// init runs synchronously here; for ZuiIdSupplier it binds the service and may
				// block this thread for up to two seconds before reporting.
				helper.mObj.init(OaHelper.getSingletonInstance());
			} else {
				// Enabled suppliers are queried right away, and an unsupported one is reported as
				// false with no supplier.
				if (!helper.mObj.isSupported()) {
					helper.OnSupport(false, null);
					return;
				}

				helper.OnSupport(true, helper.mObj);
			}
		} catch (Throwable e) {
			// Errors from a supplier constructor, init or a report are logged here and not passed
			// on to the caller of execute.
			Logger2.log(e);
		}
	}

}
