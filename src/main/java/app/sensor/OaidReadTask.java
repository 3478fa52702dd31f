/*
 * Tries to recover a stored identifier for idKey and, on success, hands it to KWEGIDDFP and
 * releases the mCb latch. It first reads a system setting, then, if that is empty and both storage
 * permissions are granted, reads an external value through ModemInfoProvider. Each non-empty
 * string is parsed into a key-to-id map, and the system value is tried first.
 */
package app.sensor;

import android.os.Build;
import android.text.TextUtils;

import com.kuaishou.dfp.KWEGIDDFP;
import app.sensor.ModemInfoProvider;
import app.sensor.Logger2;
import app.sensor.PermissionUtil;
import app.sensor.ScanTaskBase;
import device.identity.DeviceIdentifier;

import java.util.LinkedHashMap;

public class OaidReadTask extends ScanTaskBase {

    public final KWEGIDDFP dfp;

    public final String idKey;

    public OaidReadTask(KWEGIDDFP dfp, String idKey) {
        this.dfp = dfp;
        this.idKey = idKey;
    }

    @Override // app.sensor.ScanTaskBase
    public void execute() {
        String systemValue = null;
        try {
            // From Android 10 (API 29) on the system setting is not read, so systemValue stays
            // null and only the external source can supply an id.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                systemValue = DeviceIdentifier.readSystemSetting(this.dfp.mParamContext, "k_w_o_d_com_kw");
            }
            String externalValue = "";
            if (TextUtils.isEmpty(systemValue)) {
                DeviceUtils2.prepare();
                if (PermissionUtil.hasPermissions(this.dfp.mParamContext, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                    externalValue = ModemInfoProvider.getInstance(this.dfp.mParamContext).readExternal();
                }
            }
            if (!TextUtils.isEmpty(systemValue) || !TextUtils.isEmpty(externalValue)) {
                LinkedHashMap<String, String> idMap = ModemInfoProvider.getInstance(this.dfp.mParamContext).parse(systemValue);
                // A null or empty map from the system value makes the external value the second
                // source.
                if (idMap == null || idMap.size() == 0) {
                    idMap = ModemInfoProvider.getInstance(this.dfp.mParamContext).parse(externalValue);
                }
                if (idMap != null && idMap.size() > 0 && !TextUtils.isEmpty(this.idKey)) {
                    String id = idMap.get(this.idKey);
                    // The latch is released only when an id is found; otherwise CallbackTask keeps
                    // waiting for InitTask or its timeout.
                    if (!TextUtils.isEmpty(id)) {
                        this.dfp.setIdInternal(id);
                        this.dfp.mCb.countDown();
                        boolean debug = Logger2.debug;
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.logError(e);
        }
    }
}
