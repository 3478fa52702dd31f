package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The enum LoadState type.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LoadState {
    /** 로딩 실패 0 */
    int LOAD_0 = 0;
    /** 로딩 완성 1 */
    int LOAD_1 = 1;
    /** 로딩 중 2 */
    int LOAD_2 = 2;
}
