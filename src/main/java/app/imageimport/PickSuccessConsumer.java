/*
 * Success handler for the image picker. It registers the picked paths as the IMPORT_TYPE batch,
 * which also starts the upload service, and then opens the identify screen from the current
 * activity.
 */
package app.imageimport;

import android.content.Intent;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.business.import_result.IdentifyActivity;

import app.logging.LogManager;
import app.util2.ShortcutHelper;

import java.util.List;

import io.reactivex.functions.Consumer;

public class PickSuccessConsumer implements Consumer<List<String>> {
    public final ImportManager manager;
    public final int operation;

    public PickSuccessConsumer(ImportManager manager, int operation) {
        this.manager = manager;
        this.operation = operation;
    }

    @Override
    public void accept(List<String> paths) throws Exception {
        LogManager.log(2, "pick ok " + paths.size(), "import_image", new Object[0]);

        // The batch is stored and the service started before the screen opens.
        ImportManager.enqueueTaskFrom(manager, ImportManager.TaskType.IMPORT_TYPE, paths);
        Intent intent = new Intent(KwaiApp.getCurrentActivity(), IdentifyActivity.class);
        // The operation value passed to startPick is forwarded unchanged to the identify screen.
        intent.putExtra("operation", operation);
        ShortcutHelper.startActivity(KwaiApp.getCurrentActivity(), intent, null);
    }
}
