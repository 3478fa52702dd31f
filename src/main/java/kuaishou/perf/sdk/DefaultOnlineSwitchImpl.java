/*
 * Default sampling ratios for each monitor, served from one lazily created instance. Every ratio
 * returns the default read from ContextManager when the instance is built, except power, which is
 * fixed at 0.
 */
package kuaishou.perf.sdk;

import kuaishou.perf.env.ContextManager;
import kuaishou.perf.env.IOnlineSwitchConfig;

public final class DefaultOnlineSwitchImpl implements IOnlineSwitchConfig {
    /**
     * Public and mutable, so assigning it changes every ratio getter except getPowerMonitorRatio.
     */
    public float mDefaultRatio = ContextManager.get().getDefaultOnlineMonitorRatio();

    public static DefaultOnlineSwitchImpl getInstance() {
        // Holder is initialised by the JVM on the first call here, so the instance and its
        // ContextManager read happen once, on first use.
        return DefaultOnlineSwitchImpl.Holder.sImpl;
    }

    private DefaultOnlineSwitchImpl() {
    }

    public float getActivityLaunchMonitorRatio() {
        return this.mDefaultRatio;
    }

    public float getBlockMonitorRatio() {
        return this.mDefaultRatio;
    }

    public float getPowerMonitorRatio() {
        // Fixed at 0 whatever mDefaultRatio holds.
        return 0;
    }

    public float getFrameRateMonitorRatio() {
        return this.mDefaultRatio;
    }

    public float getThreadCountMonitorRatio() {
        return this.mDefaultRatio;
    }

    public float getBitmapAllocateMonitorRatio() {
        return this.mDefaultRatio;
    }

    public float getFdMonitorRatio() {
        return this.mDefaultRatio;
    }

    public float getJvmHeapMonitorRatio() {
        return this.mDefaultRatio;
    }

    private static final class Holder {
        public static DefaultOnlineSwitchImpl sImpl = new DefaultOnlineSwitchImpl();

        public Holder() {
        }
    }
}
