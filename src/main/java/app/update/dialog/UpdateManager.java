/*
 * Checks the server for a newer app version, shows the update dialog and runs the chosen download
 * path. checkUpdate is the static entry point: it throttles by time, calls the API and passes an
 * eligible response to showUpdate, which records the version in AppPrefs and builds one
 * UpdateManager per prompt. That instance's dialog either opens a store app, starts a notification
 * download, or for a forced update starts a blocking progress download whose completion leads to
 * the install prompt. PopupManager.popupShowing is set while a prompt or request is active and
 * cleared by the click handlers and callbacks.
 */
package app.update.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.model.response.UpdateResponse;
import com.kuaishou.athena.utils.ToastUtil;
import com.velbeno.download.DownloadTask;

import app.CollectionUtils;
import app.NetworkUtil;
import app.helper.StringUtils2;
import app.util.ThreadUtils;
import app.popup.PopupManager;
import app.util2.ShortcutHelper;
import app.dialog2.BindableDialogFragment;
import app.dialog2.DialogBuilder;
import app.log3.ShowLogger;
import app.log3.TaskEvent;
import app.main.AppPrefs;
import app.download.manager.DownloadManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class UpdateManager {
    /**
     * Prefix of the downloaded APK's file name; getFileName combines it with the version name and
     * ".apk".
     */
    public static final String APP_NAME = "kayak-android-";

    public BaseActivity mActivity;
    public String mDownloadUrl;
    public boolean clickedUpdate;
    public String versionName;
    /**
     * Set only in showUpdateDialog, before the dialog is shown, and read by UpdateNotesBinder when
     * it binds the notes view.
     */
    public List<String> updateNotes;
    /**
     * Download progress and total in kilobytes, written and read by DownloadProgressListener
     * through the static accessors below.
     */
    public int mProgress;
    public int maxProgress;
    public boolean forceUpdate;
    public boolean mUseMarket;
    public String mTitle;
    /**
     * Store app packages that hasMarketApp accepts when isGooglePlayChannel is false;
     * googlePlayPackages is used instead when it is true.
     */
    public final String[] marketPackages = {"com.dianxinos.cms", "com.aspire.mm", "com.taobao.appcenter", "com.baidu.androidstore", "com.xiaomi.market", "com.eoemobile.netmarket", "com.tencent.android.qqdownloader", "com.oppo.market", "com.qihoo.appstore", "com.huawei.appmarket", "com.wandoujia.phoenix2", "com.meizu.mstore", "cn.goapk.market", "com.yingyonghui.market", "com.sogou.appmall", "com.lenovo.leos.appstore", "com.hiapk.marketpho", "com.dragon.android.pandaspace", "com.bbk.appstore", "com.smartisanos.appstore", "com.sec.android.app.samsungapps"};
    public final String[] googlePlayPackages = {"com.android.vending"};

    public UpdateManager(BaseActivity activity, String version, boolean force, boolean useMarket, String downloadUrl) {
        mActivity = activity;
        mDownloadUrl = downloadUrl;
        this.versionName = version;
        this.forceUpdate = force;
        this.mUseMarket = useMarket;
    }

    @SuppressLint("NewApi")
    private void downloadWithDialog() {
        // Forced path: the dialog cannot be cancelled or closed by an outside touch, and closes
        // only through the listener's complete, cancel or error callbacks.
        PopupManager.popupShowing = true;
        // One-element arrays let ProgressViewBinder hand the bar and label to
        // DownloadProgressListener after the dialog view is created.
        final TextView[] textViews = new TextView[1];
        final ProgressBar[] progressBars = new ProgressBar[1];
        BindableDialogFragment dialog;
        BindableDialogFragment.Builder builder = new BindableDialogFragment.Builder(this.mActivity);
        builder.setTitle(R.string.cah)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setNeutralViewBinder(R.layout.jVg, new ProgressViewBinder(this, textViews, progressBars));
        dialog = builder.show();
        DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(this.mDownloadUrl);
        request.setDestinationDir(KwaiApp.TMP_DIR.getPath());
        request.setDestinationFileName(getFileName());
        int dId = DownloadManager.getInstance().download(request, this.mActivity.getFragmentHelper().track(new DownloadProgressListener(this, progressBars, textViews, dialog), null, 2));
        // The saved id lets showUpdateDialog skip prompting while this download is still running.
        AppPrefs.setUpgradeAppDownloadId(dId);
    }

    private void downloadInBackground() {
        DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(this.mDownloadUrl);
        request.setDestinationDir(KwaiApp.TMP_DIR.getPath());
        request.setDestinationFileName(getFileName());
        // Non-forced path with no dialog; the request sets notification visibility 3, and the id
        // is saved as in downloadWithDialog.
        request.setNotificationVisibility(3);
        int dId = DownloadManager.getInstance().download(request);
        AppPrefs.setUpgradeAppDownloadId(dId);
    }


    private void showDownloadedDialog(String apkPath) {
        DialogBuilder builder = new BindableDialogFragment.Builder(this.mActivity);
        builder.setTitle(this.versionName + "版本已完成下载");
        builder.setPositiveButton(R.string.xah, new InstallClickListener(this, apkPath));
        // A forced update leaves the install prompt non-cancelable, with install as the only
        // button set here.
        builder.setCancelable(!this.forceUpdate);
        builder.show();
    }

    public static void checkUpdate() {
        Activity activity = KwaiApp.getCurrentActivity();
        // Proceeds only when the current activity is a live BaseActivity and the network is
        // connected; otherwise it returns without touching any state.
        if (activity instanceof BaseActivity && !activity.isFinishing()) {
            if (!NetworkUtil.isNetworkConnected(activity))
                return;
            long lastCheckTime = AppPrefs.getLastCheckUpdateTime();
            long now = System.currentTimeMillis();
            long interval = AppPrefs.getCheckUpdateInterval();
            // Requests only when the interval has passed or a mandatory update was recorded.
            // Example: last check 1,000 ms, interval 3,600,000 ms, now 2,000,000 ms gives
            // 1,999,000, short of the interval, so nothing happens unless the force flag is set.
            if ((now - lastCheckTime >= interval) || AppPrefs.getForceUpdateApp()) {

                // The force flag is cleared before the request; a mandatory response sets it again
                // below, so the next call bypasses the interval.
                AppPrefs.setForceUpdateApp(false);

                PopupManager.popupShowing = true;

                // The check time is stored only when a response arrives, so a failed request keeps
                // the old time and the next call retries; failure only clears popupShowing through
                // ClearUpdatingOnError.
                StringUtils2.mapWithFunction(KwaiApp.getApiService().checkUpdate())
                        .doOnNext((Consumer<UpdateResponse>) to -> AppPrefs.setLastCheckUpdateTime(System.currentTimeMillis()))
                        .subscribe(new Consumer<UpdateResponse>() {
                            @Override
                            public void accept(UpdateResponse rep) {
                                PopupManager.popupShowing = false;
                                if (activity != null && !activity.isFinishing()) {
                                    int versionCode = rep.mVersionCode;
                                    // A response qualifies when the server allows an upgrade and
                                    // its version code is at least the installed one.
                                    boolean canShowNewVersion = rep.mCanUpgrade && versionCode >= KwaiApp.VERSION_CODE;
                                    if (canShowNewVersion) {
                                        boolean mandatoryUpdate = rep.mForceUpdate == 1;
                                        boolean useMarket = rep.mUseMarket;
                                        AppPrefs.setForceUpdateApp(mandatoryUpdate);
                                        String ignoredVersionName = AppPrefs.getIgnoredVersionName();
                                        // A version the user skipped is offered again only when mandatory
                                        if ((!ThreadUtils.equals(ignoredVersionName, rep.mVersionName) || mandatoryUpdate)) {
                                            try {
                                                // The version message is split on newlines into one
                                                // note per line; any exception from showing the
                                                // dialog is dropped.
                                                showUpdate((BaseActivity) activity, versionCode, rep.mVersionName, mandatoryUpdate, useMarket, rep.mVersionTitle, rep.mVersionMessage == null ? null : java.util.Arrays.asList(rep.mVersionMessage.split("\n")), rep.mDownloadUrl);
                                            } catch (Exception e) {
                                            }
                                        }
                                    } else {
                                        AppPrefs.setLatestVersionName(null);
                                    }
                                }
                            }
                        }, new ClearUpdatingOnError());
            }
        }
    }

    private String getFileName() {
        return StringUtils2.appendTwoStrings(StringUtils2.newBuilderWith(APP_NAME), this.versionName, ".apk");
    }

    public static void installApk(String path) {
        ShortcutHelper.installApk(KwaiApp.theApp, path);
    }

    public boolean hasMarketApp() {
        Uri uri = Uri.parse(StringUtils2.newBuilderWith("market://details?id=").append(KwaiApp.theApp.getPackageName()).toString());
        Intent it = new Intent("android.intent.action.VIEW", uri);
        List<ResolveInfo> pList = KwaiApp.theApp.getPackageManager().queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY);
        if (pList == null) {
            return false;
        }
        String[] packages;
        if (KwaiApp.isGooglePlayChannel()) {
            packages = this.googlePlayPackages;
        } else {
            packages = this.marketPackages;
        }
        for (ResolveInfo r : pList) {
            String[] strArr = packages;
            int length = strArr.length;
            int i = 0;
            while (i < length) {
                String p = strArr[i];
                if (r == null || r.activityInfo == null || r.activityInfo.packageName == null || !r.activityInfo.packageName.equalsIgnoreCase(p)) {
                    i++;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Static accessors through which DownloadProgressListener, ScrollHeightAdjuster,
     * UpdateNotesBinder and InstallClickListener reach this instance's state.
     */
    public static int getMaxProgress(UpdateManager manager) {
        return manager.maxProgress;
    }

    public static int setProgress(UpdateManager manager, int progress) {
        manager.mProgress = progress;
        return progress;
    }

    public static int getProgress(UpdateManager manager) {
        return manager.mProgress;
    }

    public static int setMaxProgress(UpdateManager manager, int maxProgress) {
        manager.maxProgress = maxProgress;
        return maxProgress;
    }

    public static BaseActivity getActivity(UpdateManager manager) {
        return manager.mActivity;
    }

    public static List getUpdateNotes(UpdateManager manager) {
        return manager.updateNotes;
    }

    public static void showInstallPrompt(UpdateManager manager, String path) {
        manager.showDownloadedDialog(path);
    }

    public static void showUpdate(final BaseActivity activity, final int versionCode, final String version, final boolean force, final boolean useMarket, final String title, final List<String> notes, final String downloadUrl) {
        // Does nothing on a Google Play channel, with a null activity or with an empty download
        // URL; otherwise records code, show time and name before building a fresh manager for this
        // prompt.
        if (!KwaiApp.isGooglePlayChannel() && activity != null && !TextUtils.isEmpty(downloadUrl)) {
            AppPrefs.setLatestVersionCode(versionCode);
            AppPrefs.setLastShowUpdateTime(System.currentTimeMillis());
            AppPrefs.setLatestVersionName(version);
            List<String> list = notes;
            // Null or empty notes become one default line from resources, so the notes binder
            // always has a row to add; an empty title falls back to the version name.
            if (CollectionUtils.isEmpty(notes)) {
                list = new ArrayList<>();
                list.add(activity.getString(R.string.Dah));
            }
            new UpdateManager(activity, version, force, useMarket, downloadUrl).showUpdateDialog(TextUtils.isEmpty(title) ? version : title, list, version, versionCode);
        }
    }

    private void showUpdateDialog(final String title, final List<String> notes, final String version, final int code) {
        // An id of 0 means no download was saved; any other id blocks the prompt only while
        // DownloadManager reports it running.
        int downloadId = AppPrefs.getUpgradeAppDownloadId();
        // Skip the prompt while a previous update download is still running
        if (downloadId == 0 || !DownloadManager.getInstance().isTaskRunning(downloadId)) {
            mTitle = title;
            this.updateNotes = notes;
            PopupManager.popupShowing = true;
            BindableDialogFragment.Builder builder = new BindableDialogFragment.Builder(this.mActivity);
            builder.setTitle(mTitle)
                    .setCancelable(!this.forceUpdate)
                    .setNeutralViewBinder(R.layout.vVg, new UpdateNotesBinder(this));
            // When mUseMarket is set and a store app is found, the click opens the store page and
            // stops; an exception there falls through to the direct download. Without network it
            // shows a toast and starts nothing.
            builder.setPositiveButton("立即更新", (dialog, which) -> {
                clickedUpdate = true;
                PopupManager.popupShowing = false;
                if (mUseMarket) {
                    try {
                        if (hasMarketApp()) {
                            mActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + mActivity.getPackageName())));
                            return;
                        }
                    } catch (Exception e) {
                    }
                }
                if (!NetworkUtil.isNetworkConnected(mActivity)) {
                    ToastUtil.showToast(mActivity.getString(R.string.Cah));
                    return;
                }
                Bundle bundle = StringUtils2.bundleWithString("click_area", "update_immediately");
                // A non-forced update downloads in the background, a forced one behind the
                // blocking progress dialog; both log the click with the mandatory type.
                if (!forceUpdate) {
                    bundle.putString("mandatory_type", "non_mandatory");
                    downloadInBackground();
                } else {
                    bundle.putString("mandatory_type", "mandatory");
                    downloadWithDialog();
                }
                TaskEvent.sendTaskWithParams("NEW_VERSION_UPDATE_REMIND", bundle);
                PopupManager.popupShowing = false;
            });
            // The skip button stores this version as ignored, so checkUpdate stops offering it
            // unless it becomes mandatory; forced updates get an exit button instead.
            if (!this.forceUpdate) {
                builder.setNegativeButton("暂不更新", (dialog, which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("mandatory_type", "non_mandatory");
                    bundle.putString("click_area", "not_updated");
                    TaskEvent.sendTaskWithParams("NEW_VERSION_UPDATE_REMIND", bundle);
                    AppPrefs.setIgnoredVersionName(version);
                    PopupManager.popupShowing = false;
                });
            } else {
                // Logs the click, then posts ExitAppRunnable on a view inside the dialog with a
                // 500 ms delay before the process exits.
                builder.setNegativeButton("退出APP", (dialog, which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("mandatory_type", "mandatory");
                    bundle.putString("click_area", "exit_app");
                    TaskEvent.sendTaskWithParams("NEW_VERSION_UPDATE_REMIND", bundle);
                    PopupManager.popupShowing = false;
                    ((Dialog) dialog).findViewById(R.id.WCg).postDelayed(new ExitAppRunnable(this), 500L);
                });
            }
            // Logging the show event and showing the dialog are both done on the UI thread,
            // whatever thread reached this point.
            mActivity.runOnUiThread(() -> {
                Bundle bundle = new Bundle();
                bundle.putString("mandatory_type", this.forceUpdate ? "mandatory" : "non_mandatory");
                ShowLogger.showEventWithBundle("NEW_VERSION_UPDATE_REMIND", bundle);
                builder.show();
            });
        }
    }
}
