/*
 * Names the platforms an event can come from as string constants; NativeEvent.builder() uses
 * NATIVE as its default name. Source retention keeps the annotation out of class files, while the
 * constants stay ordinary compile-time strings.
 */
package app.track.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlatformType {

    /**
     * 原生应用
     */
    String NATIVE = "NATIVE";

    /**
     * html5应用
     */
    String H5 = "H5";

    /**
     * 微信小程序
     */
    String WECHAT = "MP_WECHAT";

    /**
     * 支付宝小程序
     */
    String ALIPAY = "MP_ALIPAY";

    /**
     * 百度小程序
     */
    String BAIDU = "MP_BAIDU";

    /**
     * 快手小程序
     */
    String KUAISHOU = "MP_KUAISHOU";

    /**
     * 原生Tachikoma
     */
    String TACHIKOMA_NATIVE = "TACHIKOMA_NATIVE";

    /**
     * React Native
     */
    String REACT_NATIVE = "REACT_NATIVE";
}
