package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The enum Result_2 type.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ResultType2 {

    /** 결과 값의 없음 반환 */
    int RESULT_0 = 0;

    /**  체중, 체지방 정보를 반환 */
    int RESULT_1 = 1;

    /**  체중, 체지방, 근육 결과 값 정보를 반환 */
    int RESULT_2 = 2;
}
