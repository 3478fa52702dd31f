package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The enum ONE ITEM OPTION type.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OptionType {
    /**
     * OPTION_0 is the zero value. The numbering then skips 1, 4, 5, 8, 9, 12, 22, 25 and 29, so
     * values are not contiguous and cannot be used as array indices without gaps.
     */
    int OPTION_0 = 0;

    /** RGB 속도 2 */
    int OPTION_2 = 2;
    /** RGB 속도 3 */
    int OPTION_3 = 3;
    /** RGB 속도 6 */
    int OPTION_6 = 6;
    /** RGB 색상 7 */
    int OPTION_7 = 7;
    /** RGB 저장된 색상 10 */
    int OPTION_10 = 10;
    /** RGB 커스텀 색상 11 */
    int OPTION_11 = 11;
    /** 컨텐츠 커미션정보 13 */
    int OPTION_13 = 13;
    /** 컨텐츠 이벤트 정보 14 */
    int OPTION_14 = 14;
    /** 사용자 15 */
    int OPTION_15 = 15;
    /** 댓글이나 메모 16 */
    int OPTION_16 = 16;
    /** 16진수 색상 코드 17 */
    int OPTION_17 = 17;
    /** Hex 코드 채우기 18 */
    int OPTION_18 = 18;
    /** RGB 색상 저장 19 */
    int OPTION_19 = 19;
    /** 저장된 RGB 색상 20 */
    int OPTION_20 = 20;
    /** 포멧 테이블로 지정 21 */
    int OPTION_21 = 21;
    /** 컨텐츠 끝 시간*/
    int OPTION_23 = 23;
    /** TIME과 Timer 구분 */
    int OPTION_24 = 24;
    /** TIME과 Timer 구분 */
    int OPTION_26 = 26;
    /** TIME과 Timer 구분 */
    int OPTION_27 = 27;
    /** TIME과 Timer 구분 */
    int OPTION_28 = 28;
    /** TIME과 Timer 구분 * Description */
    int OPTION_30 = 30;
    /** TIME과 Timer 구분 * Name */
    int OPTION_31 = 31;
    /** 제어 그룹 32 */
    int OPTION_32 = 32;

    /** 타겟 ID  */
    int OPTION_33 = 33;

    /**
     * OPTION_34 through OPTION_43 have no description, and each value equals its name's suffix.
     * They are compile-time constants inlined into callers, so changing one requires recompiling
     * every user.
     */
    int OPTION_34 = 34;
    int OPTION_35 = 35;
    int OPTION_36 = 36;
    int OPTION_37 = 37;
    int OPTION_38 = 38;
    int OPTION_39 = 39;
    int OPTION_40 = 40;
    int OPTION_41 = 41;
    int OPTION_42 = 42;
    int OPTION_43 = 43;

}
