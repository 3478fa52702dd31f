package push.core2;

import app.middleware.api.PushConfigParams;
import app.middleware.api.PushStatusParams;

import androidx.annotation.NonNull;

/**
 * 接口和地址
 */
public interface PushApi {

    /**
     * 绑定推送token接口，使用path
     */
    String BIND_TOKEN_PATH = "/rest/infra/push/token/%s/bind/android";

    /**
     * 上报点击上报接口，使用path
     */
    String CLICK_ACK_PATH = "/rest/infra/push/ack/%s/click";

    /**
     * 上报到达上报接口，使用path
     */
    String ARRIVE_ACK_PATH = "/rest/infra/push/ack/%s/arrive";

    /**
     * 更新消息状态接口，使用path
     */
    String STATUS_SET_PATH = "/rest/infra/push/status/%s/set";

    /**
     * 更新 badge 接口，使用path
     */
    String BADGE_SET_PATH = "/rest/infra/push/badge/%s/set";

    /**
     * 获取推送 ID
     */
    @NonNull
    String getPushId();

    /**
     * 获取 User ID
     */
    String getUserId();

    /**
     * 获取推送设备 ID
     */
    String getDeviceToken();

    /**
     * 获取推送配置参数
     */
    @NonNull
    PushConfigParams getPushConfigParams();

    /**
     * 获取推送状态参数
     */
    @NonNull
    PushStatusParams getPushStatusParams();

    /**
     * 获取推送注册 ID
     */
    String getRegId();

    /**
     * 获取推送渠道的名称
     */
    String getChannelName();

    /**
     * 获取 app 的推送 id
     */
    String getPushAppId();
}
