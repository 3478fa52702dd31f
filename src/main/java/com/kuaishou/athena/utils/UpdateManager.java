/*
 * Offers an app update. checkAndShowUpdate records the offered version in preferences and shows a
 * dialog. Its update button either opens an app store page or downloads the APK: optional updates
 * download in the background with a notification, and forced updates download behind a progress
 * dialog that cannot be closed. The download id is saved so that a later prompt is skipped while
 * that download still runs. Progress, total size and the install prompt go through static methods
 * on a given instance.
 */
package com.kuaishou.athena.utils;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.velbeno.download.DownloadTask;

import lib.app.core.AppPreferences;
import lib.app.core.utils.InstallClickListener;
import lib.app.core.utils.IntentUtils;
import lib.app.core.utils.UpdateDownloadListener;
import lib.app.core.widget.dialog.CommonDialog;
import app.dialog2.DialogBuilder;
import lib.foundation.download.DownloadTaskManager;
import lib.foundation.utility.NetworkUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class UpdateManager {
    /**
     * Prefix of the downloaded APK name; versionName "1.2.3" gives "Kuaikd-android-1.2.3.apk".
     */
    public static final String APP_NAME = "Kuaikd-android-";

    public BaseActivity mActivity;
    public String mVersionName;

    public String mDownloadUrl;
    public int mProgress;
    public int mTotalSize;
    public String mTitle, mMessage;
    /**
     * When true, the dialogs cannot be cancelled, the ignore button is left out, and the download
     * shows a blocking progress dialog.
     */
    public boolean mForceUpdate;
    public boolean mUseMarket;

    /**
     * Set as soon as the update button is tapped, even if the store opens instead or the network
     * check then stops the download.
     */
    public boolean mDownloadStarted;

    public UpdateManager(BaseActivity activity, String versionName, boolean forceUpdate, boolean mUseMarket, String downloadUrl) {
        this.mActivity = activity;
        this.mDownloadUrl = downloadUrl;
        this.mVersionName = versionName;
        this.mForceUpdate = forceUpdate;
        this.mUseMarket = mUseMarket;
    }

    /**
     * Returns without prompting on the Google Play channel, for a null activity or for an empty
     * URL. A blank title falls back to the version name, and a blank message falls back to a
     * string resource.
     */
    public static void checkAndShowUpdate(
            BaseActivity activity,

            int versionCode, String versionName,

            boolean forceUpdate, boolean useMarket,

            String title, String msg, String downloadUrl) {
        if (KwaiApp.isGooglePlayChannel()) {
            return;
        }
        if (activity == null || TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        // These values are written even when showUpdateDialog then returns early because a
        // download is already running.
        AppPreferences.setLatestVersionCode(versionCode);
        AppPreferences.setLastUpdatePromptTime(System.currentTimeMillis());
        AppPreferences.setLatestVersionName(versionName);
        new UpdateManager(activity, versionName, forceUpdate, useMarket, downloadUrl)
                .showUpdateDialog(TextUtils.isEmpty(title) ? versionName : title,
                        TextUtils.isEmpty(msg) ? activity.getString(R.string.yBg) : msg,
                        versionName,
                        versionCode);
    }


    private void showUpdateDialog(String title, String msg, String versionName, int versionCode) {
        // The stored value is the id returned by DownloadTaskManager.start; 0 means no download
        // was recorded. A still-running download suppresses a second dialog.
        int ignoreVersionCode = AppPreferences.getUpdateDownloadId();
        if (ignoreVersionCode != 0
                && DownloadTaskManager.getInstance().isRunning(ignoreVersionCode)) {
            return;
        }
        this.mTitle = title;
        this.mMessage = msg;
        CommonDialog.Builder builder = (CommonDialog.Builder) new CommonDialog.Builder(mActivity)
                .setTitle(mTitle)
                .setMessage(mMessage)
                .setCancelable(!mForceUpdate);
        builder.setPositiveButton("立即更新", (d, n) -> {
            mDownloadStarted = true;
            // The store is opened only if a known store app can handle the market link. Any
            // exception is swallowed, and the code falls through to a direct download.
            if (mUseMarket) {
                try {
                    if (hasInstalledMarket()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + mActivity.getPackageName()));
                        mActivity.startActivity(intent);
                        return;
                    }
                } catch (Exception ignore) {
                }
            }
            // When offline, the user gets a toast and nothing is downloaded.
            if (!NetworkUtils.isNetworkConnected(mActivity)) {
                ToastUtil.showToast(R.string.xBg);
                return;
            }
            if (!mForceUpdate) {
                startBackgroundDownload();
            } else {
                startDownloadWithDialog();
            }
        });

        if (!mForceUpdate) {
            // Only optional updates can be ignored; this stores the version name, not the code.
            builder.setNegativeButton("忽略此版本", (dialog, which) -> AppPreferences.setIgnoredVersionName(versionName));
        }

        // Showing through runOnUiThread lets the caller be on any thread.
        mActivity.runOnUiThread(builder::show);
    }

    public final String[] mMarketPackages = {
            "com.dianxinos.cms",
            "com.aspire.mm",
            "com.taobao.appcenter",
            "com.baidu.androidstore",
            "com.xiaomi.market",
            "com.eoemobile.netmarket",
            "com.tencent.android.qqdownloader",
            "com.oppo.market",
            "com.qihoo.appstore",
            "com.huawei.appmarket",
            "com.wandoujia.phoenix2",
            "com.meizu.mstore",
            "cn.goapk.market",
            "com.yingyonghui.market",
            "com.sogou.appmall",
            "com.lenovo.leos.appstore",
            "com.hiapk.marketpho",
            "com.dragon.android.pandaspace",
            "com.bbk.appstore",
            "com.smartisanos.appstore",
            "com.sec.android.app.samsungapps",
    };

    public final String[] mGooglePlayPackages = {
            "com.android.vending"
    };

    /**
     * Resolves a market link with MATCH_DEFAULT_ONLY. It returns true only when a resolving
     * activity's package matches a listed store, compared without case. On the Google Play channel
     * only the Play package counts.
     */
    public boolean hasInstalledMarket() {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id="
                        + KwaiApp.theApp.getPackageName()));
        List<ResolveInfo> list = KwaiApp.theApp.getPackageManager()
                .queryIntentActivities(marketIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list == null) {
            return false;
        }
        String[] packagesToCheck = KwaiApp.isGooglePlayChannel() ? mGooglePlayPackages : mMarketPackages;
        for (ResolveInfo info : list) {
            for (String packageToCheck : packagesToCheck) {
                if (info != null && info.activityInfo != null && info.activityInfo.packageName != null
                        && info.activityInfo.packageName.equalsIgnoreCase(packageToCheck)) {
                    return true;
                }
            }
        }
        return false;
    }

    private String getFileName() {
        // getName keeps only the last path segment: versionName "a/b" yields "b.apk".
        return new File(APP_NAME + mVersionName + ".apk").getName();
    }

    public static void openUrl(String url) {
        IntentUtils.openUrl(KwaiApp.theApp, url);
    }

    @SuppressLint("NewApi")
    private void startDownloadWithDialog() {
        // The user cannot dismiss this dialog by touch or back, so a forced update holds the
        // screen.
        final ProgressDialog pd = new ProgressDialog(mActivity);
        pd.setTitle(R.string._Ag);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setProgress(0);
        pd.setMax(100);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        try {
            // Shows sizes in Kb. A failure here is ignored so that the download still starts.
            pd.setProgressNumberFormat("%1dKb/%2dKb");
        } catch (Exception ignore) {
        }
        pd.show();
        DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(mDownloadUrl);
        request.setDestinationDir(KwaiApp.TMP_DIR.getPath());
        request.setDestinationFileName(getFileName());
        // Saving the download id lets showUpdateDialog detect that this download is still running.
        AppPreferences.setUpdateDownloadId(
                DownloadTaskManager.getInstance().start(request,
                        mActivity.getListenerBinder().bind(new UpdateDownloadListener(this, pd), null, 2)));
    }

    private void startBackgroundDownload() {
        DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(mDownloadUrl);
        request.setDestinationDir(KwaiApp.TMP_DIR.getPath());
        request.setDestinationFileName(getFileName());
        // The system notification stays visible, including after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        AppPreferences.setUpdateDownloadId(DownloadTaskManager.getInstance().start(request));
    }

    /**
     * Reuses the update dialog's title and message. The button installs the file at path, and the
     * dialog can be cancelled only for an optional update.
     */
    private void showInstallDialog(String path) {
        DialogBuilder<CommonDialog.Builder, CommonDialog> builder =
                new CommonDialog.Builder(mActivity);
        builder.setTitle(mTitle);
        builder.setMessage(mMessage);
        builder.setPositiveButton(R.string.tBg, new InstallClickListener(this, path));
        builder.setCancelable(!mForceUpdate);
        builder.show();
    }

    // Accessors used by the download listener and the install click handler.
    public static int getProgress(UpdateManager manager) {
        return manager.mProgress;
    }

    public static int getTotalSize(UpdateManager manager) {
        return manager.mTotalSize;
    }

    /**
     * Returns the value it stored, so a call can be used inside an expression.
     */
    public static int setProgress(UpdateManager manager, int progress) {
        manager.mProgress = progress;
        return progress;
    }

    public static int setTotalSize(UpdateManager manager, int totalSize) {
        manager.mTotalSize = totalSize;
        return totalSize;
    }

    public static void promptInstall(UpdateManager manager, String path) {
        manager.showInstallDialog(path);
    }

    /**
     * Gson-mapped version details. The button name is set only by the three-argument constructor.
     */
    private static class UpgradeInfo implements Serializable {
        @SerializedName("versionName")
        public String mVersionName;
        @SerializedName("versionCode")
        public int mVersionCode;

        @SerializedName("button")
        public String mButtonName;

        public UpgradeInfo(String versionName, int versionCode) {
            mVersionName = versionName;
            mVersionCode = versionCode;
        }

        public UpgradeInfo(String versionName, int versionCode, String buttonName) {
            mVersionName = versionName;
            mVersionCode = versionCode;
            mButtonName = buttonName;
        }
    }

}
