package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The enum Mirror mode type.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ModeType {
    /** 모드 설정 및 재생 없이 단순 미러(LP) 0 */
    int MODE_0  = 0;

    /** 카운트 다운 5 */
    int MODE_1  = 1;

    /** 함께하기 10 */
    int MODE_2  = 2;

    /** 미러 기업PT 12분  */
    int MODE_3  = 3;

    /** 미러 기업PT 14분  */
    int MODE_4  = 4;

    /** 미러 기업PT 16분  */
    int MODE_5  = 5;

}
