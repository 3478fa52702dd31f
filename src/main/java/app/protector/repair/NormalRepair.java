/*
 * Looks up the current config through the Protector singleton when it executes and runs the normal
 * action; a null config or action does nothing, and any Throwable is printed instead of passed on.
 */
package app.protector.repair;

import app.protector.Protector;
import app.protector.config.ProtectorConfig;

/**
 * 普通等级的修复，执行配置中的普通修复 Runnable
 *
 * @see RepairManager
 */
public class NormalRepair implements RepairAction {
    @Override
    public void execute() {
        try {
            ProtectorConfig config = Protector.getInstance().getConfig();
            if (config != null && config.getNormalAction() != null) {
                config.getNormalAction().run();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
