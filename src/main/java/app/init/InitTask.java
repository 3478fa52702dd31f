/*
 * Base for startup tasks: subclasses override the empty lifecycle hooks and use the scheduling
 * helpers. Work goes to one shared background pool, either at once or after a 5 s or 10 s wait on
 * the main looper. runWhenIdle instead runs its work on the calling thread's looper once that
 * looper is idle.
 */
package app.init;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.async.NamedThreadFactory;
import app.log.util.ProcessUtil;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class InitTask {
  public static final long SHORT_DELAY_MS = 5000;
  /**
   * Core size 0, max 1 and an unbounded queue mean at most one worker exists, so tasks run one at
   * a time in submit order. The worker ends after 10 s idle.
   */
  public static final ThreadPoolExecutor BACKGROUND_POOL =
          new LoggingThreadPool(0, 1,
                  10L, TimeUnit.SECONDS,
                  new LinkedBlockingQueue<Runnable>(),
                  new NamedThreadFactory("background-pool"));
  public static final long LONG_DELAY_MS = 10000;

  public static ThreadPoolExecutor getBackgroundPool() {
    return BACKGROUND_POOL;
  }

  public static boolean isMainProcess() {
    return KwaiApp.theApp.getPackageName().equals(ProcessUtil.getProcessName(KwaiApp.theApp))
            || TextUtils.isEmpty(ProcessUtil.getProcessName(KwaiApp.theApp));
  }

  public void onActivityCreated(MainActivity activity) {}

  public void onAppCreated(Application application) {}

  public void onContextAttached(Context context) {}

  public void onBackground() {}

  public void onForeground() {}

  public void runInBackground(Runnable runnable) {
    BACKGROUND_POOL.submit(runnable);
  }

  public void runOnMainDelayed(Runnable runnable) {
    new Handler(Looper.getMainLooper()).postDelayed(new DelayedSubmitTask(this, runnable),
            SHORT_DELAY_MS);
  }

  public void runOnMainLongDelayed(Runnable runnable) {
    new Handler(Looper.getMainLooper()).postDelayed(
            new LongDelayedSubmitTask(this, runnable), LONG_DELAY_MS);
  }

  public void runWhenIdle(Runnable runnable) {
    // Needs a looper on the calling thread; the runnable later runs on that thread, not on the
    // pool.
    Looper.myQueue().addIdleHandler(new IdleSubmitHandler(this, runnable));
  }

  /**
   * When true, InitTaskManager holds back this task's attach, create and foreground hooks until
   * privacy is agreed.
   */
  public boolean requiresPrivacyAgreement() {
    return false;
  }
}
