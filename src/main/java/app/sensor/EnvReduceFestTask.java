/*
 * Sends one environment report through EnvReporter, using the state on the given PolicyTask's
 * KWEGIDDFP object. PolicyTask submits it at once when its computed delay is not positive.
 */
package app.sensor;

import app.sensor.Logger2;
import app.sensor.ScanTaskBase;
import device.identity.EnvReporter;

public class EnvReduceFestTask extends ScanTaskBase {

    public final PolicyTask policyTask;

    public EnvReduceFestTask(PolicyTask policyTask) {
        this.policyTask = policyTask;
    }

    @Override // app.sensor.ScanTaskBase
    public void execute() {
        try {
            // The third argument is true only when mEnvReduce is set and the config's reduceMode
            // equals 1.
            EnvReporter.report(this.policyTask.dfp.mParamContext, true, this.policyTask.dfp.mEnvReduce && this.policyTask.dfp.mConfig.reduceMode == 1, this.policyTask.dfp.mEnvReduce);
        } catch (Throwable e) {
            Logger2.logError(e);
        }
    }
}
