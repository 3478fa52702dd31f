package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The enum Code type.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CodeType {

    /**
     * CODE_0 is the zero value and names no ID. The ID kinds start at 1, so a default-initialised
     * int field reads as CODE_0.
     */
    int CODE_0 = 0;

    /** PT ID */
    int CODE_1 = 1;

    /** 프로젝트 ID */
    int CODE_2 = 2;

    /** EM ID */
    int CODE_3 = 3;

    /** 권한 ID */
    int CODE_4 = 4;

    /** 리포트 종류 ID */
    int CODE_5 = 5;

    /** 사용자 ID */
    int CODE_6 = 6;



    /** 장비 ID */
    int CODE_7 = 7;

    /** 로케이션 ID */
    int CODE_8 = 8;

    /** 제품 ID */
    int CODE_9 = 9;

    /** 상태 ID */
    int CODE_10 = 10;
}
