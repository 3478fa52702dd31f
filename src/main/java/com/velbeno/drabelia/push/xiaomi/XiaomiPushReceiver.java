/*
 * Receives Xiaomi push callbacks. Notification clicks and pass-through messages are parsed from
 * the message content and processed in the background, flagged as click or not. Successful
 * register results are passed to PushManager as the new XIAOMI token. The first register result an
 * instance sees is delayed 5000 ms on the main looper, while later ones are handled at once.
 */
package com.velbeno.drabelia.push.xiaomi;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.velbeno.drabelia.push.PushChannel;

import android.os.Handler;
import android.os.Looper;
import push.core.PushManager;
import push.core.PushProcessor;

import java.util.List;

public class XiaomiPushReceiver extends PushMessageReceiver {

    /**
     * Per instance, so only the first register result this receiver object gets is delayed.
     */
    public boolean mIsFirstMessage = true;

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        try {
            PushProcessor.processInBackground(
                    context,
                    PushManager.getInstance().parseMessageData(message.getContent()),
                    PushChannel.XIAOMI,
                    true
            );
        } catch (Exception e) {
            PushManager.getInstance().getLogger().onMessageError(PushChannel.XIAOMI, null, e);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        try {
            // False marks a pass-through message rather than a notification click.
            PushProcessor.processInBackground(
                    context,
                    PushManager.getInstance().parseMessageData(message.getContent()),
                    PushChannel.XIAOMI,
                    false
            );
        } catch (Exception e) {
            PushManager.getInstance().getLogger().onMessageError(PushChannel.XIAOMI, null, e);
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        if (!mIsFirstMessage) {
            // 后续获取通过onMessageReceived
            onMessageReceived(message);
            return;
        }
        // 第一次注册结果延迟 5s 再处理
        Runnable getToken = () -> onMessageReceived(message);
        // 5 * 1000L is 5000 ms. The Handler is bound to the main looper, so the delayed call runs
        // on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(getToken, 5 * 1000L);
        // Cleared after posting, so every later result on this instance goes straight to
        // onMessageReceived.
        mIsFirstMessage = false;
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {

    }

    public void onMessageReceived(MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The token is the first command argument. It is null when the list is missing or empty,
        // and that null is still passed on a success.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            // Only the register command with result code 0 updates the token. Other commands and
            // failure codes are dropped without logging.
            if (message.getResultCode() == 0L) {
                PushManager.getInstance().onTokenChanged(PushChannel.XIAOMI, cmdArg1);
            }
        }
    }
}
