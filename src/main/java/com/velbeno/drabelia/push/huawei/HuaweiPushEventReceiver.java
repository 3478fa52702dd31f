/*
 * Hands the broadcast to the HMS push receiver, but replaces the incoming context with the one the
 * push manager supplies for the HUAWEI channel.
 */
package com.velbeno.drabelia.push.huawei;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.support.api.push.PushEventReceiver;
import com.velbeno.drabelia.push.PushChannel;

import push.core.PushManager;

public class HuaweiPushEventReceiver extends PushEventReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(PushManager.getInstance().getChannelContext(PushChannel.HUAWEI), intent);
    }
}
