package app.config;

/**
 * 编译配置常量
 */
public class BuildConfig {

	/**
	 * 是否是调试版本
	 */
	public static boolean DEBUG = false;

	/**
	 * 应用Id
	 */
	public static String APPLICATION_ID = "";

	/**
	 * 版本类型
	 */
	public static String BUILD_TYPE = "debug";

	/**
	 * 变种类型
	 */
	public static String FLAVOR = "";

	/**
	 * 版本号
	 */
	public static int VERSION_CODE = 0;

	/**
	 * 版本名
	 */
	public static String VERSION_NAME = "";

	public static boolean verboseLogging = false;

	public static boolean crashReporting = false;
}
