/*
 * Gson TypeToken that captures the generic type List<HashMap<String, String>> for deserialising,
 * and keeps a reference to a HuaweiPushReceiver.
 */
package app.push.huawei;

import com.velbeno.drabelia.push.huawei.HuaweiPushReceiver;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class ReceiverListTypeToken extends TypeToken<List<HashMap<String, String>>> {
    public final HuaweiPushReceiver receiver;

    public ReceiverListTypeToken(HuaweiPushReceiver receiver) {
        super();
        this.receiver = receiver;
    }
}
