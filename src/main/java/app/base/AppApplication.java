/*
 * Application base class that adds nothing to MultiDexApplication.
 */
package app.base;

import androidx.multidex.MultiDexApplication;

public class AppApplication extends MultiDexApplication {
}
