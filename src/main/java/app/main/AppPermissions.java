/*
 * Holds the custom permission name strings used for push delivery.
 */
package app.main;

public final class AppPermissions {

    /**
     * A nested class groups the two push-related permission strings.
     */
    public static  final class PushPermissions {
        public static final String RECEIVE_PUSH_PERMISSION = "com.zhongnice.kayak.permission.RECEIVE_PUSH";
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.zhongnice.kayak.permission.MIPUSH_RECEIVE";
    }

}
