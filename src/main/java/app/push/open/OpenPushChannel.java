/*
 * Push configuration handed to the push library. It names the message class, supplies the handler
 * and limits in-app display to the main screen. Every other setting defers to PushConfigHelper,
 * with this object passed in.
 */
package app.push.open;

import android.app.Activity;
import android.content.Context;

import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.push.KwaiPushMsgData;
import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.model.PushMessageData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import push.core2.PushApi;
import push.core2.PushChannelCallback;
import push.core2.PushConfig;
import push.core2.PushConfigHelper;
import push.core2.PushMessageHandler;
import push.core2.PushService;
import push.core2.PushStatusListener;

public class OpenPushChannel implements PushConfig {

    @Override
    public Class<? extends PushMessageData> getMessageClass() {
        // Incoming payloads are parsed as KwaiPushMsgData, the type OpenPushHandler casts every
        // message to. Changing one without the other makes those casts throw ClassCastException.
        return KwaiPushMsgData.class;
    }

    @Override
    public boolean shouldShowOn(Activity activity) {
        // Matches by simple name only. A subclass of MainActivity with another name returns false,
        // while an unrelated class sharing the name returns true.
        final String name = MainActivity.class.getSimpleName();
        return activity.getClass().getSimpleName().equals(name);
    }

    @NonNull
    @Override
    public PushMessageHandler getMessageHandler() {
        // A new handler is created on each call; it keeps no fields, so separate instances behave
        // the same.
        return new OpenPushHandler();
    }

    @Override
    public boolean handleAppState(boolean foreground) {
        return PushConfigHelper.isForceEnabled(this, foreground);
    }

    @Override
    public boolean isPushEnabled() {
        return PushConfigHelper.isBadgeEnabled(this);
    }

    @Override
    public int getRetryInterval() {
        return PushConfigHelper.getMaxRetry(this);
    }

    @Nullable
    @Override
    public PushChannelCallback getChannelCallback() {
        return PushConfigHelper.getChannelCallback(this);
    }

    @Override
    public boolean isChannelEnabled(PushChannel channel) {
        return PushConfigHelper.isChannelSupported(this, channel);
    }

    @Deprecated
    @Nullable
    @Override
    public PushService getLegacyCallback() {
        return PushConfigHelper.getLegacyCallback(this);
    }

    @NonNull
    @Override
    public Context getChannelContext(PushChannel channel) {
        return PushConfigHelper.getChannelContext(this, channel);
    }

    @Override
    public PushStatusListener getFallbackConfig() {
        return PushConfigHelper.getFallbackConfig(this);
    }

    @Deprecated
    @Override
    public boolean isChannelDisabled(PushChannel channel) {
        return PushConfigHelper.isChannelDisabled(this, channel);
    }

    @NonNull
    @Override
    public PushApi createPushApi() {
        return PushConfigHelper.createPushApi(this);
    }

    @Override
    public int getMaxConcurrency() {
        return PushConfigHelper.getMaxConcurrency(this);
    }
}
