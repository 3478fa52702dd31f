package kwai.open.core.constants;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Values of an authorization request through the sister app.
 */
public final class AuthConstants {

    public static final int AUTH_TYPE_APP = 1;
    public static final String SCOPE_USER_INFO = "user_info";
    public static final String SCOPE_KWAI_APP = "kwai_app";

    /** The sister app is not installed. */
    public static final int ERR_APP_NOT_INSTALLED = -1005;

    private AuthConstants() {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AUTH_TYPE_APP})
    public @interface AuthType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({SCOPE_USER_INFO, SCOPE_KWAI_APP})
    public @interface Scope {
    }
}
