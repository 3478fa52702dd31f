/*
 * Shared constants for the performance monitors: storage paths, size units, monitor type ids, and
 * limits taken from the device, the runtime and the SDK config. Several fields call ContextManager
 * or system utilities during class initialisation, so those values are fixed for the process once
 * the class loads.
 */
package kuaishou.perf.env.common;

import com.velbeno.utility.SystemUtil;

import app.AppGlobals;
import app.helper.StringUtils2;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kuaishou.perf.env.ContextManager;
import kuaishou.perf.util.compacts.BuildCompat;
import kuaishou.perf.util.tool.FileDescriptorUtils;

public final class PerformanceConstant {
  /**
   * AppGlobals.sRoot with "/performance" appended.
   */
  public static final String PERF_ROOT_PATH = StringUtils2.buildPath(new StringBuilder(), AppGlobals.sRoot,"/performance");
  /**
   * Resolves to /mnt/sdcard/<product initial>/performance.
   */
  public static final File OTHER_ROOT_DIR = new File(StringUtils2.createBuilder("/mnt/sdcard/")
      .append(ContextManager.get().getProductInitial())
      .append("/performance")
      .toString());

  public static final long KB = 1024L;
  public static final long MB = 1048576L;
  /**
   * Monitor type ids 0 to 7; MONITOR_COUNT is how many there are, and AbstractMonitor's random
   * grey-build pick draws from the same range.
   */
  public static final int ACTIVITY_LAUNCH = 0;
  public static final int BLOCK = 1;
  public static final int THREAD = 2;
  public static final int JVM_HEAP = 3;
  public static final int FRAME_RATE = 4;
  public static final int POWER = 5;
  public static final int FILE_DESCRIPTOR = 6;
  public static final int BITMAP = 7;
  public static final int MONITOR_COUNT = 8;
  public static final int THREAD_COUNT_THRESHOLD = ContextManager.get().getThreadCountThrehold();
  public static final double JVM_HEAP_RATIO_THRESHOLD = 0.9D;
  public static final String UNKNOWN = "Unknown";
  public static final String NONE = "None";
  public static final String BOOT_COMPLETE_INVOKER_ID = "boot_complete_invoker";
  public static final String MONITOR_REGISTER_INVOKER_ID = "monitor_register_invoker";
  /**
   * Integer division by MB truncates, e.g. 4294967296 gives 4096.
   */
  public static final long TOTAL_RAM_MB = SystemUtil.getRamTotalSize() / 1048576L;
  public static final double MEMORY_MAX_SIZE = Runtime.getRuntime().maxMemory();
  /**
   * Runtime.maxMemory is in bytes, so 536870912 gives 512; the fraction is dropped.
   */
  public static final int MEMORY_MAX_MB = (int)(Runtime.getRuntime().maxMemory() / 1048576L);
  /**
   * 1024 below Android Pie, 32768 otherwise; FD_MAX_COUNT passes this to
   * FileDescriptorUtils.getMaxFdCount.
   */
  public static final int FD_DEFAULT_MAX_COUNT = BuildCompat.belowPie() ? 1024 : 32768;
  public static final int FD_MAX_COUNT = FileDescriptorUtils.getMaxFdCount(FD_DEFAULT_MAX_COUNT);
  public static final int DELAY_MILLIS = 2000;

  /**
   * On Linux, each entry here is one open descriptor of this process, and each entry under
   * /proc/self/task is one thread.
   */
  public static final File FD_DIR =
      new File("/proc/self/fd");

  public static final File THREAD_ROOT_DIR = new File("/proc/self/task");

  /**
   * Source-only marker for the int monitor type ids; it has no members and is dropped at compile
   * time.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface MonitorType {

  }
}
