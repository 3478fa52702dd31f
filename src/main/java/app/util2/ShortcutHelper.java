/*
 * Launches activities, settings screens and installers, and pins web-page shortcuts to the
 * launcher. Plain starts without an explicit component pass through DeepLinkRouter before
 * launchActivity stamps a launch_time extra; result-based starts go through a result helper or a
 * headless result fragment. Shortcut creation first resolves permission as an Observable, then
 * pins or broadcasts the shortcut and, unless forced, shows a once-per-version tip before emitting
 * the outcome.
 */
package app.util2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentActivity;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.common.webview.WebViewActivity;
import com.kuaishou.athena.utils.ToastUtil;

import app.main.AppPrefs;
import app.router.DeepLinkRouter;
import app.dialog2.BindableDialogFragment;
import app.result.ActivityResultFragment;
import app.result.SupportResultFragment;
import app.ObjectUtils;
import app.functional.ValueCallback2;
import app.functional.impl.ConsumerWrapper;
import app.log2.SpaceShipLog;
import app.activity.result.ActivityResultListener;
import im.sdk.evmero.Analytics;
import io.reactivex.Observable;
import app.RomUtils;
import shared.util.FileUtils;

import java.io.File;
import java.lang.reflect.Method;

public class ShortcutHelper {

    public static final String PERMISSION_INSTALL_SHORTCUT = "com.android.launcher.permission.INSTALL_SHORTCUT";
    public static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    public static final int REQUEST_CODE_SHORTCUT = 10017;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isOpAllowed(Context context, int op) {
        // checkOp is looked up by reflection and called with the calling uid and this package; any
        // reflection or invocation failure counts as not allowed.
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

        int mode;
        try {
            Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            mode = (Integer) method.invoke(ops, op, Binder.getCallingUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Intent createInstallApkIntent(Context context, String filePath) {
        File file = new File(filePath);
        // Returns null when the file is missing, so installApk skips it.
        if (!file.exists()) {
            return null;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the file Uri.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri apkUri = FileUtils.getUriForFile(file);
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        return install;
    }

    public static void installApk(Context context, String filePath) {
        Intent intent = createInstallApkIntent(context, filePath);
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebViewActivity.open(context, url);
    }

    public static void addDesktopShortcut(Context context, Uri uri, String name, @DrawableRes int iconId, boolean forceCreate, @Nullable final ValueCallback2<Boolean> callback) {
        // Each path below reports through the wrapper: the shortcut outcome, or false on denial or
        // any error.
        final ConsumerWrapper<Boolean> callbackWrapper = new ConsumerWrapper<>(callback);
        hasShortcutPermission(context).subscribe((Boolean hasPermission) -> {
            if (hasPermission) {
                createDesktopShortcut(context, uri, name, iconId, forceCreate).subscribe(callbackWrapper::accept, throwable -> callbackWrapper.accept(false));
            } else {
                if (context instanceof BaseActivity) {
                    // Inside an activity the hint goes through PermissionRequester's message;
                    // elsewhere it is a plain toast.
                    PermissionRequester.showMessage(((BaseActivity) context), (CharSequence) "请开启\"桌面快捷方式\"权限");
                } else {
                    ToastUtil.showToast("请开启\"桌面快捷方式\"权限");
                }
                callbackWrapper.accept(false);
            }
        }, throwable -> callbackWrapper.accept(false));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean checkLauncherPermission(Context context, int retry, boolean autoStart) {
        int sdkInt = Build.VERSION.SDK_INT;
        return false;
    }

    public static void launchIntent(Context context, Intent intent) {
        startActivity(context, intent, null);
    }

    public static Observable<Boolean> hasShortcutPermission(Context context) {
        // With pinning supported, the RomUtils ROM check with a denied app op gives false, an
        // activity context asks for the launcher permission, and any other context gives true;
        // without pinning support an activity asks and anything else gives false.
        boolean defaultLauncher = ShortcutManagerCompat.isRequestPinShortcutSupported(context);
        if (defaultLauncher) {
            if (RomUtils.isMiui() && !isOpAllowed(context, REQUEST_CODE_SHORTCUT)) {
                int sdkInt = Build.VERSION.SDK_INT;
                return Observable.just(false);
            }
            if (context instanceof BaseActivity) {
                return PermissionRequester.requestPermissions(((BaseActivity) context), PERMISSION_INSTALL_SHORTCUT);
            } else {
                return Observable.just(true);
            }
        } else if (context instanceof BaseActivity) {
            return PermissionRequester.requestPermissions(((BaseActivity) context), PERMISSION_INSTALL_SHORTCUT);
        } else {
            return Observable.just(false);
        }
    }

    public static void clearLaunchTime(Context context) {
        if (context instanceof Activity) {
            Intent intent = ((Activity) context).getIntent();
            // Removing the extra makes later getLaunchTime calls on this activity return 0.
            if (intent != null && intent.hasExtra("launch_time")) {
                intent.removeExtra("launch_time");
            }
        }
    }

    public static long getLaunchTime(Context context) {
        if (context instanceof Activity) {
            Intent intent = ((Activity) context).getIntent();
            if (intent != null) {
                // Milliseconds stamped by launchActivity or startActivityWithCallbacks; 0 when
                // absent or when the context is not an activity.
                return intent.getLongExtra("launch_time", 0);
            }
        }
        return 0;
    }

    public static void startActivity(Context context, Intent targetIntent, @Nullable Bundle options) {
        // Implicit intents are tagged with the current page type and resolved by DeepLinkRouter,
        // which may hand back null, in which case nothing is launched.
        if (targetIntent.getComponent() == null) {
            targetIntent.putExtra("pageType", Analytics.get().getPageType());
            DeepLinkRouter.route(context, targetIntent, intent -> {
                if (intent != null) {
                    launchActivity(context, intent, options);
                }
            });
        } else {
            launchActivity(context, targetIntent, options);
        }
    }

    public static void startActivityWithListener(Context context, @NonNull Intent targetIntent, ActivityResultListener listener) {
        startActivityWithCallbacks(context, targetIntent, null, listener, null);
    }

    public static void startActivityWithListener(Context context, @NonNull Intent targetIntent, @Nullable Bundle options, ActivityResultListener listener) {
        startActivityWithCallbacks(context, targetIntent, options, listener, null);
    }

    public static void startActivityWithErrorListener(Context context, @NonNull Intent targetIntent, ActivityResultListener listener, ValueCallback2<? super Throwable> onError) {
        startActivityWithCallbacks(context, targetIntent, null, listener, onError);
    }

    public static void startActivityWithCallbacks(Context context, @NonNull Intent targetIntent, @Nullable Bundle options, ActivityResultListener listener, ValueCallback2<? super Throwable> onError) {
        // Only implicit intents get the page type tag, but every intent is stamped with
        // launch_time.
        if (targetIntent.getComponent() == null) {
            targetIntent.putExtra("pageType", Analytics.get().getPageType());
        }

        targetIntent.putExtra("launch_time", System.currentTimeMillis());

        // BaseActivity is tested first so it uses its own result helper; other activities get a
        // fresh headless fragment that launches the intent once attached.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).getResultHelper().startForResult(targetIntent, options, listener, onError);
        } else {
            try {
                if (context instanceof FragmentActivity) {
                    SupportResultFragment fragment = new SupportResultFragment();
                    fragment.launch(targetIntent, listener);
                    fragment.attachToActivity(((FragmentActivity) context));
                } else if (context instanceof Activity) {
                    ActivityResultFragment fragment = new ActivityResultFragment();
                    fragment.launch(targetIntent, listener);
                    fragment.attachToActivity(((Activity) context));
                } else {
                    // A non-activity context cannot receive results, so the listener is told
                    // RESULT_CANCELED with null data right after the start.
                    targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextCompat.startActivity(context, targetIntent, options);
                    listener.onActivityResult(Activity.RESULT_CANCELED, null);
                }
            } catch (Throwable throwable) {
                // Failures in the fragment or direct-start paths go to onError, or are dropped
                // when it is null.
                if (onError != null) {
                    onError.accept(throwable);
                }
            }

        }
    }

    public static void launchActivity(Context context, Intent intent, @Nullable Bundle options) {
        intent.putExtra("launch_time", System.currentTimeMillis());

        // The platform requires NEW_TASK when an activity is started from a non-activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            ContextCompat.startActivity(context, intent, options);
        } catch (ActivityNotFoundException e) {
            // Only a missing target is logged and swallowed; other exceptions reach the caller.
            SpaceShipLog.e("launchActivity", Log.getStackTraceString(e));
        }
    }

    public static void openAppSettings(Context context) {
        // No component is set, so this goes through startActivity's DeepLinkRouter path with the
        // page type tag.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        startActivity(context, intent, null);
    }

    public static void openHuaweiPermissionSettings(Context context) {
        Intent intent = new Intent();
        // Explicit component of a vendor permission manager; when it is not installed, the generic
        // app details screen opens instead.
        intent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openAppSettings(context);
        }
    }

    public static void openMiuiPermissionSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction("miui.intent.action.APP_PERM_EDITOR");
        intent.addCategory("android.intent.category.DEFAULT");
        // Action-based intent for a ROM permission editor, routed like other implicit intents.
        intent.putExtra("extra_pkgname", KwaiApp.PACKAGE);
        startActivity(context, intent, null);
    }

    public static Observable<Boolean> createDesktopShortcut(Context context, Uri uri, String name, @DrawableRes int iconId, boolean forceCreate) {
        final Intent intent = WebViewActivity.newBuilder(context, uri.toString())
                .buildIntent();
        // The shortcut id is the uri's hashCode, so pinning the same uri again reuses the id.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, String.valueOf(uri.hashCode()))
                .setIcon(IconCompat.createWithResource(context, iconId))
                .setShortLabel(name)
                .setLongLabel(name)
                .setIntent(intent)
                .build();
        // Android O and later pin through the shortcut manager, which asks the user; older
        // launchers get the legacy install broadcast with duplicates disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManagerCompat.requestPinShortcut(context, info, null);
        } else {
            Intent installIntent = ShortcutManagerCompat.createShortcutResultIntent(context, info);
            installIntent.setAction(ACTION_INSTALL_SHORTCUT);
            installIntent.putExtra("duplicate", false);
            context.sendBroadcast(installIntent);
        }
        // forceCreate skips the tip and reports success without knowing whether the launcher
        // accepted the shortcut.
        if (forceCreate) return Observable.just(true);
        // Runs on subscription and emits a value without completing: false when there is no live
        // activity, true after a toast when the tip was already shown for this app version, and
        // otherwise the dialog's choice.
        return Observable.create(emitter -> {
            Activity activity = KwaiApp.getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                emitter.onNext(false);
            } else if (ObjectUtils.equals(AppPrefs.getShortcutTipVersionName(), KwaiApp.VERSION)) {
                ToastUtil.showToast("已尝试创建\"" + name + "\"的快捷方式，如果没有成功，请进入手机的应用设置检查是否开启了\"皮艇\"的创建快捷方式权限。");
                emitter.onNext(true);
            } else {
                // The tip version is saved when the dialog shows, so the dialog appears once per
                // app version and later calls take the toast branch.
                new BindableDialogFragment.Builder(activity)
                        .setMessage("已尝试创建\"" + name + "\"的快捷方式，如果没有成功，请进入手机的应用设置检查是否开启了\"皮艇\"的创建快捷方式权限。")
                        .setPositiveButton("立即设置", (dialog, which) -> {
                            // Choosing settings emits false; the negative button or a cancel emits
                            // true.
                            emitter.onNext(false);
                            if (RomUtils.isMiui()) {
                                openMiuiPermissionSettings(context);
                            } else {
                                openAppSettings(context);
                            }
                        })
                        .setNegativeButton("返回", (dialog, which) -> emitter.onNext(true))
                        .setOnCancelListener(dialog -> emitter.onNext(true))
                        .setOnShowListener(dialog -> AppPrefs.setShortcutTipVersionName(KwaiApp.VERSION))
                        .show();
            }
        });
    }

    /**
     * The receiver ignores every broadcast it gets.
     */
    public static class ShortcutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
