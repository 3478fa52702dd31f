/*
 * Receives a push tap as an activity, reads the JSON payload from the push_content extra, and
 * passes the parsed message to the push processor under the HUAWEI channel, then always finishes
 * itself. Each stage has its own catch, so a failure is logged to the push logger and does not
 * escape onCreate.
 */
package com.velbeno.drabelia.push.huawei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velbeno.drabelia.push.PushChannel;

import androidx.annotation.Nullable;

import push.core2.PushSource;
import push.core.PushManager;
import push.core.PushProcessor;

public class HuaweiPushActivity extends Activity implements PushSource {

    public static final String EXTRA_PUSH_CONTENT = "push_content";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = null;
        try {
            intent = getIntent();

            if (null != intent) {
                intent.putExtra("kwai_add_stack_list", false);
                
                String msg = "HuaweiPushActivity onCreate intent.getExtras: " + intent.getExtras();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                // The logging call is guarded too, so an exception raised while logging still
                // stays inside onCreate.
                PushManager.getInstance().getLogger().onChannelFailed(PushChannel.HUAWEI, e);
            } catch (Throwable t) {
            }
        }
        // super.onCreate sits inside this try, so the finally still calls finish() after a
        // failure, a null intent or an empty payload.
        try {
            super.onCreate(savedInstanceState);
            if (null == intent) {
                return;
            }
            String pushJson = intent.getStringExtra(EXTRA_PUSH_CONTENT);
            if (TextUtils.isEmpty(pushJson)) {
                String msg =
                        "HuaweiPushActivity pushJson is null or empty, intent.getExtra : "
                                + intent.getExtras();
                return;
            }
            PushProcessor.processInBackground(
                    this, PushManager.getInstance().parseMessageData(pushJson), PushChannel.HUAWEI, true);
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                PushManager.getInstance().getLogger().onChannelFailed(PushChannel.HUAWEI, e);
            } catch (Throwable t) {
            }
        } finally {
            finish();
        }
    }

    @Override
    public String getSource() {
        // The channel's string name is reported as the message source.
        return PushChannel.HUAWEI.mName;
    }
}
