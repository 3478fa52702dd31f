/*
 * Runs the configured high-level Runnable when Protector is ready and one is set, printing
 * anything it throws so that a failing action cannot abort the caller.
 */
package app.protector.repair;

import app.protector.Protector;
import app.protector.config.ProtectorConfig;

public class HighLevelRepair implements RepairAction {
    @Override
    public void execute() {
        try {
            ProtectorConfig config = Protector.getInstance().getConfig();
            if (config != null && config.getHighAction() != null) {
                config.getHighAction().run();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
