/*
 * Owns the ordered list of startup tasks and fans each app lifecycle step out to every task in
 * that order, so a task placed later can rely on earlier ones having run the same hook. Context
 * attach, app create and foreground skip tasks that require privacy agreement until
 * AgreePrivacyInitModule.privacyAgreed is set; background and activity creation reach all tasks.
 * When a PrivacyAgreedEvent arrives on the main thread, fresh instances of a fixed subset run
 * attach, create and foreground in one go. The constructor registers the manager on the event bus,
 * which also delivers the foreground and background events.
 */
package app.init;

import android.app.Application;
import android.content.Context;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.init.module.AccountInitModule;
import com.kuaishou.athena.init.module.ActivityContextInitModule;
import com.kuaishou.athena.init.module.AgreePrivacyInitModule;
import com.kuaishou.athena.init.module.AppDirInitModule;
import com.kuaishou.athena.init.module.AudioDownloadInitModule;
import com.kuaishou.athena.init.module.AvoidClipboardLeakInitModule;
import com.kuaishou.athena.init.module.AvoidTimeOutCrashInitModule;
import com.kuaishou.athena.init.module.AzerothInitModule;
import com.kuaishou.athena.init.module.BlockCanaryInitModule;
import com.kuaishou.athena.init.module.BuglyInitModule;
import com.kuaishou.athena.init.module.ChannelInitModule;
import com.kuaishou.athena.init.module.CheckVersionUpgradeModule;
import com.kuaishou.athena.init.module.DeviceInfoInitModule;
import com.kuaishou.athena.init.module.DownloadManagerInitModule;
import com.kuaishou.athena.init.module.ExceptionHandlerInitModule;
import com.kuaishou.athena.init.module.FMInitModule;
import com.kuaishou.athena.init.module.GlobalConfigInitModule;
import com.kuaishou.athena.init.module.HodorInitModule;
import com.kuaishou.athena.init.module.HomeRecommendPreloadInitModule;
import com.kuaishou.athena.init.module.IMSdkInitModule;
import com.kuaishou.athena.init.module.ImageManagerInitModule;
import com.kuaishou.athena.init.module.KSSmartDnsInitModule;
import com.kuaishou.athena.init.module.KSecurityInitModule;
import com.kuaishou.athena.init.module.EvmeroInitModule;
import com.kuaishou.athena.init.module.KsMediaPlayerInitModule;
import com.kuaishou.athena.init.module.KwaiAuthInitModule;
import com.kuaishou.athena.init.module.KwaiLoggerInitModule;
import com.kuaishou.athena.init.module.LogInitModule;
import com.kuaishou.athena.init.module.MVPInitModule;
import com.kuaishou.athena.init.module.NetworkTypeMonitorInitModule;
import com.kuaishou.athena.init.module.NotificationInitModule;
import com.kuaishou.athena.init.module.PerformanceInitModule;
import com.kuaishou.athena.init.module.PreferenceInitModule;
import com.kuaishou.athena.init.module.ProtectorInitModule;
import com.kuaishou.athena.init.module.PushInitModule;
import com.kuaishou.athena.init.module.ResourceInitModule;
import com.kuaishou.athena.init.module.RxJavaInitModule;
import com.kuaishou.athena.init.module.SDCardStateInitModule;
import com.kuaishou.athena.init.module.SplashInitModule;
import com.kuaishou.athena.init.module.StartupInitModule;
import com.kuaishou.athena.init.module.StethoInitModule;
import com.kuaishou.athena.init.module.SystemConfigInitModule;
import com.kuaishou.athena.init.module.VersionInfoInitModule;
import com.kuaishou.athena.init.module.WalletInitModule;
import com.kuaishou.athena.init.module.WeaponInitModule;
import com.kuaishou.athena.init.module.WebViewPoolInitModule;
import com.kuaishou.athena.init.module.YodaInitModule;

import app.AppGlobals;
import app.push.open.OpenPushTipsModule;
import app.core.main.event.model.PrivacyAgreedEvent;
import vendor.app.core.event.app.AppBackgroundEvent;
import vendor.app.core.event.app.AppForegroundEvent;
import app.util2.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class InitTaskManager {

  /**
   * Insertion order is call order for every hook below; reordering changes which modules are set
   * up before others.
   */
  public final List<InitTask> mTasks = new ArrayList<>();

  public InitTaskManager() {
    // Registration is what lets the @Subscribe methods below receive privacy, foreground and
    // background events.
    EventBusUtils.register(this);

    mTasks.add(new NotificationInitModule());
    mTasks.add(new ChannelInitModule());
    mTasks.add(new AvoidTimeOutCrashInitModule());
    mTasks.add(new PreferenceInitModule());
    mTasks.add(new AgreePrivacyInitModule());
    mTasks.add(new ProtectorInitModule());
    mTasks.add(new VersionInfoInitModule());
    mTasks.add(new HomeRecommendPreloadInitModule());
    mTasks.add(new GlobalConfigInitModule());
    mTasks.add(new AppDirInitModule());

    mTasks.add(new LogInitModule());
    mTasks.add(new RxJavaInitModule());
    mTasks.add(new AzerothInitModule());
    mTasks.add(new WeaponInitModule());

    mTasks.add(new ActivityContextInitModule());
    mTasks.add(new DeviceInfoInitModule());
    mTasks.add(new EvmeroInitModule());
    mTasks.add(new YodaInitModule());
    mTasks.add(new ExceptionHandlerInitModule());
    mTasks.add(new KSecurityInitModule());

    mTasks.add(new AccountInitModule());
    mTasks.add(new BuglyInitModule());
    mTasks.add(new KwaiLoggerInitModule());
    mTasks.add(new PerformanceInitModule());
    mTasks.add(new AvoidClipboardLeakInitModule());
    mTasks.add(new SDCardStateInitModule());
    mTasks.add(new ImageManagerInitModule());

    mTasks.add(new MVPInitModule());
    mTasks.add(new BlockCanaryInitModule());
    mTasks.add(new StethoInitModule());
    mTasks.add(new KsMediaPlayerInitModule());
    mTasks.add(new NetworkTypeMonitorInitModule());
    mTasks.add(new DownloadManagerInitModule());
    mTasks.add(new CheckVersionUpgradeModule());
    mTasks.add(new StartupInitModule());
    mTasks.add(new PushInitModule());
    mTasks.add(new IMSdkInitModule());
    mTasks.add(new WalletInitModule());
    mTasks.add(new WebViewPoolInitModule());
    mTasks.add(new KSSmartDnsInitModule());
    mTasks.add(new OpenPushTipsModule());
    mTasks.add(new SystemConfigInitModule());
    mTasks.add(new HodorInitModule());
    mTasks.add(new ResourceInitModule());

    mTasks.add(new SplashInitModule());
    mTasks.add(new FMInitModule());
    mTasks.add(new AudioDownloadInitModule());
    mTasks.add(new KwaiAuthInitModule());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnAgreePrivacyEvent(PrivacyAgreedEvent event) {
    // Only these ten classes are re-run here; other tasks in mTasks get no extra calls when
    // privacy is agreed.
    List<InitTask> privacyTasks = new ArrayList<>();
    privacyTasks.add(new AgreePrivacyInitModule());
    privacyTasks.add(new BuglyInitModule());
    privacyTasks.add(new WeaponInitModule());
    privacyTasks.add(new YodaInitModule());
    privacyTasks.add(new KSecurityInitModule());
    privacyTasks.add(new PushInitModule());
    privacyTasks.add(new IMSdkInitModule());
    privacyTasks.add(new SystemConfigInitModule());
    privacyTasks.add(new ResourceInitModule());
    privacyTasks.add(new FMInitModule());
    for (InitTask task : privacyTasks) {
      task.onContextAttached(KwaiApp.theApp);
      task.onAppCreated(KwaiApp.theApp);
      task.onForeground();
    }
  }

  /**
   * Reaches every task with no privacy check and no exception handling; a throw stops the
   * remaining tasks.
   */
  public void onActivityCreated(MainActivity activity) {
    for (InitTask task : mTasks) {
      task.onActivityCreated(activity);
    }
  }

  /**
   * Called by MainActivity once its message queue is first idle; hands the main screen to every
   * task.
   */
  public void runIdleTasks(MainActivity activity) {
    // Forwards to onActivityCreated, so idle-time delivery has the same ungated, uncaught
    // behavior.
    onActivityCreated(activity);
  }

  /**
   * Runs onAppCreated on each task in list order, skipping those that require privacy agreement
   * while it is not yet given. A throw propagates, and later tasks are not called.
   */
  public void onAppCreated(Application application) {
    System.currentTimeMillis();
    for (InitTask task : mTasks) {
      System.currentTimeMillis();
      // Example: a task whose requiresPrivacyAgreement returns true is skipped now and only
      // started later if it is among the subset re-run by OnAgreePrivacyEvent.
      if (task.requiresPrivacyAgreement() && !AgreePrivacyInitModule.privacyAgreed) { // 需要用户同意隐私协议后再执行
        continue;
      }
      task.onAppCreated(application);
    }
  }

  /**
   * Same gating and order as onAppCreated, applied to the earlier context-attach step.
   */
  public void onContextAttached(Context context) {
    System.currentTimeMillis();
    for (InitTask task : mTasks) {
      System.currentTimeMillis();
      if (task.requiresPrivacyAgreement() && !AgreePrivacyInitModule.privacyAgreed) { // 需要用户同意隐私协议后再执行
        continue;
      }
      task.onContextAttached(context);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(AppForegroundEvent event) {
    for (InitTask task : mTasks) {
      try {
        if (task.requiresPrivacyAgreement() && !AgreePrivacyInitModule.privacyAgreed) { // 需要用户同意隐私协议后再执行
          continue;
        }
        task.onForeground();
      } catch (Throwable t) {
        if (AppGlobals.DEBUG) {
          throw t;
        }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(AppBackgroundEvent event) {
    for (InitTask task : mTasks) {
      try {
        task.onBackground();
      } catch (Throwable t) {
        if (AppGlobals.DEBUG) {
          throw t;
        }
      }
    }
  }
}
