/*
 * Positive-button handler of the downloaded dialog: it starts installing the APK at apkPath, then
 * shows the same downloaded dialog again through showInstallPrompt with that path.
 */
package app.update.dialog;

import android.content.DialogInterface;

public class InstallClickListener implements DialogInterface.OnClickListener {
    public final UpdateManager manager;
    public final String apkPath;

    public InstallClickListener(UpdateManager manager, String apkPath) {
        this.manager = manager;
        this.apkPath = apkPath;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateManager.installApk(this.apkPath);
        UpdateManager.showInstallPrompt(this.manager, this.apkPath);
    }
}
