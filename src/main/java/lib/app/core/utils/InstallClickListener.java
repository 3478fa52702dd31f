package lib.app.core.utils;

import android.content.DialogInterface;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.utils.UpdateManager;

import app.util2.ShortcutHelper;

/**
 * Install button of the update dialog of {@link UpdateManager}: starts the installer for the downloaded apk and
 * shows the install prompt again, so the user can come back to it (as app.update.dialog.InstallClickListener does
 * for the other update screen).
 */
public class InstallClickListener implements DialogInterface.OnClickListener {
    public final UpdateManager manager;
    public final String apkPath;

    public InstallClickListener(UpdateManager manager, String apkPath) {
        this.manager = manager;
        this.apkPath = apkPath;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShortcutHelper.installApk(KwaiApp.theApp, apkPath);
        UpdateManager.promptInstall(manager, apkPath);
    }
}
