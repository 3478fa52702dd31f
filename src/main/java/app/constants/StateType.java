package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The enum State type.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StateType {
    /** 실행 전 0 */
    int STATE_0 = 0;

    /** 리소스 생성 및 준비 1 */
    int STATE_1 = 1;

    /** 디바이스 전송 2 */
    int STATE_2 = 2;

    /** 모드에 따라서 결정될 수 있음... foreground thread를 멈추지는 않을 것. */
    int STATE_3 = 3;
}
