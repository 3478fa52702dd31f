/*
 * Activity opened when an OPPO notification is clicked. It copies every non-null intent extra into
 * a JSON object as strings, parses that into message data, and hands it to PushProcessor as a
 * click. It then finishes in every path. getSource reports the OPPO channel name.
 */
package com.velbeno.drabelia.push.oppo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.velbeno.drabelia.push.PushChannel;

import push.core2.PushSource;
import push.core.PushManager;
import push.core.PushProcessor;

import java.util.Set;

public class ActionRouterActivity extends Activity implements PushSource {

    @Override
    public String getSource() {
        return PushChannel.OPPO.mName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = null;
        // Reading the intent has its own try, so a failure here is only logged and the code still
        // reaches super.onCreate and finish.
        try {
            intent = getIntent();
            if (intent != null) {
                intent.putExtra("kwai_add_stack_list", false);
                String log = "ActionRouterActivity onCreate intent.getExtras: " + intent.getExtras();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // The logger call is wrapped as well, so an error inside it cannot escape onCreate.
            try {
                PushManager.getInstance().getLogger().onMessageError(PushChannel.OPPO, null, e);
            } catch (Throwable t) {

            }
        }
        try {
            // This sits inside the try whose finally calls finish, so even the early return for a
            // null intent still closes the activity.
            super.onCreate(savedInstanceState);
            if (intent == null) {
                return;
            }
            JsonObject jsonObject = new JsonObject();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Set<String> keySet = extras.keySet();
                for (String key : keySet) {
                    Object value = extras.get(key);
                    if (value != null) {
                        // Values are stringified, so an int extra 5 becomes "5" and a nested
                        // Bundle becomes its toString text.
                        jsonObject.addProperty(key, value.toString());
                    }
                }
            }

            // True marks the message as a click, unlike pass-through messages in the other
            // receivers.
            PushProcessor.processInBackground(
                    this,
                    PushManager.getInstance().parseMessageData(jsonObject.toString()),
                    PushChannel.OPPO,
                    true
            );
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                PushManager.getInstance().getLogger().onMessageError(PushChannel.OPPO, null, e);
            } catch (Throwable t) {

            }
        } finally {
            // Runs after a normal return, the null-intent return or a caught exception.
            finish();
        }
    }
}
