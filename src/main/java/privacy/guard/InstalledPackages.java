/*
 * Static replacements for the two PackageManager calls that list installed apps, gated by the
 * shared PrivacyManager singleton. Both methods check in the same order. A package block returns
 * an empty list first. Otherwise the enable flag decides whether the real PackageManager result is
 * passed through or an empty list is returned. A provider must be set on PrivacyManager before
 * either method runs, because every check forwards to it.
 */
package privacy.guard;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class InstalledPackages {

  public static List<ApplicationInfo> getInstalledApplications(PackageManager packageManager,
      int flags) {
    String message = packageManager + " -> getInstalledPackages..."
        + " isPrivacyEnable(): " + PrivacyManager.InstanceHolder.instance.isPrivacyEnable();

    // The block check wins over the enable flag, so a blocked provider gets an empty list even
    // while privacy is enabled.
    if (PrivacyManager.InstanceHolder.instance.isPackageBlocked()) {
      return new ArrayList<>();
    }

    if (PrivacyManager.InstanceHolder.instance.isPrivacyEnable()) {
      return packageManager.getInstalledApplications(flags);
    }
    // With privacy disabled the caller still gets a new empty ArrayList rather than null, so it
    // can iterate without a null check.
    return new ArrayList<>();
  }

  public static List<PackageInfo> getInstalledPackages(
      PackageManager packageManager, int flags) {
    String message = packageManager + " -> getInstalledPackages..."
        + " isPrivacyEnable(): " + PrivacyManager.InstanceHolder.instance.isPrivacyEnable();

    if (PrivacyManager.InstanceHolder.instance.isPackageBlocked()) {
      return new ArrayList<>();
    }

    if (PrivacyManager.InstanceHolder.instance.isPrivacyEnable()) {
      return packageManager.getInstalledPackages(flags);
    }
    return new ArrayList<>();
  }
}
