package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The enum Phase type.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PhaseType {
    /** 단순 대기 상태 0 */
    int PHASE_0 = 0;
    /** 컨텐츠 */
    int PHASE_1 = 1;
    /** 백 모션 */
    int PHASE_2 = 2;
    /** 정지 */
    int PHASE_3 = 3;
    /** 완전히 끝난 상태 */
    int PHASE_4 = 4;
}
