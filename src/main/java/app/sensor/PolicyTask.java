/*
 * Runs when ReportManager calls back. It returns at once unless policy is enabled in the settings
 * store, refreshes policy data when the store asks for it, and decides the environment report mode
 * and delay. It then starts the environment report, the device report, and the Mtt report when
 * needed.
 */
package app.sensor;

import com.kuaishou.dfp.KWEGIDDFP;
import app.sensor.Logger2;
import app.sensor.TaskExecutor;
import app.sdk.fingerprint.policy.PolicyManager;

public class PolicyTask implements ReportManager.ReportCallback {

    public final KWEGIDDFP dfp;

    public PolicyTask(KWEGIDDFP dfp) {
        this.dfp = dfp;
    }

    @Override // app.sensor.ReportManager.ReportCallback
    public void onReport() {
        try {
            if (!this.dfp.mPre.isPolicyEnabled()) {
                boolean debug = Logger2.debug;
                return;
            }
            // The base delay comes from the settings store. It is replaced only when mEnvReduce is
            // set and maxRandomDelay is positive.
            long delay = this.dfp.mPre.getDelay();
            if (this.dfp.mPre.needsPolicyRefresh()) {
                boolean debug = Logger2.debug;
                PolicyManager.getInstance(this.dfp.mParamContext).clear();
                PolicyManager.getInstance(this.dfp.mParamContext).update();
            } else {
                boolean debug = Logger2.debug;
            }
            // When the festday check is false, the stored reduce count, days and flag are reset to
            // 0, 0 and false.
            this.dfp.mEnvReduce = this.dfp.checkEnvInFestday();
            if (!this.dfp.mEnvReduce) {
                this.dfp.mPre.setReduceCount(0);
                this.dfp.mPre.setReduceDays(0);
                this.dfp.mPre.setReduced(false);
            } else if (this.dfp.mConfig.maxRandomDelay > 0) {
                // spread the environment report over a random delay
                delay = (long) (this.dfp.mConfig.maxRandomDelay * Math.random());
                // For example, maxRandomDelay 10000 and a random value of 0.25 give 2500. The
                // value is also kept in mKeyConfigDelay.
                this.dfp.mKeyConfigDelay = delay;
            }
            // A positive delay schedules EnvReduceTask; zero or a negative delay submits
            // EnvReduceFestTask at once.
            if (delay > 0) {
                TaskExecutor.getInstance().schedule(new EnvReduceTask(this), delay);
            } else {
                boolean debug = Logger2.debug;
                TaskExecutor.getInstance().submit(new EnvReduceFestTask(this));
            }
            DeviceUtils2.report(this.dfp.mParamContext, this.dfp.mPre);
            // The Mtt report runs when init set mNeedMtt or when the settings force it.
            if (this.dfp.mNeedMtt || this.dfp.mPre.isMttForced()) {
                DeviceUtils2.reportMtt(this.dfp.mParamContext, this.dfp.mPre);
            } else {
                boolean debug = Logger2.debug;
            }
        } catch (Throwable e) {
            Logger2.logError(e);
        }
    }
}
