/*
 * Receives the result of an asynchronous OAID lookup. It stores a non-empty value in the static
 * KWEGIDDFP.mOAID and releases OaHelper's latch so the waiting caller can continue. In finally it
 * frees the supplier's service and saves mOAID to the settings store, creating the store when it
 * is missing.
 */
package app.sensor;

import android.content.Context;
import android.text.TextUtils;

import com.kuaishou.dfp.KWEGIDDFP;
import com.kuaishou.romid.inlet.IdCallBack;
import com.kuaishou.romid.inlet.OaHelper;
import com.kuaishou.romid.providers.KIdSupplier;
import app.sensor.Logger2;

public class OaidCallback implements IdCallBack {

    public final KWEGIDDFP dfp;

    public final Context context;

    public OaidCallback(KWEGIDDFP dfp, Context context) {
        this.dfp = dfp;
        this.context = context;
    }

    @Override // com.kuaishou.romid.inlet.IdCallBack
    public void OnSupport(boolean supported, KIdSupplier supplier) {
        String oaid;
        try {
            if (supported || supplier != null) {
                oaid = supplier.getOAID();
                // An empty OAID leaves any earlier mOAID in place.
                if (!TextUtils.isEmpty(oaid)) {
                    KWEGIDDFP.mOAID = oaid;
                }
            } else {
                oaid = null;
            }
            String message = "get OAID " + oaid;
            boolean debug = Logger2.debug;
            OaHelper.getSingletonInstance().releaseCountDownLatch();
        } catch (Throwable e) {
            Logger2.logError(e);
        } finally {
            try {
                if (supplier != null) {
                    supplier.releaseService();
                }
                // Values starting with KWE are not saved. The check reads the static field, so an
                // OAID kept from an earlier callback is saved even when this callback yielded
                // none.
                if (!TextUtils.isEmpty(KWEGIDDFP.mOAID) && !KWEGIDDFP.mOAID.startsWith("KWE")) {
                    if (this.dfp.mPre == null) {
                        this.dfp.mPre = new SettingsStore(this.context);
                    }
                    // Errors while saving are swallowed, so the callback itself never throws.
                    this.dfp.mPre.setOaid(KWEGIDDFP.mOAID);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
