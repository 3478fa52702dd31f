/*
 * Constants for the release build of the library: DEBUG is false, the version code is 1 and the
 * version name is "1.0".
 */
package privacy.guard;

// Fields from build type: release
public final class BuildInfo {
  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.example.privacy.instrument";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";
}
