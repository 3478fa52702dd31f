/*
 * Names the keys under which login steps store values in a ProcessorContext, and the two non-SNS
 * values that KEY_LOGIN_TYPE can hold.
 */
package app.login.flow;

public class LoginKeys {

    public static final String KEY_LOGIN_TYPE = "KEY_LOGIN_TYPE";
    public static final String KEY_IS_GOTO_MAIN = "KEY_IS_GOTO_MAIN";
    public static final String KEY_IS_BACK = "KEY_IS_BACK";
    public static final String KEY_ACTIVITY = "KEY_ACTIVITY";
    public static final String KEY_ONE_KEY_PHONE = "KEY_One_KEY_PHONE";
    public static final String KEY_ONE_KEY_TOKEN = "KEY_ONE_KEY_TOKEN";
    public static final String KEY_ONE_KEY_TYPE = "KEY_ONE_KEY_TYPE";
    public static final String KEY_ONE_KEY_ACCESSCODE = "KEY_ONE_KEY_ACCESSCODE";
    public static final String KEY_LOGIN_SNS_TYPE = "KEY_LOGIN_SNS_TYPE";
    public static final String KEY_LOGIN_ACCOUNT_RESPONSE = "KEY_LOGIN_ACCOUNT_RESPONSE";

    public static final String KEY_NEED_INTEREST = "KEY_NEED_INTEREST";

    /**
     * LoginProcessorManager.startBindFlow sets exactly one of these two flags to true.
     */
    public static final String KEY_IS_BIND = "KEY_IS_BIND";
    public static final String KEY_IS_REBIND = "KEY_IS_REBIND";

    public static final String KEY_LOGIN_PAGE_SHOW_SKIP = "KEY_LOGIN_PAGE_SHOW_SKIP";

    /**
     * LoginTypeProcessor maps these two values to its codes 4 and 0. Other login types are SNS
     * names such as "QQ".
     */
    public static final String VALUE_LOGIN_TYPE_BACK = "VALUE_LOGIN_TYPE_BACK";
    public static final String VALUE_LOGIN_TYPE_PHONE = "VALUE_LOGIN_TYPE_PHONE";

}
