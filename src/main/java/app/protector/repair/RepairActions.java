package app.protector.repair;

import androidx.annotation.NonNull;

/**
 * 修复动作工厂
 */
public final class RepairActions {

    /**
     * 普通修复
     */
    public static int TYPE_NORMAL = 1;
    /**
     * 高级修复
     */
    public static int TYPE_HIGH = 2;

    /**
     * 根据类型创建{@link RepairAction}
     *
     * @param type TYPE_NORMAL TYPE_HIGH
     * @return RepairAction
     */
    @NonNull
    public static RepairAction forType(int type) {
        // Any value other than TYPE_HIGH, including an unknown one, gives NormalRepair. These
        // fields are not final and can be reassigned.
        if (type == TYPE_HIGH) {
            return new HighLevelRepair();
        }
        return new NormalRepair();
    }
}
