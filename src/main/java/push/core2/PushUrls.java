/*
 * Builds the request paths for click and arrive acks, token binding, badge setting and status
 * setting by filling the push id into each PushApi template.
 */
package push.core2;

import java.util.Locale;

public final class PushUrls {

    /**
     * 获取点击 url
     */
    public static String getClickAckUrl(PushApi config) {
        // For example, push id "abc" gives "/rest/infra/push/ack/abc/click". Locale.US fixes the
        // format locale whatever the device locale is, and a null id would be written as "null".
        return String.format(Locale.US, PushApi.CLICK_ACK_PATH, config.getPushId());
    }

    /**
     * 获取达到 url
     */
    public static String getArriveAckUrl(PushApi config) {
        return String.format(Locale.US, PushApi.ARRIVE_ACK_PATH, config.getPushId());
    }

    /**
     * 获取到 Token 绑定 url
     */
    public static String getBindTokenUrl(PushApi config) {
        return String.format(Locale.US, PushApi.BIND_TOKEN_PATH, config.getPushId());
    }

    /**
     * 获取设置 badge url
     */
    public static String getBadgeSetUrl(PushApi config) {
        return String.format(Locale.US, PushApi.BADGE_SET_PATH, config.getPushId());
    }

    /**
     * 获取设置状态 url
     */
    public static String getStatusSetUrl(PushApi config) {
        return String.format(Locale.US, PushApi.STATUS_SET_PATH, config.getPushId());
    }
}
