package push.core2;

import android.content.Intent;

import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.model.PushMessageData;

import androidx.annotation.Nullable;

/**
 * Status callbacks for the whole push flow: channel connect and register, token delivery, and each
 * message's dispatch, display, result and failures.
 */
public interface PushStatusListener {

    /**
     * Gets errors that belong to no channel or message.
     */
    void onUnknownError(String message, Throwable throwable);

    /**
     * 响应 PushMessage 动作
     */
    void onMessageAction(PushMessageData pushMessageData, String action);

    /**
     * 响应 PushChannel 错误
     */
    void onChannelError(PushChannel pushChannel, boolean isMainProcess, Throwable throwable);

    /**
     * 响应 PushChannel 状态
     */
    void onChannelStateChanged(PushChannel pushChannel, boolean isOpen);

    /**
     * PushMessage 错误
     */
    void onMessageError(PushChannel pushChannel, @Nullable PushMessageData pushMessageData, Throwable throwable);

    /**
     * PushMessage 处理结果
     */
    void onMessageResult(PushChannel pushChannel, PushMessageData pushMessageData, boolean handled, boolean noneSilence);

    /**
     * 响应 PushChannel Register 错误
     */
    void onRegisterError(PushChannel pushChannel, Throwable throwable);

    /**
     * 收到 PushMessage 的 Intent
     */
    void onIntentReceived(PushChannel pushChannel, PushMessageData pushMessageData, Intent intent);

    /**
     * 响应 PushChannel Connect 错误
     */
    void onConnectError(PushChannel pushChannel, Throwable throwable);

    /**
     * 响应 PushChannel Register 结果
     */
    void onRegistered(PushChannel pushChannel, String token);

    /**
     * PushMessage 失败
     */
    void onMessageFailed(PushMessageData pushMessageData, Throwable error);

    /**
     * PushMessage 已分发
     */
    void onMessageDispatched(PushChannel pushChannel, PushMessageData pushMessageData);

    /**
     * 获取到 PushChannel 的 Token
     */
    void onTokenReceived(PushChannel pushChannel, PushMessageData pushMessageData, String token);

    /**
     * PushMessage 已显示
     */
    void onMessageShown(PushMessageData pushMessageData);

    /**
     * 响应 PushChannel Connect 结果
     */
    void onChannelConnected(PushChannel pushChannel);

    /**
     * 获取到 PushChannel Token
     */
    void onChannelToken(PushChannel pushChannel, String token);

    /**
     * PushChannel 运行错误
     */
    void onChannelFailed(PushChannel pushChannel, Throwable throwable);
}
