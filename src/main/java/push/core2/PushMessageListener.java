package push.core2;

import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.model.PushMessageData;

/**
 * 监听推送到达
 */
public interface PushMessageListener {

    /**
     * 推送到达回调
     *
     * @param pushChannel 推送通道
     * @param message     消息结构体
     */
    void onMessageArrived(PushChannel pushChannel, PushMessageData message);
}
