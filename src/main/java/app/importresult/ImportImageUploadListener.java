/*
 * On click, asks the import manager singleton to start picking with the fragment's operation code.
 * It then logs an upload task event whose parameters hold a single click_area entry.
 */
package app.importresult;

import android.os.Bundle;
import android.view.View;

import app.imageimport.ImportManager;
import app.log3.TaskEvent;

import com.kuaishou.athena.business.import_result.ImportImageFragment;

public class ImportImageUploadListener implements View.OnClickListener {

    private final ImportImageFragment fragment;

    public ImportImageUploadListener(ImportImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ImportManager.getInstance().startPick(ImportImageFragment.getOperation(fragment));
        Bundle bundle = new Bundle();
        bundle.putString("click_area", "screenshot");
        TaskEvent.sendTaskWithParams("UPLOAD_SCREENSHOOT", bundle);
    }
}
