/*
 * Base for periodic monitors that run on PerfThread's handler. A subclass attaches via
 * initMonitor, then startMonitor posts MonitorRunnable after getDelayMills. The runnable calls
 * monitorHandle and reposts itself until that returns true. Whether a monitor should run comes
 * from getOnlineSwitch, which uses a per-instance ratio seeded from the default ratio and
 * changeable through setOnlineSwitchRatio.
 */
package kuaishou.perf.env.common;

import android.os.Handler;

import com.velbeno.utility.SystemUtil;

import app.thread.PerfThread;

import java.util.Random;

import kuaishou.perf.env.ContextManager;
import kuaishou.perf.util.tool.PerfLog;
import kuaishou.perf.util.tool.PerfUtil;

public abstract class AbstractMonitor {
  /**
   * These statics read ContextManager once, when the class first loads, so later config changes do
   * not reach them.
   */
  public static final float ONLINE_MONITOR_RATIO = ContextManager.get().getDefaultOnlineMonitorRatio();
  /**
   * nextInt(8) yields 0 to 7, one value per monitor type id in PerformanceConstant (MONITOR_COUNT
   * is 8).
   */
  public static final int RANDOM_HUIDU_SWITCH = new Random().nextInt(8);
  public static final boolean IS_IN_WHITE_LIST = ContextManager.get().getOnlineSwitchConfig().getBlockMonitorRatio() == 1.0F
      && ContextManager.get().getOnlineSwitchConfig().getPowerMonitorRatio() == 1.0F;
  public Handler mHandler;
  public MonitorRunnable mMonitorRunnable;
  /**
   * Set by MonitorRunnable to the last monitorHandle result; true stops the rescheduling.
   */
  public boolean mHasHandled = false;
  public float mOnlineSwitchRatio;
  /**
   * Defaults to -1, which never equals RANDOM_HUIDU_SWITCH, so in a grey build an instance that
   * never calls setType gets ratio 0.0.
   */
  public int mType;

  public AbstractMonitor() {
    this.mOnlineSwitchRatio = ONLINE_MONITOR_RATIO;
    this.mType = -1;
    this.mHandler = PerfThread.getHandler();
    this.mMonitorRunnable = new MonitorRunnable();
  }

  public void setType(int type) {
    this.mType = type;
  }

  public abstract boolean attach(ModuleAttachInfo attachInfo);

  public abstract String getName();

  public abstract boolean monitorHandle();

  public void startMonitor() {
    // Removing first keeps a repeated start from leaving two runnables queued.
    this.mHandler.removeCallbacks(this.mMonitorRunnable);
    this.mHandler.postDelayed(this.mMonitorRunnable, this.getDelayMills());
  }

  public long getDelayMills() {
    return 2000L;
  }

  public void stopMonitor() {
    this.mHandler.removeCallbacks(this.mMonitorRunnable);
  }

  public void setOnlineSwitchRatio(float ratio) {
    this.mOnlineSwitchRatio = ratio;
  }

  public float getOnlineSwitchRatio() {
    return this.mOnlineSwitchRatio;
  }

  public boolean initMonitor(ModuleAttachInfo attachInfo) {
    return this.attach(attachInfo);
  }

  public boolean isMonitorEnabled() {
    return this.getOnlineSwitch();
  }

  /**
   * A ratio of exactly -1 disables the monitor before any build check; otherwise the grey-build
   * pick or the stored ratio goes to PerfUtil.isSwitchOn.
   */
  public boolean getOnlineSwitch() {
    if (mOnlineSwitchRatio == -1f) {
      return false;
    }
    float ratio;
    PerfLog.d("monitor %s,  check isHuiDuOrDebug %s, ", getName(), SystemUtil.isHuiduOrDebug());
    if (SystemUtil.isHuidu()) {
      // in grey builds only the monitor whose type matches the random pick is switched on
      ratio = mType == RANDOM_HUIDU_SWITCH ? 1.0F : 0.0F;
    } else {
      ratio = getOnlineSwitchRatio();
    }
    boolean isOnOffline = PerfUtil.isSwitchOn(ratio);
    PerfLog.d("monitor %s,  ratio %s", getName(), ratio);
    return isOnOffline;
  }

  class MonitorRunnable implements Runnable {
    public MonitorRunnable() {
    }

    @Override
    public void run() {
      // For example, if monitorHandle returns false, the runnable is reposted 2000 ms later by
      // default, and again each time until it returns true.
      AbstractMonitor.this.mHasHandled = AbstractMonitor.this.monitorHandle();
      if (!AbstractMonitor.this.mHasHandled) {
        AbstractMonitor.this.mHandler.removeCallbacks(AbstractMonitor.this.mMonitorRunnable);
        AbstractMonitor.this.mHandler.postDelayed(AbstractMonitor.this.mMonitorRunnable, AbstractMonitor.this.getDelayMills());
      }
    }
  }

  public void postRunnableOnHandler(Runnable runnable) {
    mHandler.post(runnable);
  }
}
