package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The enum THREAD type.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface KindType {
    /** 중대 화면의 세팅 값만을 갖고 있는 temp 데이터 */
    int KIND_0 = 0;

    /** 실제 피부 측정을 수행하는 데이터 */
    int KIND_1 = 1;

    /** RP 측정 데이터 */
    int KIND_2 = 2;

    /** 체중/체지방 측정 데이터 */
    int KIND_3 = 3;

    /** 발바닥 측정 데이터 */
    int KIND_4 = 4;

    /** IOT 제어 데이터 */
    int KIND_5 = 5;

}
