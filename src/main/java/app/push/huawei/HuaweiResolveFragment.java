/*
 * Handles the result of an HMS resolution screen. When request code 579 returns Activity.RESULT_OK
 * (-1), the extra's result code decides the next step. A result of 0 reconnects the shared
 * HuaweiPushManager client, unless it is null, connecting or already connected. Any other result
 * only builds a debug message.
 */
package app.push.huawei;

import android.app.Fragment;
import android.content.Intent;

import com.huawei.hms.api.HuaweiApiClient;
import com.velbeno.drabelia.push.huawei.HuaweiPushManager;

import app.helper.StringUtils2;

import push.core.PushManager;

public class HuaweiResolveFragment extends Fragment {
    @Override
    public void onActivityResult(int rc, int rs, Intent intent) {
        super.onActivityResult(rc, rs, intent);
        if (rc == 579 && rs == -1) {
            // If the extra is missing the default is 0, so a missing extra is handled as success.
            int result = intent.getIntExtra("intent.extra.RESULT", 0);
            if (result == 0) {
                HuaweiApiClient client = HuaweiPushManager.sClient;
                if (null == client || client.isConnecting() || client.isConnected()) {
                    return;
                }
                client.connect();
                return;
            }
            if (PushManager.getInstance().isDebug()) {
                StringUtils2.concatInt("huawei push resolve connect error result: ", result);
            }
        }
    }
}
