/*
 * Single-method contract for one repair step, created by RepairActions according to type.
 */
package app.protector.repair;

public interface RepairAction {
    void execute();
}
