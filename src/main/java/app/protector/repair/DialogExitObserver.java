/*
 * File observer that sets the RepairManager's dialogClosed as soon as any watched event arrives,
 * ending its polling wait; the event type and path are ignored.
 */
package app.protector.repair;

import android.os.FileObserver;

import androidx.annotation.Nullable;

public class DialogExitObserver extends FileObserver {

    private final RepairManager repairManager;

    public DialogExitObserver(RepairManager repairManager, String path, int mask) {
        super(path, mask);
        this.repairManager = repairManager;
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        repairManager.dialogClosed = true;
    }
}
