/*
 * Integer result codes kept only in source, marking parameters, fields or methods that carry them:
 * 1 success, 0 none, -1 failure, plus three error codes.
 */
package app.res;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface ResultCode {

    /** 成功 */
    int SUCCESS = 1;

    /** 无 */
    int NONE = 0;

    /** 失败 */
    int FAILURE = -1;

    /** 网络不可用 */
    int NETWORK_UNAVAILABLE = 105;

    /** 未知错误 */
    int UNKNOWN_ERROR = 412;

    /** 自定义操作结果错误 */
    int CUSTOM_ERROR = 432;
}
